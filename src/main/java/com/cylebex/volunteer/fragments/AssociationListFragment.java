/*
 * Shows a paged list of associations that can be filtered by a search keyword, and opens an
 * association's detail screen on tap once a login is stored. BaseFragment.onStart calls initData,
 * which sends the first request, and then initView, which builds the adapter. Responses are
 * delivered on the main thread after onStart returns, so the adapter exists when loadData's
 * callback uses it. The fields page and keyWord are shared by the first load, search, load-more
 * and reload: each loadData call requests page with keyWord, and a successful response moves page
 * forward.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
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
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.AssociationBean;
import com.cylebex.volunteer.base.service.beans.PageInfo;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.PopWindowUtil;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssociationListFragment extends BaseFragment {

    private static final String TAG = AssociationListFragment.class.getSimpleName();

    /**
     * Cached fragment returned by getInstance. onDetach clears it, so the next getInstance call
     * builds a new fragment with fresh page and keyword state.
     */
    private static AssociationListFragment INSTANCE = null;

    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.organ_list)
    RecyclerView organList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private boolean popWindowInit = false;
    private PopWindowUtil util = null;
    private LinearLayout changedLayout;
    /**
     * Backing rows given to the adapter when it is built. Later pages reach the adapter through
     * setNewInstance or addData in loadData.
     */
    private List<AssociationBean> list = new ArrayList<>();;
    private MainAdapter mAdapter;
    /**
     * One-based page number that the next loadData call requests. Search resets it to 1, and each
     * successful response moves it forward.
     */
    private int page = 1;
    private int pageSize = 10;
    private String searchedWord;
    /**
     * Filter sent as keyWord with each request. When it is null or empty, the key is left out of
     * the request body.
     */
    private String keyWord;

    /**
     * Returns the cached fragment, creating one on the first call or after onDetach has cleared
     * it.
     */
    public static AssociationListFragment getInstance() {
        return INSTANCE == null ? INSTANCE = new AssociationListFragment() : INSTANCE;
    }

    /**
     * Runs once the activity is created and again whenever the fragment is shown. It sets a white
     * status bar in light mode, and does nothing while statusBarListener is null.
     */
    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if (statusBarListener != null){
            statusBarListener.setColor(getResources().getColor(R.color.white),0);
            statusBarListener.setLightMode();
        }
    }

    /**
     * Runs on every start while the fragment is visible, so it repeats the request with whatever
     * page and keyword are current.
     */
    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Builds the request from keyWord, page and pageSize, converts it with Utils.convertToBody and
     * sends it through reactiveX, so the callback runs on the main thread. The result replaces the
     * rows on page 1 or appends them otherwise, then page advances and the load-more state is
     * settled.
     */
    private void loadData() {
        Log.d(TAG, "associationList");
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyWord)) map.put("keyWord", keyWord);
        map.put("page", page);
        map.put("pageSize", pageSize);
        reactiveX(apiService.associationList(Utils.convertToBody(map)), new BaseObserver<PageInfoResData<AssociationBean>>() {
            @Override
            public void onNext(ApiResponse<PageInfoResData<AssociationBean>> response) {
                // Only code 1 counts as success. Any other code just fails a pending load-more.
                if (response.code == 1) {
                    PageInfo pageInfo = response.data.getPageInfo();
                    int nextPage = pageInfo.getNextPage();

                    Log.d(TAG, "associationList onNext pageInfo:" + pageInfo.toSummaryString());

                    // A nextPage of 0 becomes 1, so the max taken below never moves page
                    // backwards. For example, page 3 with nextPage 0 keeps page at 3.
                    if (nextPage == 0) nextPage = 1;
                    {
                        List list = pageInfo.getList();
                        int total = pageInfo.getTotal();
                        int listSize = mAdapter.getData().size();
                        Log.w(TAG, "total:" + total + " listSize:" + listSize + " page:" + page + " has keyword:" + (!TextUtils.isEmpty(keyWord)));
                        // Read before the rows are applied, as setNewInstance resets the load-more
                        // state.
                        boolean isloading = mAdapter.getLoadMoreModule().isLoading();
                        // Page 1 is always applied. A later page is applied only when the shown
                        // row count differs from total.
                        if (page == 1 || total != listSize) {
                            // For example, total 25 with 20 rows shown on page 3 appends the new
                            // rows. Total 20 with 20 shown skips the append, so a repeated last
                            // page is not added twice.
                            if (page == 1) mAdapter.setNewInstance(list);
                            else mAdapter.addData(list);
                        }
                        // Keeps the larger of the current and next page. Page 1 with nextPage 2
                        // becomes 2, so the next load-more asks for page 2.
                        page = page >= nextPage ? page : nextPage;
                        Log.w(TAG, "loadData isloading:" + isloading + " lastPage:" + pageInfo.isIsLastPage());
                        // Load-more state is settled only when this request came from load-more.
                        // loadMoreEnd stops further loading, and loadMoreComplete lets the next
                        // scroll trigger another load.
                        if (isloading){
                            if (pageInfo.isIsLastPage()) mAdapter.getLoadMoreModule().loadMoreEnd();
                            else mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                } else if (mAdapter.getLoadMoreModule().isLoading()) {
                    // A failed load-more can be tapped to try again.
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Runs when the hidden fragment is shown again. It requests the current page and keyWord
     * without resetting either.
     */
    @Override
    protected void reload() {
        super.reload();
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pull-to-refresh is off, so the list grows only through load-more and search.
        swipeRefreshLayout.setEnabled(false);

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG, "onEditorAction:" + v + " actionId:" + actionId + " event:" + event);

                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The old filter is cleared first. Empty text leaves it cleared, so the request
                    // asks for the first page unfiltered.
                    keyWord = "";
                    page = 1;

                    String text = v.getText().toString();
                    Log.d(TAG, "search text:" + text);

                    // An unfocusable field cannot grab focus and reopen the keyboard.
                    // onViewClicked makes it focusable again when tapped.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                    v.clearFocus();

                    hideSoftInput();

                    if (!TextUtils.isEmpty(text)) {
                        keyWord = text;
                        searchedWord = keyWord;
                    }
                    loadData();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Bound to a tap on the search field by the view binding. Restores the focusability that the
     * search action removed.
     */
    @OnClick({R.id.searchTv})
    public void onViewClicked() {
        searchTv.setFocusable(true);
        searchTv.setFocusableInTouchMode(true);
    }

    @Override
    public void initView() {
        // initView runs on every visible start, so the adapter, listeners and item decoration are
        // built once per instance. Without this guard, each start would stack another decoration.
        if (mAdapter == null){
            (mAdapter = new MainAdapter(R.layout.item_custom_association,list) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, Object o) {
                    AssociationBean bean = (AssociationBean) o;

                    GlideImageLoader.displayImage(bean.getLogo(), false, holder.getView(R.id.icon));
                    // Concatenating with an empty string turns the value into text, so a null name
                    // or introduction shows as the word null.
                    holder.setText(R.id.title,""+bean.getName());
                    holder.setText(R.id.desc,""+bean.getIntroduction());
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                    FragmentActivity activity = getActivity();
                    if (activity != null){
                        // With no stored login, a login prompt is shown instead of the details.
                        if (getLoginBean() == null){
                            ((MainActivity)activity).showLoginDialog("未登录,请先登录?");
                        }else{
                            // The tapped row goes to the detail fragment as a Serializable under
                            // the key bean.
                            AssociationBean bean = (AssociationBean) adapter.getData().get(position);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean",bean);
                            switchFragment(AssociationDetailFragment.getInstance(bundle),false);
                        }
                    }
                }
            });
            // Load-more runs automatically near the end of the list, even when the first page does
            // not fill the screen. Its end footer accepts taps, and loading starts one item before
            // the last row.
            mAdapter.getLoadMoreModule();
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            mAdapter.getLoadMoreModule().setAutoLoadMore(true);
            mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
            mAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
            mAdapter.getLoadMoreModule().setPreLoadNumber(1);
            // Each load-more calls loadData, which asks for the page already advanced by the
            // previous response.
            mAdapter.getLoadMoreModule().setOnLoadMoreListener( new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    Log.w(TAG, "onLoadMore1");
                    loadData();
                }
            });
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(RecyclerView.VERTICAL);
            organList.setLayoutManager(llm);
            organList.clearAnimation();
            // With no item animator, appended and replaced rows appear without change animations.
            organList.setItemAnimator(null);
            organList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            organList.setAdapter(mAdapter);
            organList.addItemDecoration(new RecyclerViewItemDecoration(10,30,10,0));
        }
    }

    /**
     * After the base class notifies its status listener, the cached instance is cleared so a later
     * getInstance returns a new fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (INSTANCE != null) INSTANCE = null;
    }

    /**
     * Layout that BaseFragment.onCreateView inflates and binds.
     */
    @Override
    protected int getContentId() {
        return R.layout.fragment_association_list;
    }
}
