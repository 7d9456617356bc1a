/*
 * Shows a news plaza: a looping image banner above a paged vertical list of information items,
 * filtered by one of three tabs. loadData sends a page request built from page, pageSize and
 * infoType. On each response it moves the first BANNERS items of the page into the banner and the
 * rest into the list adapter, then advances page and tells the load-more module whether more
 * remains. Tab clicks and reload reset page to 1 before loading, so the next response replaces the
 * list instead of appending to it, while scrolling near the end calls loadData for the following
 * page. Tapping a banner image or a list row opens a detail fragment with the item stored under
 * the "bean" key.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.ImageNetworkAdapter;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.InfoReqInfo;
import com.cylebex.volunteer.base.service.beans.InformationBean;
import com.cylebex.volunteer.base.service.beans.PageInfo;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.service.beans.SortsBean;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PlazaFragment extends BaseFragment{

    @BindView(R.id.tp_iv)
    ImageView tpIv;
    @BindView(R.id.plaza_tab_bg)
    View plazaTabBg;
    @BindView(R.id.plaza_recommend_tv)
    TextView plazaRecommendTv;
    @BindView(R.id.plaza_recommend_flag)
    View plazaRecommendFlag;
    @BindView(R.id.plaza_policy_tv)
    TextView plazaPolicyTv;
    @BindView(R.id.plaza_policy_flag)
    View plazaPolicyFlag;
    @BindView(R.id.plaza_dynamic_tv)
    TextView plazaDynamicTv;
    @BindView(R.id.plaza_dynamic_flag)
    View plazaDynamicFlag;
    @BindView(R.id.plaza_banner)
    Banner plazaBanner;
    @BindView(R.id.news_list)
    RecyclerView newsList;
    @BindView(R.id.state1)
    LinearLayout state1;
    @BindView(R.id.state2)
    LinearLayout state2;
    @BindView(R.id.state3)
    LinearLayout state3;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.search_layout)
    ConstraintLayout searchLayout;

    private static final String TAG = PlazaFragment.class.getSimpleName();
    /**
     * Passed to mAdapter at construction, but loadData later hands the adapter the response's own
     * list through setNewInstance, so rows are read back through mAdapter.getData() rather than
     * through this field.
     */
    private List<InformationBean> list = new ArrayList<>();
    private MainAdapter mAdapter;
    /**
     * Tab filter sent with each request: -1 at start and for state1, 1 for state2, 2 for state3.
     */
    private int infoType = -1;
    private ImageNetworkAdapter imageNetworkAdapter;
    /**
     * Single cached instance returned by getInstance; onDetach clears it so the next call builds a
     * fresh fragment.
     */
    private static PlazaFragment INSTANCE = null;
    /**
     * Upper bound on the items taken from the front of each page for the banner: a page of 10
     * gives 3 banner items and 7 list rows, and a page of 2 gives 2 banner items and no rows.
     */
    private final int BANNERS = 3;
    /**
     * Given to imageNetworkAdapter when it is built and cleared and refilled on every response, so
     * the banner shows only the front items of the latest page.
     */
    private List<InformationBean> images = new ArrayList<>();
    /**
     * Page to request next. It starts at 1, is advanced from the server's nextPage and is reset to
     * 1 by a tab click or a reload.
     */
    private int page=1;
    /**
     * Items requested per page; after the banner split, a full page adds at most pageSize -
     * BANNERS rows to the list.
     */
    private int pageSize = 10;
    /**
     * Items of the pages shown that went to the banner instead of the list.
     */
    private int bannered = 0;

    /**
     * Creates the shared instance lazily on the first call and returns that same object until
     * onDetach clears it.
     */
    public static PlazaFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PlazaFragment();
        }
        return INSTANCE;
    }
    @Override
    protected int getContentId() {
        // Besides returning the layout id, this sets the inherited isMain flag to true every time
        // the layout is requested.
        isMain = true;
        return R.layout.fragment_plaza;
    }
    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        // The listener may be absent, in which case the status bar styling is skipped.
        if(statusBarListener!=null){
            statusBarListener.setTranslucentForImageView( 0);
            statusBarListener.setDarkMode();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns off the pull gesture; loadData still clears a refresh indicator if one happens to
        // be showing.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests whatever page and infoType are current; onClicked and reload set page to 1
        // before calling here.
        loadData();
    }
    @Override
    public void initView() {
        // Both adapters are built once per fragment instance, and the null checks keep repeated
        // initView calls from creating a second banner adapter or stacking another item decoration
        // on the list.
        if(imageNetworkAdapter == null){

            imageNetworkAdapter = new ImageNetworkAdapter(images);
            plazaBanner.setAdapter(imageNetworkAdapter);
            plazaBanner.setIndicator(new CircleIndicator(getContext()));
            plazaBanner.setIndicatorSelectedColorRes(R.color.main_color);
            plazaBanner.setIndicatorNormalColorRes(R.color.textColor);
            plazaBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            // Each banner image stays for 3000 ms before autoplay moves on.
            plazaBanner.setLoopTime(3000);
            plazaBanner.start();
            imageNetworkAdapter.setOnBannerListener(new OnBannerListener(){


                @Override
                public void OnBannerClick(Object data, int position) {
                    //跳转到信息详情页

                    InformationBean bean = (InformationBean) data;
                    // The banner hands back the clicked item itself; a null item opens nothing.
                    if(bean != null){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean",bean);
                        switchFragment(NewsDetailFragment.getInstance(bundle),false);
                    }
                }

                public void onBannerChanged(int position) {
                }
            });

        }

        if(mAdapter == null){
            (mAdapter = new MainAdapter(R.layout.item_news,list) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {
                    InformationBean bean = (InformationBean)item;
                    Log.d(TAG,"convert bean logo:"+bean.getLogo() + " images:"+bean.getImageIds());
                    helper.setText(R.id.title,""+bean.getTitle());
                    helper.setText(R.id.date,""+Utils.getTime(bean.getPublishTime()));
                    helper.setText(R.id.publisher, ""+bean.getPublisherName());
                    helper.setText(R.id.read,""+  bean.getReadTimes() + "人阅读");
                    GlideImageLoader.displayImage(bean.getLogo(),false, helper.getView(R.id.icon));
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guards against a negative position before indexing into the adapter data.
                    if(position >= 0 ){
                        InformationBean bean = (InformationBean)mAdapter.getData().get(position);
                        if(bean != null){
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean",bean);
                            switchFragment(NewsDetailFragment.getInstance(bundle),false);
                        }
                    }
                }
            });
            // The result of this bare call is discarded; the braces that follow are an ordinary
            // block that configures the same module.
            mAdapter.getLoadMoreModule();
            {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // With auto load more on and a preload number of 1, onLoadMore fires once the list
                // scrolls to within one item of its end.
                mAdapter.getLoadMoreModule().setAutoLoadMore(true);
                //When the number of data is less than one screen, whether to continue to load more
                mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

                mAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
                //Set the preloading position to 1
                mAdapter.getLoadMoreModule().setPreLoadNumber(1);
                mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        Log.w(TAG, "onLoadMore");
                        // Requests the current value of page, which the previous response already
                        // moved forward.
                        loadData();
                    }
                });
            }

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            newsList.setLayoutManager(manager);
            newsList.clearAnimation();
            // With no item animator, appended or replaced rows appear without change animations.
            newsList.setItemAnimator(null);
            newsList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            newsList.setAdapter(mAdapter);
            newsList.addItemDecoration(new RecyclerViewItemDecoration(20,20,0,0));
        }
    }
    /**
     * Builds the request from page, pageSize and infoType with a single sort, createTime
     * descending, and passes it to reactiveX with an observer; only onNext is overridden here, so
     * all handling of a successful response happens in that callback.
     */
    private void loadData(){

        InfoReqInfo info = new InfoReqInfo();
        info.setPage(page);
        info.setPageSize(pageSize);
        info.setInfoType(infoType);
        // This local list shadows the field of the same name and only carries the sort order.
        List<SortsBean> list = new ArrayList<>();
        SortsBean bean = new SortsBean();
        bean.setPropertyName("createTime");
        bean.setAscendFlag(false);
        list.add(bean);
        info.setSorts(list);


        reactiveX(apiService.informationList(info.convertMapToBody()), new BaseObserver<PageInfoResData<InformationBean>>() {

            @Override
            public void onNext(ApiResponse<PageInfoResData<InformationBean>> infoResDataApiResponse) {
                PageInfo<InformationBean> pageInfo = infoResDataApiResponse.data.getPageInfo();

                int  nextPage = pageInfo.getNextPage();
                List<InformationBean> list = pageInfo.getList();
                // Cleared before refilling so the banner never mixes items from two pages.
                images.clear();
                {
                    // the first BANNERS items go to the banner, the rest to the list
                    for(int i=0;i<list.size();i++) {
                        if (i == BANNERS) break;
                        InformationBean bean = list.get(i);
                        Log.d(TAG,"publishTime:"+bean.getPublishTime() + " i:"+i);
                        images.add(bean);
                    }
                    // Takes the banner items out of the response list so they are not shown in
                    // both the banner and the list.
                    list.removeAll(images);
                }
                // When the server total equals the number already shown, banner items included,
                // a later page adds nothing, but paging and load-more state are still updated.
                if(page != 1 && pageInfo.getTotal() == mAdapter.getData().size() + bannered ){

                }else{
                    // Page 1 replaces the adapter data and restarts the banner count, and later
                    // pages append. For example, page 1 of 10 items gives 7 rows and bannered 3,
                    // and page 2 of 10 items gives 14 rows and bannered 6, so a server total of 20
                    // then equals 14 + 6 and any further page adds nothing.
                    if(page == 1){
                        mAdapter.setNewInstance(list);
                        bannered = 0;
                    }else  mAdapter.addData(list);
                    // Adds this page's banner items so the total check above compares against
                    // everything the server has sent.
                    bannered += images.size();
                }
                // A nextPage of 0 is treated as 1, so page never drops below 1.
                if(nextPage == 0){
                    nextPage = 1;
                }
                // page only moves forward: with page 2 and nextPage 3 it becomes 3, while a
                // nextPage of 0, turned into 1 above, leaves page at 2.
                page = page < nextPage ? nextPage : page;
                Log.d(TAG,"loadData lastPage:"+pageInfo.isIsLastPage()+" page:" + pageInfo);
                // loadMoreEnd marks the list as finished so scrolling no longer triggers
                // onLoadMore; otherwise loadMoreComplete lets the next scroll to the end load
                // again.
                if(pageInfo.isIsLastPage()){
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }else{
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                if(imageNetworkAdapter != null) {
                    // Pushes the refilled images to the banner on every response; the null check
                    // covers a response that arrives before initView has built the adapter.
                    imageNetworkAdapter.setDatas(images);
                }
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @OnClick(value = {R.id.state1, R.id.state2, R.id.state3})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.state1:
                plazaRecommendFlag.setVisibility(View.VISIBLE);
                plazaPolicyFlag.setVisibility(View.INVISIBLE);
                plazaDynamicFlag.setVisibility(View.INVISIBLE);
                plazaRecommendTv.setTextColor(getResources().getColor(R.color.checked_text));
                plazaPolicyTv.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                plazaDynamicTv.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                infoType = -1;
                break;
            case R.id.state2:
                plazaRecommendFlag.setVisibility(View.INVISIBLE);
                plazaPolicyFlag.setVisibility(View.VISIBLE);
                plazaDynamicFlag.setVisibility(View.INVISIBLE);
                plazaRecommendTv.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                plazaPolicyTv.setTextColor(getResources().getColor(R.color.checked_text));
                plazaDynamicTv.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                infoType = 1;
                break;
            case R.id.state3:
                plazaRecommendFlag.setVisibility(View.INVISIBLE);
                plazaPolicyFlag.setVisibility(View.INVISIBLE);
                plazaDynamicFlag.setVisibility(View.VISIBLE);
                plazaRecommendTv.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                plazaPolicyTv.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                plazaDynamicTv.setTextColor(getResources().getColor(R.color.checked_text));
                infoType = 2;
                break;
        }
        page=1;
        newsList.scrollToPosition(0);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the autoplay that onStop stopped.
        plazaBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay while the fragment is not visible; onStart restarts it.
        plazaBanner.stop();
    }

    @Override
    protected void reload() {
        // Restarts paging from page 1 with the current infoType, so the response replaces the
        // list.
        super.reload();
        page=1;
        initData();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the cached instance lets getInstance create a new fragment after this one
        // leaves its host.
        if(INSTANCE!=null)
            INSTANCE = null;
    }

    @OnClick(R.id.searchTv)
    public void onViewClicked() {

        // Tapping the search field opens the news list fragment with an empty bundle instead of
        // searching on this screen.
        switchFragment(NewsListFragment.getInstance(new Bundle()),false);

    }
}
