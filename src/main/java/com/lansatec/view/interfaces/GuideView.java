/*
 * setGuideData takes ready-made Android View objects rather than beans.
 */
package com.lansatec.view.interfaces;

import android.view.View;

import com.corelibs.base.BaseView;

import java.util.List;

public interface GuideView extends BaseView {
    void setGuideData(List<View> data);
}
