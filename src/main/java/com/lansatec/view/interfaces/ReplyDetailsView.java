/*
 * Receives one Discuss through setData, plus three callbacks with no arguments that report
 * successful actions.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.Discuss;

public interface ReplyDetailsView extends BaseView{

    void setData(Discuss discuss);

    void commentSuccess();

    void discussPriseSuccess();

    void cancleDiscussPriseSuccess();


}
