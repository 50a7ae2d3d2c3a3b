package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface FillHometownView extends BaseView {
    void setSuccess();
}
