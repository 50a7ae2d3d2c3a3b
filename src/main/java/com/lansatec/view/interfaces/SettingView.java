/*
 * Adds no members and only extends BaseView.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface SettingView extends BaseView {
}
