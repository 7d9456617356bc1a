// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the
// members MineDetailFragment uses, written from those calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-level options picker: a NumberPicker over the items, each shown as its text.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener selectListener;
    private final NumberPicker picker;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, int layoutRes,
                             CustomListener customListener, ViewGroup decorView,
                             boolean outSideCancelable) {
        super(context, layoutRes, customListener, decorView, outSideCancelable);
        this.selectListener = selectListener;
        picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setUp(picker);
    }

    /**
     * Replaces the items and selects the first one.
     */
    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
        String[] shown = new String[items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        // The displayed values must never be fewer than the range, so they go last.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(shown.length - 1, 0));
        if (shown.length > 0) {
            picker.setDisplayedValues(shown);
        }
        picker.setValue(0);
    }

    /**
     * Calls the listener with the chosen index as options1.
     */
    @Override
    public void returnData() {
        selectListener.onOptionsSelect(picker.getValue(), 0, 0, customView);
    }
}
