/*
 * Adds no members of its own beyond those BaseView declares.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface TabView extends BaseView {
}
