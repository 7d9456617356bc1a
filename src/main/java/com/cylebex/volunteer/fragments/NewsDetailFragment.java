/*
 * Shows one news item in a fragment shared by every caller. getInstance stores the caller's bundle
 * in a static field and returns the cached instance, and initView reads the serialized
 * InformationBean from that bundle. The item is drawn at once from the bundle, then the detail
 * request fills the same views again with the server's copy, which carries the full content.
 * refresh reruns initView so a reused instance picks up the latest bundle. showBean relies on the
 * views found in onCreateView, so that must have run first.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.InformationBean;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

//资讯详情
public class NewsDetailFragment extends BaseFragment {
    /**
     * One shared fragment; getInstance hands it out again until onDetach clears it.
     */
    public static final String TAG = NewsDetailFragment.class.getSimpleName();
    private static NewsDetailFragment INSTANCE = null;
    /**
     * Replaced on every getInstance call; "bean" holds the InformationBean to show.
     */
    static Bundle mBundle;

    private TextView titleTv;
    private TextView publisherTv;
    private TextView timeTv;
    private ImageView imageIv;
    private TextView contentTv;
    private InformationBean bean;

    /**
     * Because the bundle lives in one static field, a second call replaces the bundle given by the
     * first, even when the same instance is returned to both callers.
     */
    public static NewsDetailFragment getInstance(Bundle bundle) {
        if (INSTANCE == null) {
            INSTANCE = new NewsDetailFragment();
        }
        mBundle = bundle;
        return INSTANCE;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_news_detail;
    }

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        // A listener may not be attached; the white bar and light mode are applied only when one
        // is.
        if (statusBarListener != null) {
            statusBarListener.setColor(getResources().getColor(R.color.white), 0);
            statusBarListener.setLightMode();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView returns the root view. The five views looked up here are the ones
        // showBean writes to, so initView and refresh must come after this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleTv = view.findViewById(R.id.news_detail_title);
        publisherTv = view.findViewById(R.id.news_detail_publisher);
        timeTv = view.findViewById(R.id.news_detail_time);
        imageIv = view.findViewById(R.id.news_detail_image);
        contentTv = view.findViewById(R.id.news_detail_content);
        return view;
    }

    /**
     * A fragment shown again may have been handed a new bundle.
     */
    @Override
    protected void refresh() {
        super.refresh();
        initView();
    }

    /**
     * Shows the item from the bundle at once, then loads its detail (with the text) and shows
     * that.
     */
    @Override
    public void initView() {
        super.initView();
        // The bundle must hold an InformationBean under "bean", because bean.getId() below is
        // called without a check.
        bean = (InformationBean) mBundle.getSerializable("bean");
        showBean(bean);
        // The request is made only after the first showBean, so the summary from the list shows
        // immediately and is replaced when the detail answers.
        reactiveX(apiService.informationDetail(bean.getId()), new BaseObserver<Object>() {
            @Override
            public void onNext(ApiResponse<Object> response) {
                super.onNext(response);
                // data is {"information": InformationBean with its content}.
                if (response.code == 1) {
                    Gson gson = new Gson();
                    // data arrives as an untyped Object. Turning it into a JSON tree and parsing
                    // the nested object back is how it becomes an InformationBean.
                    JsonElement info = gson.toJsonTree(response.data).getAsJsonObject().get("information");
                    showBean(gson.fromJson(info, InformationBean.class));
                }
            }
        });
    }

    private void showBean(InformationBean item) {
        Log.d(TAG, "showBean:" + item);
        // Joining each value to "" hands setText a String whatever type the getter returns.
        titleTv.setText("" + item.getTitle());
        publisherTv.setText("" + item.getPublisherName());
        timeTv.setText(Utils.getTime(item.getPublishTime()));
        // true asks for a centre-cropped large image. A logo id of 0 or -1 shows default_bg with
        // no request.
        GlideImageLoader.displayImage(item.getLogo(), true, imageIv);
        contentTv.setText("" + item.getContent());
    }

    @Override
    public void onDetach() {
        // Clearing INSTANCE makes the next getInstance create a fresh fragment.
        super.onDetach();
        INSTANCE = null;
    }
}
