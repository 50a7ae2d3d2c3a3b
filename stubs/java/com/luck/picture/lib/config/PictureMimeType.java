// Stand-in for PictureSelector 2.x (not served): the kinds of media the picker can list.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Pick images only. */
    public static int ofImage() {
        return 1;
    }
}
