/*
 * Holder for a horizontal activity row. Its seven view fields are filled by id from the item view.
 * Binding only sets the icon image from the row position, and the data argument is not read.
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

public class ActInfoHViewHolder extends RecyclerViewHolder {
    /**
     * Layout resource for this holder; every id bound below has to be in it.
     */
    public static final int ROOT_VIEW_ID = R.layout.item_act_horizontal;
    @BindView(R.id.act_icon)
    ImageView actIcon;
    @BindView(R.id.act_title)
    TextView actTitle;
    @BindView(R.id.act_num_iv)
    ImageView actNumIv;
    @BindView(R.id.act_num_tv)
    TextView actNumTv;
    @BindView(R.id.act_integral_iv)
    ImageView actIntegralIv;
    @BindView(R.id.act_integral_tv)
    TextView actIntegralTv;
    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;

    public ActInfoHViewHolder(@NonNull View itemView) {
        super(itemView);

    }

    @Override
    public void bindViewHolder(Object data) {
        // Chooses the mipmap ic_palette_0 plus the position mod 4; for example, position 5 uses
        // ic_palette_01. Rows repeat every four positions.
        actIcon.setImageResource(BaseApplication.getContext().getResources().getIdentifier("ic_palette_0" + getAdapterPosition()%4, "mipmap", BaseApplication.getContext().getPackageName()));
    }
}
