/*
 * Holder for a published-activity row that exposes an image and four text views filled by id.
 * bindViewHolder sets nothing, so every row shows its views as the layout inflated them.
 */
package com.cylebex.volunteer.base.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cylebex.volunteer.R;

public class PublishInfoViewHolder extends RecyclerViewHolder {
    /**
     * Layout resource for this holder; it must contain the five ids bound below.
     */
    public static final int ROOT_VIEW_ID = R.layout.activity_acts_publish_item;
    @BindView(R.id.act_bg_iv)
    ImageView actBgIv;
    @BindView(R.id.act_title_tv)
    TextView actTitleTv;
    @BindView(R.id.act_date_tv)
    TextView actDateTv;
    @BindView(R.id.act_num_tv)
    TextView actNumTv;
    @BindView(R.id.act_platform_tv)
    TextView actPlatformTv;

    public PublishInfoViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewHolder(Object data) {

    }
}
