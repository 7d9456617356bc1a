/*
 * Shows the details of one organization and the activities it has published. getInstance hands out
 * a single shared fragment and stores the argument bundle in a static field. initData reads "id"
 * from that bundle and requests organDetail. The response sets organBean and replaces the activity
 * list, then refreshView fills the header views and the adapter built in initView receives the
 * list. Tapping more_tv sends organBean in a new bundle to OrganActListFragment. onDetach drops
 * the shared instance, so the next getInstance call creates a new fragment.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ActBean;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.OrganBean;
import com.cylebex.volunteer.base.service.beans.OrganResData;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.List;

//机构详情
public class OrganDetailFragment extends BaseFragment {
    public static final String TAG = OrganDetailFragment.class.getSimpleName();
    /**
     * The shared instance returned by getInstance; it stays the same object until onDetach clears
     * it.
     */
    private static OrganDetailFragment INSTANCE = null;

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.place_iv)
    ImageView placeIv;
    @BindView(R.id.place_tv)
    TextView placeTv;
    @BindView(R.id.tel_iv)
    ImageView telIv;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.desc_main)
    TextView descMain;
    @BindView(R.id.desc_main_text)
    TextView descMainText;
    @BindView(R.id.content_iv)
    ImageView contentIv;
    @BindView(R.id.top_layout)
    ConstraintLayout topLayout;
    @BindView(R.id.publish_title_tv)
    TextView publishTitleTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.publish_layout)
    ConstraintLayout publishLayout;
    @BindView(R.id.content_sv)
    NestedScrollView contentSv;
    @BindView(R.id.publish_act_list)
    RecyclerView publishActList;
    /**
     * Stays -1 when the bundle has no "id" entry, and -1 is then the value passed to organDetail.
     */
    int id = -1;
    /**
     * Static, and overwritten on every getInstance call even when the existing instance is reused,
     * so the next initData reads the latest id.
     */
    static Bundle mBundle;
    OrganBean organBean;
    /**
     * Replaced rather than filled when the detail response arrives.
     */
    List<ActBean> list = new ArrayList<>();//该机构的活动列表
    MainAdapter mAdapter;

    /**
     * Reuses the existing fragment if there is one, but always stores the new bundle.
     */
    public static OrganDetailFragment getInstance(Bundle bundle){
        if (INSTANCE == null) {
            INSTANCE = new OrganDetailFragment();
        }
        mBundle = bundle;
        return INSTANCE;
    }
    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if (statusBarListener!=null){
            statusBarListener.setColor(getResources().getColor(R.color.white),0);
            statusBarListener.setLightMode();
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.organ_detail;
    }

    @Override
    protected void refresh() {
        super.refresh();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a bundle no request is made, and the views keep whatever the layout shows.
        if (mBundle!=null){
            id = mBundle.getInt("id",-1);
            reactiveX(apiService.organDetail(id), new BaseObserver<OrganResData>() {

                @Override
                public void onNext(ApiResponse<OrganResData> response) {
                    Log.d(TAG, "onNext:"+response);
                    organBean = response.data.getOrganization();
                    // Because the field is reassigned, an adapter created later in initView is
                    // built from this response list.
                    list = response.data.getOrganization().getActivities();
                    refreshView();
                    // mAdapter is still null if initView has not run yet; in that case the list
                    // reaches the adapter through its constructor instead.
                    if (mAdapter!=null)
                        mAdapter.setNewData(list);
                }
            });
        }
    }

    @Override
    public void initView() {
        // Adapter and RecyclerView setup happen only once per instance, while mAdapter is null.
        if (mAdapter == null){
            mAdapter = new MainAdapter(R.layout.item_agency_horizontal,list) {

                @Override
                protected void convert(BaseViewHolder baseViewHolder, Object o) {
                    // Items are cast to ActBean, so the list must only ever hold ActBean objects.
                    ActBean bean = (ActBean) o;
                    baseViewHolder.setText(R.id.title,bean.getTitle());
                    baseViewHolder.setText(R.id.place_tv,bean.getAddress());
                    GlideImageLoader.displayImage(bean.getIcon(),false,baseViewHolder.getView(R.id.icon));
                }
            };
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            manager.setSmoothScrollbarEnabled(true);
            publishActList.setLayoutManager(manager);
            publishActList.setHasFixedSize(true);
            // Turning off nested scrolling lets this list move together with the enclosing
            // NestedScrollView rather than scrolling on its own.
            publishActList.setNestedScrollingEnabled(false);
            publishActList.clearAnimation();
            publishActList.setItemAnimator(null);
            publishActList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            publishActList.setAdapter(mAdapter);
            publishActList.addItemDecoration(new RecyclerViewItemDecoration(20,20,10,0));
        }
    }

    @OnClick(R.id.more_tv)
    public void onClicked(View v){
        if (v.getId() == R.id.more_tv){
            /*跳转"机构活动"列表*/
            Bundle bundle = new Bundle();
            // organBean is still null if the detail response has not arrived yet; the log line
            // records whether that happened.
            bundle.putSerializable("bean",organBean);
            Log.d(TAG, "onClick bean:"+(organBean == null));
            switchFragment(OrganActListFragment.getInstance(bundle),false);
        }
    }

    private void refreshView() {
        if (organBean!=null){
            // Concatenating with an empty string turns a null field into the text "null" rather
            // than throwing.
            titleTv.setText(""+organBean.getName());
            placeTv.setText(""+organBean.getAddress());
            telTv.setText(""+organBean.getPhone());
            descMainText.setText(""+organBean.getIntroduction());
            GlideImageLoader.displayImage(organBean.getIcon(),false,iconIv);
            GlideImageLoader.displayImage(organBean.getImage(),true,contentIv);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the shared instance means a later getInstance call builds a new fragment.
        if (INSTANCE!=null){
            INSTANCE = null;
        }
    }
}
