// Stand-in for CircleDialog (not served): called by the positive button of an input dialog with the typed text.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {
    void onClick(String text, View v);
}
