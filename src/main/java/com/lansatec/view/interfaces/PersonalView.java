/*
 * Takes a list of image Strings with an int flag through setImag, plus a sendSuccess callback with
 * no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

import java.util.ArrayList;

public interface PersonalView extends BaseView {
    void setImag(ArrayList<String> images, int flag);

    void sendSuccess();
}
