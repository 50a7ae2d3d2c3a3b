/*
 * View contract that adds setData for a TopicBean, the payload type MainApi.queryTopicInfoLimit1
 * returns.
 */
package com.lansatec.interfaces;

import com.corelibs.base.BaseView;
import com.lansatec.moudle.bean.TopicBean;

public interface MainView extends BaseView{
    void setData(TopicBean topicBean);
}
