/*
 * Adds only two parameterless callbacks to BaseView, one for each destination page.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

/**
 * 启动页
 */

public interface LaunchView extends BaseView {
    void toMainPage();// 跳转到主页
    void toGuidePage();// 跳转到引导页
}
