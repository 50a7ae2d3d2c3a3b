/*
 * Single callback receiving one GiftCardRecordBean rather than a list.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.GiftCardRecordBean;

public interface GiftCardRecordView extends BaseView {
    void setRecord(GiftCardRecordBean data);
}
