/*
 * View contract that adds nothing to BaseView; implementers need only its members.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface AboutUsView extends BaseView {

}
