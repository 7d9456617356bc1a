/*
 * Lists activities page by page from one of two server queries, picked by the type in the
 * arguments bundle, with filters for activity type, area, start-time order and status, plus a
 * keyword search whose match is shown in red in each title. initData reads the bundle and fetches
 * the type and area option lists while they are empty. It then calls load, which either runs the
 * first query or opens the keyboard for a search. Each filter pick, status tab or submitted search
 * calls reloadList, which builds a fresh request at page 1, and the adapter's load-more hook calls
 * loadPage for later pages of that same request. getInstance hands out one shared fragment, with
 * the bundle held in a static field, and onDetach drops the fragment.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ActBean;
import com.cylebex.volunteer.base.service.beans.ActReqInfo;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.ConfigBean;
import com.cylebex.volunteer.base.service.beans.PageInfo;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.service.beans.SortsBean;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.PopWindowUtil;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActListFragment extends BaseFragment {
    private static final String TAG = ActListFragment.class.getSimpleName();
    /**
     * Shared fragment reused by getInstance until onDetach sets it back to null.
     */
    private static ActListFragment INSTANCE ;
    public static String SEARCH_WORD = "text";//搜索的关键字
    public static String KEY_TYPE = "type";//list的类型:all或current
    /**
     * type must equal TYPE_ALL or TYPE_CUR for loadPage to choose a query; any other value gives
     * it no observable to pass on.
     */
    public static String TYPE_ALL = "all";
    public static String TYPE_CUR = "current";

    /**
     * STYLE decides what load does: STYLE_NORMAL queries at once, while STYLE_SEARCH focuses the
     * search box and opens the keyboard without querying.
     */
    public static String STYLE = "style";
    public static String STYLE_NORMAL = "normal";
    public static String STYLE_SEARCH = "search";
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.search_layer)
    View searchLayer;
    @BindView(R.id.seleTv)
    TextView seleTv;
    @BindView(R.id.type_layer)
    LinearLayout typeLayer;
    @BindView(R.id.order_layer)
    LinearLayout orderLayer;
    @BindView(R.id.district_layer)
    LinearLayout districtLayer;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.act_list)
    RecyclerView actList;
    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.state1_layout)
    LinearLayout state1Layout;
    @BindView(R.id.state2_layout)
    LinearLayout state2Layout;
    @BindView(R.id.state3_layout)
    LinearLayout state3Layout;
    @BindView(R.id.state1_v)
    View state1V;
    @BindView(R.id.state2_v)
    View state2V;
    @BindView(R.id.state3_v)
    View state3V;
    @BindView(R.id.state1_t)
    TextView state1T;
    @BindView(R.id.state2_t)
    TextView state2T;
    @BindView(R.id.state3_t)
    TextView state3T;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.selected_layer)
    View selectedLayer;
    private MainAdapter mAdapter ;
    /**
     * Static so the bundle given to getInstance reaches initData of the shared fragment; each
     * getInstance call replaces it.
     */
    private static Bundle mBundle ;
    private Disposable mDisposable ;
    private String keyWord ;//关键字
    private String type ;
    /**
     * Handed to the adapter at construction; loadPage later points this field at each received
     * page.
     */
    private List<ActBean> list = new ArrayList<>();
    /**
     * Option lists for the type and area pop-ups. initData fetches each one only while it is
     * empty, and a successful response replaces the list object.
     */
    private List<ConfigBean> actTypes = new ArrayList<>() ;
    private List<ConfigBean> actAreas = new ArrayList<>() ;

    /**
     * Returns the same fragment until onDetach clears it, so a later call only swaps the bundle
     * that the next initData reads.
     */
    public static ActListFragment getInstance(Bundle bundle){
        if(INSTANCE == null){
            INSTANCE = new ActListFragment() ;
        }
        mBundle = bundle ;
        return INSTANCE ;
    }

    /**
     * Asks for a white, light-mode status bar, but only when a listener has been set.
     */
    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if(statusBarListener != null){
            statusBarListener.setColor(getResources().getColor(R.color.white),0);
            statusBarListener.setLightMode();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Without a bundle, keyWord, type and style keep their earlier values; a bundle without
        // the style key gives STYLE_NORMAL.
        if(mBundle != null){
            keyWord = mBundle.getString(SEARCH_WORD) ;
            type = mBundle.getString(KEY_TYPE) ;
            style = mBundle.getString(STYLE,STYLE_NORMAL);
        }
        Log.d(TAG,"initData keyword:" + keyWord + " type:" + type + " style:" + style);
        // The lists are requested only when empty, so a screen shown again reuses them, and load
        // is called whether or not they have arrived.
        if(actTypes.size() == 0){
            reactiveX(apiService.systemConfig("activityType"), new BaseObserver<PageInfoResData<ConfigBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<ConfigBean>> pageInfoResDataApiResponse) {
                    super.onNext(pageInfoResDataApiResponse);
                    // Code 1 replaces the list with the server's page. Code 0 or any other code
                    // keeps it empty, so the next initData asks again.
                    switch (pageInfoResDataApiResponse.code){
                        case 1:
                            PageInfoResData<ConfigBean> data = pageInfoResDataApiResponse.data;
                            actTypes.clear();
                            actTypes = data.getPageInfo().getList() ;
                            break;
                        case 0:
                            break;
                    }
                }
            });
        }
        if(actAreas.size() == 0){
            reactiveX(apiService.systemConfig("activityArea"), new BaseObserver<PageInfoResData<ConfigBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<ConfigBean>> response) {
                    super.onNext(response);
                    switch (response.code){
                        case 1:
                            PageInfoResData<ConfigBean> data = response.data;
                            actAreas.clear();
                            actAreas = data.getPageInfo().getList() ;
                            break;
                        case 0:
                            break;
                    }
                }
            });
        }
        load();
    }

    @Override
    public void initView() {
        Log.d(TAG,"initView");
        super.initView();
        // The box is emptied each time the view is built, though keyWord may still hold a value
        // from the bundle.
        searchTv.setText("");
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG,"onEditorAction:" + v + " actionId:" + actionId + " event:" + event);
                // Only the keyboard's search action starts a query. Returning false leaves the
                // editor to do its own handling as well.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏软键盘
                    String text = v.getText().toString() ;
                    Log.d(TAG,"search text:" + text);
                    // Focus is removed so the box takes no input until it is tapped again, when
                    // onViewClicked makes it focusable.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                    v.clearFocus();
                    hideSoftInput();
                    // The text goes to both fields. keyWord is sent with the request and then
                    // cleared, while searchedWord stays for the highlight.
                    searchedWord = keyWord = text ;
                    reloadList() ;
                }
                return false ;
            }
        });
        // Pull-to-refresh is off, so after the first page, new pages come only from load more.
        swipeRefreshLayout.setEnabled(false);
        // Each row shows the icon, the title with the search match in red, and the member limit
        // and points, formatted by the num and integral strings.
        mAdapter = new MainAdapter<ActBean>(R.layout.item_act_horizontal,list) {
            @Override
            protected void convert(BaseViewHolder holder, ActBean bean) {
                String text = bean.getTitle() ;
                GlideImageLoader.displayImage(bean.getIcon(),false,holder.getView(R.id.icon));
                SpannableString spannableString = new SpannableString(text) ;
                // searchedWord keeps the submitted search text for highlighting after keyWord is
                // cleared by the response.
                searchedWord = searchedWord == null ? "" :searchedWord ;
                // The span is placed at the first match of the submitted word. For the title
                // "beach cleanup" and the word "clean", index is 6 and the span covers 6 to 11. An
                // empty word gives a zero-length span at 0, and a title without the word gets none.
                int index = text.indexOf(searchedWord) ;
                Log.d(TAG,"convert index:" + index + " searchedWord:" + searchedWord);
                if(index != -1){
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)),index,index+searchedWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                TextView tv = holder.getView(R.id.title) ;
                tv.setText(spannableString);
                holder.setText(R.id.num_tv,getResources().getString(R.string.num,bean.getMemberLimit()));
                holder.setText(R.id.integral_tv,getResources().getString(R.string.integral,bean.getMemberPoints()));
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle() ;
                Log.d(TAG,"onItemClick position:" + position);
                // The tapped activity is passed to the detail screen in a new bundle under the key
                // bean.
                bundle.putSerializable("bean",(ActBean) (adapter.getData().get(position)));
                switchFragment(ActDetailFragment.getInstance(bundle),false);
            }
        });
        mAdapter.getLoadMoreModule();
        // Load more starts on its own when the row one before the end comes into view, but not
        // while the first page is shorter than the screen, and its end row cannot be tapped.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        Log.d(TAG,"isLoading:" + mAdapter.getLoadMoreModule().isLoading());
        mAdapter.getLoadMoreModule().setPreLoadNumber(1);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage();
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) ;
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        actList.setLayoutManager(llm);
        // Item animations are off, so a replaced or extended list shows without change animations.
        actList.clearAnimation();
        actList.setItemAnimator(null);
        actList.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
        actList.setAdapter(mAdapter);
        RecyclerViewItemDecoration recItem = new RecyclerViewItemDecoration(10,30,0,0);
        // initView runs again each time the screen is shown, so the spacing is added only once.
        if (actList.getItemDecorationCount() == 0) {
            actList.addItemDecoration(recItem);
        }
    }

    /**
     * An empty style does nothing. Normal style queries at once. Search style only focuses the box
     * and opens the keyboard, so no list loads until a search is submitted.
     */
    private void load(){
        if(!TextUtils.isEmpty(style)){
            if(STYLE_NORMAL.equals(style)){
                reloadList();
            }
            else if(STYLE_SEARCH.equals(style)){
                searchTv.setFocusable(true);
                searchTv.setFocusableInTouchMode(true);
                searchTv.requestFocus();
                showSoftInput(searchTv);
            }
        }
    }

    @Override
    protected void reload() {
        super.reload();
        Log.d(TAG,"reload");
        load();
    }

    @OnClick({R.id.district_layer, R.id.type_layer, R.id.searchTv, R.id.order_layer,R.id.seleTv})
    public void onViewClicked(View view) {
        // Every clicked view except the search box makes the box lose focus and hides the keyboard
        // at the end.
        boolean isSearchTv = view.getId() == R.id.searchTv ;
        Log.d(TAG,"onClick isSearchTv:" + isSearchTv);
        List<String> contents = new ArrayList() ;
        switch (view.getId()) {
            case R.id.seleTv:
            case R.id.type_layer:
                // Position 0 of each pop-up is the no-limit or default entry; the pop-up handler
                // sets no filter for it.
                contents.add("不限") ;
                for(ConfigBean bean:actTypes){
                    contents.add(""+bean.getConfigItemValue());
                }
                break;
            case R.id.order_layer:
                contents.add("默认") ;
                contents.add("时间从近至远") ;
                contents.add("时间从远至近") ;
                break;
            case R.id.district_layer:
                contents.add("不限") ;
                for(ConfigBean bean:actAreas){
                    contents.add(""+bean.getConfigItemValue());
                }
                break;
            case R.id.searchTv:
                searchTv.setFocusable(true);
                searchTv.setFocusableInTouchMode(true);
                // Tapping the box sets search style, so a reload before the next response opens
                // the keyboard instead of querying.
                style = STYLE_SEARCH ;
                break;
        }
        // A pop-up opens only when there are options beyond the first entry. The search box adds
        // none, and an empty type or area list leaves just the first entry, so nothing opens.
        if(contents.size() > 1){
            initPopWindow(contents,view);
        }
        if(!isSearchTv){
            searchTv.setFocusable(false);
            searchTv.setFocusableInTouchMode(false);
            searchTv.clearFocus();
            hideSoftInput();
        }
    }


    /**
     * Each status tab shows its own underline, hides the other two and sets a one-value status
     * array, and the query then restarts at page 1 with it.
     */
    @OnClick({R.id.state1_layout,R.id.state2_layout,R.id.state3_layout})
    public void onClicked(View view){
        //按活动状态筛选
        switch (view.getId()){
            case R.id.state1_layout:
                state1V.setVisibility(View.VISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.INVISIBLE);
                status = new int[]{5} ;
                break;
            case R.id.state2_layout:
                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.VISIBLE);
                state3V.setVisibility(View.INVISIBLE);
                status = new int[]{1} ;
                break;
            case R.id.state3_layout:
                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.VISIBLE);
                status = new int[]{6} ;
                break;
        }
        reloadList() ;
    }

    /**
     * Last submitted search text. Unlike keyWord, no response clears it, so the highlight lasts
     * until the next search.
     */
    private String searchedWord ;
    /**
     * Filters picked in the pop-ups: reloadList reads them and every response clears them.
     * beginTime holds the string true or false.
     */
    private String activityType ;
    private String area ;//区域
    private String beginTime ;//时间排序
    @Override
    protected int getContentId() {
        return R.layout.act_list;
    }

    private boolean popWindowInit = false ;
    /**
     * Fills a pop-up with one row of text per option and creates it with typeLayer, full width and
     * height 177. It keeps the pop-up in util so a pick can hide it.
     */
    private void initPopWindow(List<String> data,View clickedView) {
        RecyclerView mRecListView ;
        View contentView = null;
        MainAdapter<String> mMainAdapter = null;
        if(!popWindowInit){
            contentView = mInflater.inflate(R.layout.content_popwindow, null);
            mRecListView = contentView.findViewById(R.id.contentRv);
            mMainAdapter = new MainAdapter<String>(R.layout.item_custom_one_text, data) {
                @Override
                protected void convert(BaseViewHolder holder, String item) {
                    holder.setText(R.id.contentTv, item.toString());
                }
            };
            mMainAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked view chooses which filter is set, and the option's text itself
                    // becomes the value sent to the server.
                    switch (clickedView.getId()){
                        case R.id.district_layer:
                            if(position != 0){
                                area = data.get(position);
                            }
                            break;
                        case R.id.type_layer:
                        case R.id.seleTv:
                            if(position != 0){
                                activityType = data.get(position) ;
                            }
                            break;
                        case R.id.order_layer:
                            if(position != 0){
                                // Position 1 stores true, which becomes an ascending beginTime
                                // sort. Position 2 stores false, which becomes a descending one.
                                if(position == 1){
                                    beginTime = "true" ;
                                }
                                else if(position == 2){
                                    beginTime = "false" ;
                                }
                            }
                            break;
                    }
                    if(util != null){
                        util.hide() ;
                    }
                    Log.d(TAG,"onItemClick position:" + position + " activityType:" + activityType);
                    // Every pick, position 0 included, hides the pop-up and restarts the query at
                    // page 1.
                    reloadList() ;
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecListView.setLayoutManager(linearLayoutManager);
            mRecListView.clearAnimation();
            mRecListView.setItemAnimator(null);
            mRecListView.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
            mRecListView.setAdapter(mMainAdapter);
            mRecListView.addItemDecoration(new RecyclerViewItemDecoration(0, 20, 10, 0));
        }
        else {
            mMainAdapter.setNewInstance(data);
        }
        util = new PopWindowUtil(contentView, typeLayer, ViewGroup.LayoutParams.MATCH_PARENT, 177,getActivity().getWindow()) ;
        util.show();
    }

    private PopWindowUtil util = null ;

    /**
     * Page to request next. reloadList sets it to 1, and each successful response moves it to the
     * server's next page.
     */
    private int page = 1 ;
    private int pageSize = 10 ;
    /**
     * Status filter sent with every query; it starts with the same value that the first tab sets.
     */
    private int [] status = {5} ;
    private String style = STYLE_NORMAL ;
    /**
     * Request of the current query. loadPage reuses it for later pages and changes only the page
     * number.
     */
    private ActReqInfo actReqInfo ;
    /**
     * Starts a new query at page 1; load more asks for the next page of the same query.
     */
    private void reloadList(){
        page = 1 ;
        // A new object, so a filter not set below is absent from the query and not carried over
        // from the last one.
        actReqInfo = new ActReqInfo();
        actReqInfo.setPageSize(pageSize);
        actReqInfo.setActivityStatus(status);
        if(!TextUtils.isEmpty(keyWord)) {
            actReqInfo.setKeyWord(keyWord);
        }
        if(!TextUtils.isEmpty(activityType)){
            actReqInfo.setActivityType(activityType);
        }
        if(!TextUtils.isEmpty(area)){
            actReqInfo.setArea(area);
        }
        // Sorts on beginTime: the string true gives ascending order, and any other non-empty value
        // gives descending order.
        if(!TextUtils.isEmpty(beginTime)){
            List<SortsBean> sortsBeans = new ArrayList<>() ;
            SortsBean orderSort = new SortsBean() ;
            orderSort.setPropertyName("beginTime");
            orderSort.setAscendFlag(beginTime.equals("true"));
            sortsBeans.add(orderSort) ;
            actReqInfo.setSorts(sortsBeans);
        }
        loadPage();
    }

    /**
     * Sends actReqInfo with the current page, to actList for TYPE_ALL or to currentActs for
     * TYPE_CUR. reloadList must run first, because actReqInfo is null until it does.
     */
    private void loadPage(){
        actReqInfo.setPage(page);
        Observable<ApiResponse<PageInfoResData<ActBean>>> obs = null;
        if(TYPE_ALL.equals(type)){
            obs = apiService.actList(actReqInfo.convertMapToBody());
        }else if(TYPE_CUR.equals(type)){
            obs = apiService.currentActs(actReqInfo.convertMapToBody()) ;
        }
        reactiveX(obs, new BaseObserver<PageInfoResData<ActBean>>() {
            @Override
            public void onNext(ApiResponse<PageInfoResData<ActBean>> response) {
                super.onNext(response);
                // Filters, keyword and style are cleared on every response, whatever its code. So
                // each new query carries only the filters picked since the last response, and a
                // later pick does not combine with earlier ones.
                activityType = "" ;
                area = "" ;
                beginTime = "" ;
                keyWord = "" ;
                style = STYLE_NORMAL ;
                switch (response.code){
                    case 1:
                        PageInfo<ActBean> pageInfo = response.data.getPageInfo();
                        int nextPage = pageInfo.getNextPage() ;
                        // On page 1 the received rows become the adapter's data and replace the
                        // old list; later pages are appended to what is shown.
                        list = pageInfo.getList() ;
                        if(mAdapter != null){
                            if(page == 1){
                                mAdapter.setNewInstance(list);
                            }else {
                                mAdapter.addData(list) ;
                            }
                            // After the last page, load more ends and shows its end row; otherwise
                            // it marks this load complete and waits for the next scroll to the
                            // end.
                            if(pageInfo.isIsLastPage()){
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                        // After a successful page, load more asks for the server's next page,
                        // for example page 1 answered with nextPage 2 sets page to 2.
                        page = nextPage != 0 ? nextPage : 1 ;
                        break;
                    case 0:
                        // A failed load more shows its retry row; a tap asks for the same page again.
                        if(mAdapter != null && mAdapter.getLoadMoreModule().isLoading()){
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        break;
                }
                // Clears the refresh indicator after any response code, if it is showing.
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }) ;
    }

    @Deprecated
    private void reloadList(String type,String activityType,String area,String beginTime){
        ActReqInfo actReqInfo = new ActReqInfo();
        actReqInfo.setPage(page);
        actReqInfo.setPageSize(pageSize);
        actReqInfo.setActivityStatus(status);
        if(!TextUtils.isEmpty(keyWord)) {
            actReqInfo.setKeyWord(keyWord);
        }
        if(!TextUtils.isEmpty(activityType)){
            actReqInfo.setActivityType(activityType);
        }
        if(!TextUtils.isEmpty(area)){
            actReqInfo.setArea(area);
        }
        if(!TextUtils.isEmpty(beginTime)){
            List<SortsBean> sortsBeans = new ArrayList<>() ;
            SortsBean orderSort = new SortsBean() ;
            orderSort.setPropertyName("beginTime");
            orderSort.setAscendFlag(beginTime.equals("true"));
            sortsBeans.add(orderSort) ;
            actReqInfo.setSorts(sortsBeans);
        }
        Observable<ApiResponse<PageInfoResData<ActBean>>> obs = null;
        if(TYPE_ALL.equals(type)){
            obs = apiService.actList(actReqInfo.convertMapToBody());
        }else if(TYPE_CUR.equals(type)){
            obs = apiService.currentActs(actReqInfo.convertMapToBody()) ;
        }
        reactiveX(obs, new BaseObserver<PageInfoResData<ActBean>>() {
            @Override
            public void onNext(ApiResponse<PageInfoResData<ActBean>> response) {
                super.onNext(response);
                // The qualified names reach the fields, since parameters of the same names hide
                // them in this method.
                ActListFragment.this.activityType = "" ;
                ActListFragment.this.area = "" ;
                ActListFragment.this.beginTime = "" ;
                keyWord = "" ;
                switch (response.code){
                    case 1:
                        PageInfo<ActBean> pageInfo = response.data.getPageInfo();
                        int nextPage = pageInfo.getNextPage() ;
                        ActListFragment.this.list = pageInfo.getList() ;
                        if(mAdapter != null){
                            if(page == 1){
                                mAdapter.setNewInstance(list);
                            }else {
                                mAdapter.addData(list) ;
                            }

                        }
                        page = nextPage != 0 ? nextPage : 1 ;
                        break;
                    case 0:
                        break;
                }
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }) ;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(INSTANCE != null){
            INSTANCE = null ;
        }
    }
}
