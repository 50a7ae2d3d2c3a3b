/*
 * Declares no members of its own beyond those inherited from BaseView.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface OrderView extends BaseView {
}
