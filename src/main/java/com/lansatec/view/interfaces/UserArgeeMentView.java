/*
 * Declares one callback, setwebUrl, which receives a single String.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface UserArgeeMentView extends BaseView {
    public void setwebUrl(String webUrl);
}
