/*
 * Gives every RecyclerView item the same fixed spacing on its four sides, set once in the
 * constructor and applied to each child whenever RecyclerView asks for item offsets.
 */
package com.cylebex.volunteer.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview 间隔线
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = RecyclerViewItemDecoration.class.getSimpleName();

    private int topSpace;
    private int bottomSpace;
    private int leftSpace;
    private int rightSpace;

    public RecyclerViewItemDecoration(int top, int bottom, int left, int right) {
        this.topSpace = top;
        this.bottomSpace = bottom;
        this.leftSpace = left;
        this.rightSpace = right;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildAdapterPosition(view);

        // Values are pixels and apply to each item alike, so two stacked items end up bottom plus
        // top apart; for example, 10 and 10 give 20.
        outRect.top = topSpace;
        outRect.bottom = bottomSpace;
        outRect.left = leftSpace;
        outRect.right = rightSpace;


    }
}
