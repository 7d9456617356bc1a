/*
 * Lists organizations and lets the user filter them by area. initData requests the "activityArea"
 * configuration into actAreas and loads the unfiltered list. Tapping district_layer opens a popup
 * that lists "不限" followed by each area value, and picking an entry reloads the list for that
 * area. Pull-to-refresh sets checkSwipe and calls reload; both the success path and the error path
 * of the load then stop the spinner. Tapping a row opens OrganDetailFragment with that
 * organization's id. A single shared instance comes from getInstance and is cleared in onDetach.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.ConfigBean;
import com.cylebex.volunteer.base.service.beans.OrganBean;
import com.cylebex.volunteer.base.service.beans.OrganReqInfo;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.PopWindowUtil;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*主功能，机构列表*/
public class OrganListFragment extends BaseFragment {
    private static final String TAG = OrganListFragment.class.getSimpleName();
    private static OrganListFragment INSTANCE = null;

    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.selected_layer)
    View selectedLayer;
    @BindView(R.id.district_layer)
    LinearLayout districtLayer;
    @BindView(R.id.organ_list)
    RecyclerView organList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * While false, each initPopWindow call inflates a new popup view and builds a new adapter.
     */
    private boolean popWindowInit = false;
    /**
     * True only between a pull-to-refresh and the end of its load, so loads started any other way
     * leave the spinner alone.
     */
    private boolean checkSwipe = false;//控制swipeRefreshLayout刷新动画
    private LinearLayout changedLayout;
    private MainAdapter mAdapter;
    private PopWindowUtil util = null;
    private List<OrganBean> list = new ArrayList<>();
    /**
     * Replaced by the response list once the area request succeeds; until then it is empty and the
     * filter popup does not open.
     */
    private List<ConfigBean> actAreas = new ArrayList<>();

    public static OrganListFragment getInstance(){
        if (INSTANCE == null)
            INSTANCE = new OrganListFragment();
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
        return R.layout.organ_list;
    }

    @Override
    protected void initData() {
        //请求获取所有活动区域
        reactiveX(apiService.systemConfig("activityArea"), new BaseObserver<PageInfoResData<ConfigBean>>() {

            @Override
            public void onNext(ApiResponse<PageInfoResData<ConfigBean>> response) {
                super.onNext(response);
                Log.i(TAG, "getArea onNext response:"+response.toString());
                // Only code 1 updates the areas; any other code leaves actAreas as it was.
                if(response.code == 1){
                    PageInfoResData<ConfigBean> data = response.data;
                    actAreas.clear();
                    actAreas = data.getPageInfo().getList();
                }
            }
        });
        // Runs alongside the area request without waiting for it; a null area means no filter.
        loadOrganList(null);
    }

    private void loadOrganList(String area) {
        Log.d(TAG, "loadOrganList area:"+area);
        OrganReqInfo reqInfo = new OrganReqInfo();
        // "不限" is the first popup entry and means no filter, just like a null or empty area:
        // choosing it sends a request with no area set.
        if (!TextUtils.isEmpty(area) && !area.equals("不限"))
            reqInfo.setArea(area);
        reactiveX(apiService.organList(reqInfo.convertMapToBody()),
                new BaseObserver<PageInfoResData<OrganBean>>() {

                    @Override
                    public void onNext(ApiResponse<PageInfoResData<OrganBean>> response) {
                        Log.d(TAG, "organList onNext:"+response);
                        if(response.code == 1){
                            // Reassigning the field keeps it equal to what the adapter shows,
                            // which the row click handler relies on when it indexes by position.
                            list = response.data.getPageInfo().getList();
                            if (mAdapter!=null)
                                mAdapter.setNewData(list);
                        }
                        // Stops the spinner only when this load came from a pull-to-refresh.
                        if (checkSwipe){
                            checkSwipe = false;
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request stops the spinner too.
                        if (checkSwipe){
                            checkSwipe = false;
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected void reload() {
        super.reload();
        // A refresh always reloads without an area, so any area chosen in the popup is dropped.
        loadOrganList(null);
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before reload so that the load's callbacks know to stop the
                // spinner.
                checkSwipe = true;
                reload();
            }
        });
    }

    @Override
    public void initView() {
        if (mAdapter == null) {
            // Built once from the current list; later loads replace its data through setNewData.
            mAdapter = new MainAdapter(R.layout.item_agency_horizontal,list) {

                @Override
                protected void convert(BaseViewHolder baseViewHolder, Object o) {
                    OrganBean bean = (OrganBean) o;
                    GlideImageLoader.displayImage(bean.getIcon(),false,baseViewHolder.getView(R.id.icon));
                    baseViewHolder.setText(R.id.title,""+bean.getName());
                    baseViewHolder.setText(R.id.place_tv,""+bean.getAddress());
                }
            };
            //设置点击事件
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A detached fragment has no activity, and the tap is then ignored.
                    FragmentActivity activity = getActivity();
                    if (activity!=null){
                        Bundle bundle = new Bundle();
                        // position indexes the field list, which is the list last passed to the
                        // adapter.
                        bundle.putInt("id",list.get(position).getId());
                        ((MainActivity) activity).switchFragment(OrganDetailFragment.getInstance(bundle),false);
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            organList.setLayoutManager(manager);
            organList.clearAnimation();
            organList.setItemAnimator(null);
            organList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            organList.setAdapter(mAdapter);
            organList.addItemDecoration(new RecyclerViewItemDecoration(10,30,10,0));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the shared instance means the next getInstance call creates a new fragment.
        if (INSTANCE!=null){
            INSTANCE = null;
        }
    }

    @OnClick(R.id.district_layer)
    public void onViewClicked(View view) {
        Iterator<ConfigBean> iterator = null;
        // This local list of popup labels hides the organization list field inside this method.
        List<String> list = new ArrayList<>();
        switch (view.getId()){
            case R.id.district_layer:
                //获取所有区域配置
                list.add("不限");
                // For example, areas A and B give ["不限", "A", "B"]; with no areas loaded the list
                // holds only "不限" and no popup is shown.
                for (iterator = actAreas.iterator();iterator.hasNext();){
                    String value = iterator.next().getConfigItemValue();
                    // Concatenating with an empty string turns a null config value into the label
                    // "null".
                    list.add(""+value);
                }
                if (list.size()>1)
                    initPopWindow(list,view);
                break;
        }
    }

    private void initPopWindow(List<String> list, View clickedView) {
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = 177;
        View popWindowView = null;
        MainAdapter adapter = null;
        if (!popWindowInit){
            //popWindowView : 弹窗布局
            popWindowView = mInflater.inflate(R.layout.content_popwindow, null);
            RecyclerView contentRv = popWindowView.findViewById(R.id.contentRv);
            adapter = new MainAdapter(R.layout.item_custom_one_text,list) {

                @Override
                protected void convert(BaseViewHolder baseViewHolder, Object o) {
                    baseViewHolder.setText(R.id.contentTv,o.toString());
                }
            };
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.d(TAG, "onItemClick position:"+position);
                    // util refers to the most recently shown popup, which is closed before the
                    // list reloads.
                    if (util!=null){
                        util.hide();
                    }
                    if (position >= 0){
                        // Indexes the popup's label list; position 0 is "不限", which loads the
                        // unfiltered list.
                        loadOrganList(list.get(position));
                    }
                }
            });
            /*加载弹窗*/
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            contentRv.setLayoutManager(manager);
            contentRv.setAdapter(adapter);
            contentRv.clearAnimation();
            contentRv.setItemAnimator(null);
            contentRv.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            contentRv.addItemDecoration(new RecyclerViewItemDecoration(0,20,10,0));
        }else{
            popWindowView = null;
            adapter.setNewData(list);
        }
        // A new PopWindowUtil anchored on selectedLayer is created for every call.
        util = new PopWindowUtil(popWindowView,selectedLayer,width,height,getActivity().getWindow());
        util.show();
    }
}
