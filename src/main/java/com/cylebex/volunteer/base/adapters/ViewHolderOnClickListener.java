/*
 * Callbacks for a click and a long click on a list item, each giving the clicked view and its
 * position.
 */
package com.cylebex.volunteer.base.adapters;

import android.view.View;

public interface ViewHolderOnClickListener {
    public void onItemClick(View view, int position);

    public void onItemLongClick(View view, int position);
}
