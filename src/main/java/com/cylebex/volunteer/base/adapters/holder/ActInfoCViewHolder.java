/*
 * Holder for an activity card row. Its fields are filled by id from the item view. Binding only
 * sets the background image from the row position, and the data argument is not read. Clicks on
 * the card go to RecyclerViewHolder.onClick.
 */
package com.cylebex.volunteer.base.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.volunteer.BaseApplication;
import com.cylebex.volunteer.R;

public class ActInfoCViewHolder extends RecyclerViewHolder {
    /**
     * Layout resource for this holder; it has to contain every id bound below.
     */
    public static final int ROOT_VIEW_ID = R.layout.item_act_card;
    @BindView(R.id.act_bg_iv)
    ImageView actBgIv;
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
    @BindView(R.id.act_place_iv)
    ImageView actPlaceIv;
    @BindView(R.id.act_place_tv)
    TextView actPlaceTv;
    @BindView(R.id.act_cv)
    CardView actCv;
    @BindView(R.id.root_l)
    LinearLayout rootL;

    public ActInfoCViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewHolder(Object data) {
        // Picks the mipmap named ic_palette_0 plus the position mod 4, so rows cycle through four
        // images; position 6 gives ic_palette_02. If the holder has no position (-1), the name
        // ends in -1, and getIdentifier returns 0 for a name it cannot find.
        actBgIv.setImageResource(BaseApplication.getContext().getResources().getIdentifier("ic_palette_0" + getAdapterPosition()%4, "mipmap", BaseApplication.getContext().getPackageName()));
    }

    @Override
    @OnClick(R.id.act_cv)
    public void onClick(View v) {
        super.onClick(v);
    }

}
