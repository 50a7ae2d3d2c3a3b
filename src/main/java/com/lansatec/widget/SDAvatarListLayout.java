/*
 * Lays out five 30dp round avatars in a horizontal row, each overlapping the next, and lets a
 * listener fill them and handle taps on the whole row.
 */
package com.lansatec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of overlapping round avatars: hands its image views to the listener to fill and reports clicks on the row.
 */
public class SDAvatarListLayout extends LinearLayout {
    private static final int MAX_AVATARS = 5;
    /**
     * Held left to right in the order they were added, which is the order the listener receives.
     */
    private final List<SDCircleImageView> imageViews = new ArrayList<>();

    public SDAvatarListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (30 * density);
        for (int i = 0; i < MAX_AVATARS; i++) {
            SDCircleImageView imageView = new SDCircleImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            // The last avatar gets no negative margin. For the others, e.g. at density 3, the size
            // is 90px and the margin is -30px, so the next avatar covers a third of each one.
            if (i < MAX_AVATARS - 1) params.rightMargin = -size / 3;
            addView(imageView, params);
            imageViews.add(imageView);
        }
    }

    public void setAvatarListListener(final ShowAvatarListener listener) {
        // The listener gets all five views at once and decides what each shows; nothing here hides
        // the unused ones.
        listener.showImageView(imageViews);
        // The click listener sits on the row itself, so a tap anywhere on it reaches OnClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick();
            }
        });
    }

    public interface ShowAvatarListener {
        void showImageView(List<SDCircleImageView> imageViewList);

        void OnClick();
    }
}
