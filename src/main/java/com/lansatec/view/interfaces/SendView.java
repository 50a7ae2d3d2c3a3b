/*
 * Takes a list of image Strings through setImag, plus a sendSuccess callback with no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

import java.util.ArrayList;

public interface SendView extends BaseView{

    void setImag(ArrayList<String> images);

    void sendSuccess();

}
