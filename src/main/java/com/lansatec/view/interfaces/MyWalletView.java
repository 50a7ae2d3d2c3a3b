/*
 * Takes the money amount and the bind phone as plain Strings, plus a bindSuccess callback with no
 * arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface MyWalletView extends BaseView {
    public void setMoney(String money);

    public void bindSuccess();

    public void showBindPhone(String bindPhone);
}
