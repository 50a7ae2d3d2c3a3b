/*
 * Receives image strings through setImag, plus a parameterless sendSuccess callback.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

import java.util.ArrayList;

public interface EnterpriseView extends BaseView {
    void setImag(ArrayList<String> data);
    void sendSuccess();
}
