/*
 * Shows a list of news items that can be searched and filtered, fetched from the information API.
 * initView wires the search box and builds the list adapter. A search action, a popup pick or
 * reload all lead to loadData. loadData builds a request from the shared keyWord, newsType and
 * sort fields and replaces the adapter's data with the returned page. onViewClicked clears keyWord
 * and opens a popup of order or type titles through initPopWindow, whose item clicks update those
 * fields and reload. getInstance hands out one cached instance until onDetach drops it.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.ConfigBean;
import com.cylebex.volunteer.base.service.beans.InformationBean;
import com.cylebex.volunteer.base.service.beans.NewsReqInfo;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.service.beans.SortsBean;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.PopWindowUtil;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsListFragment extends BaseFragment {
    private final static String TAG = NewsListFragment.class.getSimpleName();
    /**
     * Overwritten on every getInstance call, even when the cached instance is returned.
     */
    private static Bundle mBundle;

    private static NewsListFragment INSTANCE;

    /**
     * Creates the fragment only when no cached instance exists, so repeated calls return the same
     * object and only swap the stored bundle.
     */
    public static NewsListFragment getInstance(Bundle bundle) {
        if (INSTANCE == null) {
            INSTANCE = new NewsListFragment();
        }
        mBundle = bundle;
        return INSTANCE;
    }

    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search_layer)
    View searchLayer;
    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.selected_layer)
    View selectedLayer;
    @BindView(R.id.type_layer)
    LinearLayout typeLayer;
    @BindView(R.id.order_layer)
    LinearLayout orderLayer;
    @BindView(R.id.news_list)
    RecyclerView newsList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    private MainAdapter mAdapter;
    private Disposable mDisposable;

    private List<InformationBean> list = new ArrayList<>();

    private List<ConfigBean> actTypes = new ArrayList<>();
    private List<ConfigBean> actAreas = new ArrayList<>();
    private PopWindowUtil util = null;
    private boolean popWindowInit = false;

    /**
     * newsType is sent as the request category and is set to "" when the first type entry is
     * picked. keyWord is set by a search action and cleared by every onViewClicked call.
     */
    private String newsType, keyWord; // 信息类型

    /**
     * Sent as the ascend flag of the createTime sort. Popup position 1 sets it to false and
     * position 2 sets it to true. Position 0 leaves it unchanged.
     */
    private boolean sort = false; // 默认发布时间降序，即最新的在前

    private int page = 1, pageSize = 10;
    private String style = "";

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        // 设置状态栏样式
        if (statusBarListener != null) {
            statusBarListener.setColor(getResources().getColor(R.color.white), 0);
            statusBarListener.setLightMode();//黑色
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        Log.d(TAG, "initView");
        super.initView();
        searchTv.setText("");
        // Only IME_ACTION_SEARCH triggers a query. Returning false leaves the event unconsumed, so
        // the editor's default handling still runs.
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG, "onEditorAction:" + v + " actionId:" + actionId + " event:" + event);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchTxt = v.getText().toString();
                    Log.d(TAG, "search text:" + searchTxt);
                    // Making the field unfocusable lets the keyboard close and keeps the field
                    // from grabbing focus again. A later tap goes through onViewClicked, which
                    // restores focusability.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                    v.clearFocus();
                    hideSoftInput();
                    // The typed text becomes the shared keyword, so loadData sends it together
                    // with the current type and sort.
                    keyWord = searchTxt;
                    loadData();
                }
                return false;
            }
        });
        // Focuses the field and opens the keyboard as soon as the view is set up, so the user can
        // type right away.
        searchTv.setFocusable(true);
        searchTv.setFocusableInTouchMode(true);
        searchTv.requestFocus();
        showSoftInput(searchTv);

        // Pull-to-refresh is turned off; data arrives only through search, popup picks or reload.
        swipeRefreshLayout.setEnabled(false);
        // The adapter and list setup run only while mAdapter is still null, so they are not
        // repeated for the reused instance.
        if (mAdapter == null) {
            mAdapter = new MainAdapter(R.layout.item_news, list) {

                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    // The "" + concatenations turn numbers and other values into text for setText.
                    // The read count gets a suffix appended.
                    InformationBean bean = (InformationBean) item;
                    Log.d(TAG, "convert bean logo:" + bean.getLogo() + " images:" + bean.getImageIds());
                    holder.setText(R.id.title, "" + bean.getTitle());
                    holder.setText(R.id.date, "" + Utils.getTime(bean.getPublishTime()));
                    holder.setText(R.id.publisher, "" + bean.getPublisherName());
                    holder.setText(R.id.read, "" + bean.getReadTimes() + "人阅读");

                    GlideImageLoader.displayImage(bean.getLogo(), false, holder.getView(R.id.icon));
                }
            };
            // 设置item点击回调
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Passes the tapped bean under the key "bean" to NewsDetailFragment and
                    // switches to it with false as the second argument.
                    if (position >= 0) {
                        InformationBean bean = (InformationBean) mAdapter.getData().get(position);
                        if (bean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", bean);
                            switchFragment(NewsDetailFragment.getInstance(bundle), false);
                        }
                    }//if
                }
            });
            //通用设置
            mAdapter.getLoadMoreModule();
            // Load-more is enabled with auto-trigger, even when the first page doesn't fill the
            // screen, and fires one item before the end.
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            mAdapter.getLoadMoreModule().setAutoLoadMore(true);
            mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
            mAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
            mAdapter.getLoadMoreModule().setPreLoadNumber(1);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            newsList.setLayoutManager(layoutManager);
            newsList.clearAnimation();
            newsList.setItemAnimator(null);
            newsList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            newsList.setAdapter(mAdapter);
            newsList.addItemDecoration(new RecyclerViewItemDecoration(20, 20, 0, 0));
        }//adapter
    }

    /**
     * Builds a single sort on createTime whose direction comes from sort, plus the keyword and
     * category. For example, sort=false, keyWord="abc" and newsType="" give createTime descending,
     * keyword abc and an empty category.
     */
    private void loadData() {
        NewsReqInfo reqInfo = new NewsReqInfo();
        List<SortsBean> sorts = new ArrayList<>();
        SortsBean sortsBean = new SortsBean();
        sortsBean.setPropertyName("createTime");
        sortsBean.setAscendFlag(sort);
        sorts.add(sortsBean);
        reqInfo.setSorts(sorts);

        reqInfo.setKeyWord(keyWord);
        reqInfo.setCategory(newsType);

        reactiveX(apiService.informationList(reqInfo.convertMapToBody()), new BaseObserver<PageInfoResData<InformationBean>>() {
            @Override
            public void onNext(ApiResponse<PageInfoResData<InformationBean>> response) {
                // On success the field is repointed at the returned page list and handed to the
                // adapter, replacing everything shown before.
                list.clear();
                list = response.data.getPageInfo().getList();
                if (mAdapter != null) {
                    mAdapter.setNewInstance(list);
                }
            }
        });
    }

    /**
     * Re-queries with whatever keyword, type and sort are currently stored.
     */
    @Override
    protected void reload() {
        super.reload();
        Log.d(TAG, "reload");
        loadData();
    }

    @OnClick({R.id.type_layer, R.id.order_layer, R.id.searchTv})
    public void onViewClicked(View v) {
        boolean isSearchTv = v.getId() == R.id.searchTv;
        Log.d(TAG, "onClick isSearchTv:" + isSearchTv);
        // Every click here drops the previous search text, so a popup pick afterwards loads
        // without the keyword.
        keyWord = "";
        List<String> titles = new ArrayList<>();
        switch (v.getId()) {
            case R.id.order_layer:
                titles.add("默认");
                titles.add("时间从近至远");
                titles.add("时间从远至近");
                break;
            case R.id.type_layer:
                // Type titles come from the news_type string array, so popup positions follow that
                // array's order.
                titles.addAll(Arrays.asList(getResources().getStringArray(R.array.news_type)));
                break;
            case R.id.searchTv:
                // Restores focusability that the search action removed, so tapping the field lets
                // the user type again. No titles are added, so no popup opens.
                searchTv.setFocusable(true);
                searchTv.setFocusableInTouchMode(true);
                break;
        }
        // Only the order and type buttons produce two or more titles, so only they open a popup.
        if (titles.size() > 1) {
            initPopWindow(titles, v);
        }
        // Clicking either filter button takes focus away from the search box and hides the
        // keyboard.
        if (!isSearchTv) {
            searchTv.setFocusable(false);
            searchTv.setFocusableInTouchMode(false);
            searchTv.clearFocus();
            hideSoftInput();
        }
    }

    /**
     * Shows a one-column popup of titles. A pick updates sort or newsType, chosen by clickedView's
     * id, and reloads.
     */
    private void initPopWindow(List<String> titles, View clickedView) {
        View content;
        RecyclerView contentRv = null;
        MainAdapter adapter = null;
        // On this path the popup content is inflated with a null parent and a fresh adapter is
        // built from titles.
        if (!popWindowInit) {
            content = mInflater.inflate(R.layout.content_popwindow, null);
            contentRv = content.findViewById(R.id.contentRv);
            adapter = new MainAdapter(R.layout.item_custom_one_text, titles) {

                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    holder.setText(R.id.contentTv, item.toString());
                }
            };
            // 设置item点击回调
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // util is read when the click happens, so the popup shown most recently is the
                    // one hidden.
                    if (util != null) {
                        util.hide();
                    }//if
                    // clickedView is captured when this listener is created, so it decides whether
                    // a pick changes sort or newsType.
                    switch (clickedView.getId()) {
                        case R.id.order_layer:
                            if (position == 1) {
                                sort = false;
                            } else if (position == 2) {
                                sort = true;
                            }
                            break;
                        case R.id.type_layer:
                            // The picked title text itself becomes the category, except position
                            // 0, which clears it. For example, position 2 sends titles.get(2).
                            newsType = titles.get(position);
                            if (position == 0) {
                                newsType = "";
                            }
                            break;
                    }//switch
                    // Any pick resets page to 1 and reloads with the updated filter.
                    page = 1;
                    loadData();
                    Log.d(TAG, "onItemClick position:" + position + " newsType:" + newsType + " sort:" + sort);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contentRv.setLayoutManager(layoutManager);
            contentRv.clearAnimation();
            contentRv.setItemAnimator(null);
            contentRv.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            contentRv.setAdapter(adapter);
            contentRv.addItemDecoration(new RecyclerViewItemDecoration(0, 20, 10, 0));
        } else {
            content = null;
            adapter.setNewInstance(titles);
        }
        // A new PopWindowUtil is made on every call and anchored to typeLayer, whichever button
        // was clicked. The field is replaced with it.
        util = new PopWindowUtil(content, typeLayer, ViewGroup.LayoutParams.MATCH_PARENT, 177, getActivity().getWindow());
        util.show();
    }

    /**
     * Clearing the static instance makes the next getInstance build a new fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.news_list;
    }
}
