/*
 * Single callback handing over InvitationBean records with an isRefresh flag.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.InvitationBean;

import java.util.ArrayList;

public interface InvitationListView extends BaseView {
    void setData(ArrayList<InvitationBean> data, boolean isRefresh);
}
