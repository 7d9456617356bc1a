/*
 * Paints a fixed-height summary bar over the RecyclerView after its items are drawn, using
 * whatever was passed to setObject. On each onDrawOver pass it takes the last attached child and
 * inflates the bar layout. It then sizes the bar to the parent width and 120 pixels high, and
 * fills its text and avatar from a MemberDetailBean. Finally it draws the bar's drawing cache as a
 * bitmap near that child's bottom edge. Nothing is drawn until an object is set, and
 * getItemOffsets adds no spacing beyond the superclass default.
 */
package com.cylebex.volunteer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 在条目之上绘制View的 DECORATION，采用的是
 * DrawOver实现方式，而不是普通的draw
 */

public class StickyDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = StickyDecoration.class.getSimpleName();
    /**
     * Bar height in pixels, used both for the exact height measure spec and for the layout bounds.
     */
    int mHeight = 120;
    private StickyListener listener;
    private Paint mGroupPaint = new Paint();
    /**
     * Data shown in the bar; a non-null object that is not a MemberDetailBean still gets a bar
     * drawn, but its text is left as inflated.
     */
    private Object object;

    public StickyListener getListener() {
        return listener;
    }

    public void setListener(StickyListener listener) {
        this.listener = listener;
    }

    public Object getObject() {
        return  object;
    }

    public void setObject(Object obj) {
        object = obj;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        Log.e(TAG, "onDrawOver object:" + getObject());

        // Without an object nothing is drawn, so the bar appears only after setObject.
        if (getObject() == null) return;

        state.getItemCount();
        int childCount = parent.getChildCount();
        int lastVisiblePosition = -1;

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager)parent.getLayoutManager())
                    .findFirstVisibleItemPosition();
            // Read only for the log line below, and stays -1 when the layout manager is not
            // linear.
            lastVisiblePosition = ((LinearLayoutManager)parent.getLayoutManager())
                    .findLastVisibleItemPosition();
        }

        // Index of the last attached child, the lowest row in a vertical list; with no children
        // this is -1, getChildAt returns null, and the draw ends.
        int position = childCount - 1;

        View lastView = parent.getChildAt(position);
        if (null == lastView) {
            Log.e(TAG, "lastView is null position:" + position);

            return ;

        }

        lastView.getBottom();

        parent.getHeight();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        parent.getTop();
        parent.getBottom();
        int parentHeight = parent.getHeight();
        int top = lastView.getTop();
        int bottom = lastView.getBottom();


        // Distance from the last child's top to the parent's bottom, used only in the log; for
        // example, parent height 1000 and top 900 give 100.
        int offSet = parentHeight - top;

        // A fresh bar view is inflated on every draw pass; the parent only supplies layout
        // parameters, since it is not attached.
        View barView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bottom_horizontal, parent, false);

        // 调用 layout
        measureAndLayoutView(barView, left, right);

        // measureAndLayoutView must run first, because it enables the drawing cache and gives the
        // view a size, and getDrawingCache depends on both.
        Bitmap bmp = Bitmap.createBitmap(barView.getDrawingCache());
        // The bitmap's top-left sits at the left padding and 140 pixels above the last child's
        // bottom; with a bottom of 1000 the 120-pixel bar spans 860 to 980, leaving 20 pixels
        // below it.
        canvas.drawBitmap(bmp, left, bottom - 140, null);

        // The title is read from the last child only for logging, and stays empty when that child
        // has no view with this id.
        TextView titleview = lastView.findViewById(R.id.title);
        String title = "";
        if (null != titleview) {
            title = titleview.getText().toString();
        }
        Log.e(TAG, "childView top:" + top
                + " bottom:" + bottom
                + " parentHeight:" + parentHeight
                + " offset:" + offSet
                + " title:" + title
                + " last:" + lastVisiblePosition);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        parent.getChildAdapterPosition(view);
        parent.getLayoutManager().getChildCount();

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            ((LinearLayoutManager) parent.getLayoutManager()).findLastVisibleItemPosition();
        }
    }

    /**
     * 调用 layout 方法布局 view
     */
    private void measureAndLayoutView(View view, int parentLeft, int parentRight) {
        Log.w(TAG, "measureAndLayout viewHeight:" + view.getHeight());
        view.setDrawingCacheEnabled(true);

        // Width is parentRight itself; for example, a 1080-wide parent with 30 right padding gives
        // 1050.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(parentRight, mHeight);
        view.setLayoutParams(lp);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(parentRight, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY);

        view.measure(widthSpec, heightSpec);

        // Bounds span mHeight pixels, from -120 to 0, which gives the view the size the drawing
        // cache captures; the on-screen position comes from drawBitmap instead.
        view.layout(parentLeft, 0 - mHeight, parentRight, 0);

        Object obj = getObject();
        // 如果对象为空，就不绘制
        if (obj == null || !(obj instanceof MemberDetailBean)) return;

        MemberDetailBean bean = (MemberDetailBean) obj;

        Log.w(TAG, "bean:" + bean);

        TextView sequenceTV = view.findViewById(R.id.sequence);
        TextView titleTV = view.findViewById(R.id.title);
        TextView dateTV = view.findViewById(R.id.date_tv);
        TextView year_tv = view.findViewById(R.id.year_tv);

        // Concatenating with an empty string turns each value into text, so a null field shows as
        // "null".
        sequenceTV.setText("" + bean.getSort() );
        titleTV.setText("" + bean.getName() );
        dateTV.setText("总计志愿时长 " + bean.getHours() + "小时");
        year_tv.setText("志愿服务年度时长 " + bean.getYearHours() + "小时");

        RoundedImageView imageView = view.findViewById(R.id.icon);
        GlideImageLoader.displayImage(bean.getAvatar(), false, imageView);

    }

    /**
     * Supplies an object through send(); this class only stores the listener and returns it.
     */
    public interface StickyListener {

        Object send();
    }

}
