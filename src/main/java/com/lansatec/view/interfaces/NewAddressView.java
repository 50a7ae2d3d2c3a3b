/*
 * Declares one callback, newAddressSuccess, which takes no arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface NewAddressView extends BaseView {
    public void newAddressSuccess();
}
