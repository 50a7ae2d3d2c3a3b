/*
 * Single callback handing over ExpensesIncomeBean records together with an isRefresh flag.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.ExpensesIncomeBean;

import java.util.ArrayList;

public interface ExpensesIncomeView extends BaseView {
    void setData(ArrayList<ExpensesIncomeBean> data,boolean isRefresh);
}
