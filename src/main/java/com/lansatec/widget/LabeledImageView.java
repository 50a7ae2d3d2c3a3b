package com.lansatec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image button that writes its content description over its image while that image is a plain
 * placeholder shape (the app's own art is not in its sources), so the button still says what it does.
 */
public class LabeledImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF333333);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity turns 11sp into pixels, so the user's font scale applies.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only over GradientDrawable placeholders. Real images and a null description draw
        // nothing extra.
        if (getContentDescription() != null && getDrawable() instanceof GradientDrawable) {
            // Baseline = (h - ascent - descent) / 2 centres the text. Since ascent is negative,
            // h=100, ascent=-10, descent=3 gives 53.5.
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f,
                    (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }
}
