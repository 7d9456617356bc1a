// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the
// members MineDetailFragment uses, written from those calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen index when the options picker returns its data. The stand-in has one level, so
 * options2 and options3 are always 0.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
