// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the
// members MineDetailFragment uses, written from those calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A date and time picker: one NumberPicker per field the type turns on, in the order year, month,
 * day, hour, minute, second, each value followed by its label. It starts at the given date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    private final OnTimeSelectListener selectListener;
    private final Calendar startDate;
    private final String[] labels;
    /**
     * One picker per field of FIELDS, null where the type leaves the field out. The month picker
     * runs 1..12.
     */
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    /**
     * A null date starts at now, a null type shows year, month and day, null labels show none.
     */
    public TimePickerView(Context context, OnTimeSelectListener selectListener, Calendar date,
                          boolean[] type, String[] labels, int layoutRes,
                          CustomListener customListener, ViewGroup decorView,
                          boolean outSideCancelable) {
        super(context, layoutRes, customListener, decorView, outSideCancelable);
        this.selectListener = selectListener;
        startDate = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        this.labels = labels;
        if (type == null) {
            type = new boolean[]{true, true, true, false, false, false};
        }

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < type.length && type[i]) {
                NumberPicker picker = new NumberPicker(context);
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                pickers[i] = picker;
                row.addView(picker, new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        setRange(0, FIRST_YEAR, LAST_YEAR);
        setRange(1, 1, 12);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                pickers[i].setValue(startDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
        // The day range follows the chosen year and month.
        updateDays();
        if (pickers[2] != null) {
            pickers[2].setValue(startDate.get(Calendar.DAY_OF_MONTH));
        }
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(dayUpdater);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(dayUpdater);
        }
        setUp(row);
    }

    /**
     * Calls the listener with the chosen date. Fields the type leaves out keep the start date's
     * values, and a day past the end of the chosen month becomes its last day.
     */
    @Override
    public void returnData() {
        selectListener.onTimeSelect(chosen(true).getTime(), customView);
    }

    /**
     * The start date with the chosen values set; the day only when withDay, else the 1st.
     */
    private Calendar chosen(boolean withDay) {
        Calendar calendar = (Calendar) startDate.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                calendar.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        if (withDay) {
            int day = pickers[2] != null ? pickers[2].getValue()
                    : startDate.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH,
                    Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return calendar;
    }

    private void updateDays() {
        setRange(2, 1, chosen(false).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Sets the picker of FIELDS[index], if shown, to run from min to max, keeping its value within.
     */
    private void setRange(int index, int min, int max) {
        NumberPicker picker = pickers[index];
        if (picker == null) {
            return;
        }
        String label = labels != null && index < labels.length && labels[index] != null
                ? labels[index] : "";
        String[] shown = new String[max - min + 1];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = (min + i) + label;
        }
        // The displayed values must never be fewer than the range, so they go last.
        picker.setDisplayedValues(null);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setDisplayedValues(shown);
    }
}
