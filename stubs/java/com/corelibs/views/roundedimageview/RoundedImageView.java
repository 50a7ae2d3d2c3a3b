// Stand-in for CoreLibs (not served): rounded/oval ImageView; makeramen's RoundedImageView does the work (same riv_* attributes).
package com.corelibs.views.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
