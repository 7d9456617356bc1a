/*
 * RecyclerView adapter that holds only the item list and delegates holder creation and binding to
 * a ViewHolderTarget. getItemCount is the list size. The target receives only a position, so it
 * must reach the items itself, for example through getDataList.
 */
package com.cylebex.volunteer.base.adapters;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.volunteer.base.adapters.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter {
    private static final String TAG = RecyclerViewAdapter.class.getSimpleName();
    private List<?> dataList;
    private ViewHolderTarget mTarget;

    /**
     * A null list becomes an empty list, so the item count starts at 0. A non-null list is kept by
     * reference, not copied.
     */
    public RecyclerViewAdapter(List<?> dataList, ViewHolderTarget target) {
        if (dataList == null) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = dataList;
        }
        this.mTarget = target;
    }

    /**
     * When true, each callback logs to TAG.
     */
    private boolean isDebug = false;

    /**
     * Replaces the whole list and redraws every row. The list must be non-null, because
     * getItemCount calls size on it.
     */
    public void refreshView(List<?> dataList) {
        if (isDebug) {
            Log.d(TAG, "refreshView:" + dataList.size());
        }
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public List<?> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isDebug) {
            Log.d(TAG, "onCreateViewHolder");
        }
        if (null != mTarget) {
            return mTarget.onCreateViewHolder(parent, viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isDebug) {
            Log.d(TAG, "onBindViewHolder");
        }
        if (null != mTarget) {
            // Every holder made by the target has to be a RecyclerViewHolder, or this cast throws
            // ClassCastException.
            mTarget.onBindViewHolder((RecyclerViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Implemented by the owner of the data: it creates holders for each view type and binds a
     * holder to a position.
     */
    public interface ViewHolderTarget {
        RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(RecyclerViewHolder holder, int position);
    }


}
