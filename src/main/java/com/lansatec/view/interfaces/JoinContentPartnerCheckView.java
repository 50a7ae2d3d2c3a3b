/*
 * No methods beyond those BaseView already declares.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface JoinContentPartnerCheckView extends BaseView {

}
