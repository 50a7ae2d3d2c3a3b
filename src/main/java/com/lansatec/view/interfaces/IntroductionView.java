/*
 * Extends BaseView without declaring any methods.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface IntroductionView extends BaseView {

}
