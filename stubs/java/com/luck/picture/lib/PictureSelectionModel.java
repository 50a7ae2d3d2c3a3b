// Stand-in for PictureSelector 2.x (not served): the options of one picker call, handed to the picker screens.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private int themeStyleId;
    private int maxSelectNum = 9;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    PictureSelectionModel themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /**
     * Accepted for the callers' chains. The app reads only getPath() and getCutPath() of the result, so the picker
     * makes no separate compressed copy.
     */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    /** Most pictures that can be picked at once (at least 1). */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = Math.max(1, maxSelectNum);
        return this;
    }

    /** Crop each picked picture (centre crop to withAspectRatio); the copy's path is LocalMedia.getCutPath(). */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    /** Opens the picker; its result comes back to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.getContext(), PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT, maxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP, enableCrop);
        intent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_X, aspectRatioX);
        intent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_Y, aspectRatioY);
        intent.putExtra(PictureSelectorActivity.EXTRA_THEME, themeStyleId);
        selector.startForResult(intent, requestCode);
    }

    /** Shows the pictures full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(selector.getContext(), PicturePreviewActivity.class);
        intent.putParcelableArrayListExtra(PicturePreviewActivity.EXTRA_MEDIAS,
                new ArrayList<>(medias == null ? new ArrayList<LocalMedia>() : medias));
        intent.putExtra(PicturePreviewActivity.EXTRA_POSITION, position);
        intent.putExtra(PicturePreviewActivity.EXTRA_THEME, themeStyleId);
        selector.start(intent);
    }
}
