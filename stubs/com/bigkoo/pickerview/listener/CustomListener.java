// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the
// members MineDetailFragment uses, written from those calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the picker's inflated custom layout once, so the caller can wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
