/*
 * Holder whose item view is itself an ImageView, exposed as imageView. Building it with any other
 * kind of view throws ClassCastException.
 */
package com.cylebex.volunteer.base.adapters.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
