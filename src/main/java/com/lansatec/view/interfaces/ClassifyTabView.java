/*
 * Declares no methods of its own; only BaseView's members apply.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface ClassifyTabView extends BaseView {

}
