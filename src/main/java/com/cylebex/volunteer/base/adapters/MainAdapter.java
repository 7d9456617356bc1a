/*
 * Abstract base for BaseQuickAdapter lists that use BaseViewHolder. It mixes in LoadMoreModule so
 * subclasses gain load-more support, and leaves only convert, which fills one item's views, to
 * implement.
 */
package com.cylebex.volunteer.base.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public abstract class MainAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every item is inflated from layoutResId; the raw List is passed through as the adapter's
     * data.
     */
    public MainAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected abstract void convert(@NotNull BaseViewHolder helper, T item);
}
