/*
 * Receives a list of InteractBean items, plus two parameterless callbacks for concern and its
 * cancellation.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.InteractBean;

import java.util.ArrayList;

public interface InteractView extends BaseView {
    void setData(ArrayList<InteractBean> data);
    void concernSuucess();
    void cancleConcernSuccess();
}
