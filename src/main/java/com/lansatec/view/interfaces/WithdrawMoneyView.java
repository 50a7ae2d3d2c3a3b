/*
 * Receives a WithdrawMoneyBean through setMoney, plus a withdrawSuccess callback with no
 * arguments.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.WithdrawMoneyBean;

public interface WithdrawMoneyView extends BaseView {
    public void setMoney(WithdrawMoneyBean withdrawMoneyBean);

    public void withdrawSuccess();
}
