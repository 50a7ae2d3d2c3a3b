/*
 * Adds only one parameterless callback, renzhenSuccess, to BaseView.
 */
package com.lansatec.view.interfaces;

import com.corelibs.base.BaseView;

public interface ExtractionSetView extends BaseView {
    void renzhenSuccess();
}
