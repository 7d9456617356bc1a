/*
 * Banner adapter that shows each InformationBean as a full-size, center-cropped image. The image
 * is loaded with Glide from Constants.IMG_URL followed by the bean's logo path. A new ImageView is
 * made in onCreateHolder, and ImageHolder exposes it to onBindView.
 */
package com.cylebex.volunteer.base.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.holder.ImageHolder;
import com.cylebex.volunteer.base.service.beans.InformationBean;
import com.cylebex.volunteer.utils.Constants;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageNetworkAdapter extends BannerAdapter<InformationBean, ImageHolder> {

    public ImageNetworkAdapter(List<InformationBean> mData) {
        super(mData);
    }

    //更新数据
    public void update(List<InformationBean> data) {
        // The new items are appended, not swapped in: old items stay and duplicates are not
        // filtered. notifyDataSetChanged then redraws every page.
        mDatas.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT on both sides makes each image fill the banner page; CENTER_CROP then trims
        // whatever does not fit the page's aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, InformationBean data, int position, int size) {
        // holder.itemView ties the request to that view's lifecycle. default_bg is shown while
        // loading and again if loading fails. RoundedCorners(20) rounds the corners by 20 px.
        Glide.with(holder.itemView)
                .load(GlideImageLoader.getGlideUrl(Constants.IMG_URL + data.getLogo()))
                .placeholder(R.mipmap.default_bg)
                .error(R.mipmap.default_bg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(holder.imageView);
    }
}
