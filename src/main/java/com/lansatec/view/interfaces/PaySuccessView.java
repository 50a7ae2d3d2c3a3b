/*
 * Adds no members, so an implementer needs only what BaseView declares.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface PaySuccessView extends BaseView {
}
