/*
 * Builds a dialog without a title bar from a layout that has the ids dialog_title, dialog_message,
 * dialog_positive and dialog_negative. The Builder collects title, message, size and button
 * settings through chained setters. create inflates the layout, fills the views, shows the dialog
 * and then sizes its window. create also keeps the dialog and the message view, so updateContent
 * and dismiss work only after create has run.
 */
package com.cylebex.volunteer.base.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cylebex.volunteer.R;

/**
 * A dialog with a title, a message and up to two buttons, built and shown by its Builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * create always passes widthDp and heightDp to window.setLayout, so set them through
         * setWidthHeight before create.
         */
        private int widthDp;
        private int heightDp;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        /**
         * 0 means no color was given, and create then keeps the layout's own text color.
         */
        private int negativeColorRes;
        private View.OnClickListener negativeListener;

        /**
         * Set by each call to create; it is null before the first one.
         */
        private CustomDialog dialog;
        private TextView messageTv;

        private final int layoutRes;

        public Builder(Context context) {
            this(context, R.layout.dialog_custom);
        }

        /**
         * A builder on another layout with the same ids, such as UpdateDialog's.
         */
        protected Builder(Context context, int layoutRes) {
            this.context = context;
            this.layoutRes = layoutRes;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * The dialog's size in dp.
         */
        public Builder setWidthHeight(int widthDp, int heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
            return this;
        }

        /**
         * An empty text keeps the default 确定.
         */
        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * An empty text keeps the default 取消.
         */
        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            // Passing 0 as the color keeps the negative button's layout color.
            return setNegativeButton(text, 0, listener);
        }

        public Builder setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
            negativeText = text;
            negativeColorRes = colorRes;
            negativeListener = listener;
            return this;
        }

        /**
         * Builds the dialog and shows it.
         */
        public CustomDialog create() {
            dialog = new CustomDialog(context);
            // Has to come before setContentView, because Android accepts window features only
            // before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated without a parent, so the root's size comes from the setLayout call at the
            // end.
            View view = LayoutInflater.from(context).inflate(layoutRes, null);

            TextView titleTv = view.findViewById(R.id.dialog_title);
            titleTv.setText(title);

            messageTv = view.findViewById(R.id.dialog_message);
            // LinkMovementMethod makes ClickableSpans in the message respond to taps.
            messageTv.setMovementMethod(LinkMovementMethod.getInstance());
            messageTv.setText(message);

            TextView positiveTv = view.findViewById(R.id.dialog_positive);
            if (!TextUtils.isEmpty(positiveText)) positiveTv.setText(positiveText);
            // A click does not close the dialog by itself; the listener has to call dismiss.
            positiveTv.setOnClickListener(positiveListener);

            TextView negativeTv = view.findViewById(R.id.dialog_negative);
            // A negative button that was never set stays hidden.
            if (negativeListener != null) {
                if (!TextUtils.isEmpty(negativeText)) negativeTv.setText(negativeText);
                // Resolves the color resource id into a color value; a colorRes of 0 skips this
                // line.
                if (negativeColorRes != 0) negativeTv.setTextColor(context.getResources().getColor(negativeColorRes));
                negativeTv.setOnClickListener(negativeListener);
            } else {
                negativeTv.setVisibility(View.GONE);
            }

            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // Converts dp to pixels with rounding. For example, 300 dp at density 2.75 gives 300 *
            // 2.75 + 0.5 = 825.5, which the cast turns into 825.
            float density = context.getResources().getDisplayMetrics().density;
            window.setLayout((int) (widthDp * density + 0.5f), (int) (heightDp * density + 0.5f));
            return dialog;
        }

        /**
         * Replaces the message of the created dialog; clickable spans in content stay clickable.
         */
        public void updateContent(CharSequence content) {
            // messageTv is set only in create, so calling this first throws a
            // NullPointerException.
            messageTv.setText(content);
        }

        public void dismiss() {
            // Dismisses the dialog made by the most recent create call. An earlier one stays open
            // if create ran twice.
            dialog.dismiss();
        }
    }
}
