/*
 * Holder for a horizontal agency row. Its icon, title, place views and root are filled by id.
 * Binding only sets the icon from the row position, and the data argument is not read.
 */
package com.cylebex.volunteer.base.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.cylebex.volunteer.BaseApplication;
import com.cylebex.volunteer.R;

public class AgencyInfoHViewHolder extends RecyclerViewHolder {
    public static final int ROOT_VIEW_ID = R.layout.item_agency_horizontal;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.place_iv)
    ImageView placeIv;
    @BindView(R.id.place_tv)
    TextView placeTv;
    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;

    public AgencyInfoHViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewHolder(Object data) {
        // Uses the mipmap ic_palette_0 plus the position mod 4; for example, position 3 gives
        // ic_palette_03, and position 4 wraps back to ic_palette_00.
        icon.setImageResource(BaseApplication.getContext().getResources().getIdentifier("ic_palette_0" + getAdapterPosition()%4, "mipmap", BaseApplication.getContext().getPackageName()));
    }
}
