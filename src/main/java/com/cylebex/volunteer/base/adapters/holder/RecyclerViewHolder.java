/*
 * Base view holder that binds its views with ButterKnife and sends taps and long presses on the
 * whole item view to one ViewHolderOnClickListener, along with the adapter position. Subclasses
 * fill in their views in bindViewHolder.
 */
package com.cylebex.volunteer.base.adapters.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cylebex.volunteer.base.adapters.ViewHolderOnClickListener;

/**
 * RecyclerView ViewHolder 基类
 */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private ViewHolderOnClickListener listener;

    /**
     * This constructor is package-private, so only subclasses in this package can call it. Binding
     * and listener setup happen here, before any click can arrive.
     */
    RecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * 绑定数据
     */
    public abstract void bindViewHolder(Object itemData);

    public void setOnClickListener(ViewHolderOnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        if(listener != null){
            listener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemLongClick(v, getAdapterPosition());
        }
        // It returns true even when no listener is set, so Android treats every long press as
        // consumed and fires no ordinary click after it.
        return true;
    }
}
