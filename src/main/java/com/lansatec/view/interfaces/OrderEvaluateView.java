/*
 * Takes a list of image Strings through setImag, plus an evaluateSuccess callback with no
 * arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

import java.util.ArrayList;

public interface OrderEvaluateView extends BaseView {

    void evaluateSuccess();

    void setImag(ArrayList<String> images);
}
