// Stand-in for PictureSelector 2.x (not served): entry point of the picture picker. openGallery(...)...forResult(code)
// starts PictureSelectorActivity for a result (from the Activity or support Fragment given to create), and
// obtainMultipleResult reads the picked pictures back out of the result Intent; themeStyle(...).openExternalPreview
// shows pictures full screen in PicturePreviewActivity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    static final String EXTRA_RESULT = "com.luck.picture.lib.result";

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** Results go to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** Picker over images (PictureMimeType.ofImage(), the only kind the app asks for). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /** Theme (a style resource) for the picker's screens. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this).themeStyle(themeStyleId);
    }

    /** The pictures picked, from the result Intent of PictureSelectorActivity; empty if none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            ArrayList<LocalMedia> result = data.getParcelableArrayListExtra(EXTRA_RESULT);
            if (result != null) {
                return result;
            }
        }
        return new ArrayList<>();
    }

    Context getContext() {
        return activity != null ? activity : fragment.getActivity();
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    void start(Intent intent) {
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }
}
