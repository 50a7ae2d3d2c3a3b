/*
 * Receives GiftCardBean lists and a bindPhone string, plus parameterless bindSuccess and
 * refushData callbacks.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.GiftCardBean;

import java.util.ArrayList;

public interface GiftCardView extends BaseView {
    void setData(ArrayList<GiftCardBean> data);
    void showBindPhone(String bindPhone);
    void bindSuccess();
    void refushData();
}
