// Stand-in for Android-PickerView (not served): called when an options picker is confirmed, with the chosen indices.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
