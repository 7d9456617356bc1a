/*
 * Supplies a Builder that is CustomDialog.Builder bound to the update layout, so every setter,
 * create, updateContent and dismiss behave as in CustomDialog.
 */
package com.cylebex.volunteer.base.views;

import android.content.Context;

import com.cylebex.volunteer.R;

/**
 * The new-version dialog: CustomDialog's Builder on the update layout, whose default buttons are
 * 立即更新 and 以后再说.
 */
public class UpdateDialog {

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context, R.layout.dialog_update);
        }
    }
}
