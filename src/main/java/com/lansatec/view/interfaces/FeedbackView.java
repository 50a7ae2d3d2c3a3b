/*
 * Adds only the parameterless feedSuccess callback to BaseView.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface FeedbackView extends BaseView {
    void feedSuccess();
}
