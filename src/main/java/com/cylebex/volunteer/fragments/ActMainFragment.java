/*
 * Shows the home screen: a paged list of activity cards plus header shortcuts that open other
 * fragments. getInstance hands out one shared instance until onDetach clears it. initView builds
 * the adapter, its load-more settings and the RecyclerView. initData and each load-more call
 * loadData, which posts the current page with a beginTime sort and appends the returned items. A
 * successful reply moves page forward, so the next load-more asks for the following page.
 * onViewClick maps the header taps to the fragment each one opens.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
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
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.PageInfo;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActMainFragment extends BaseFragment {

  private static final String TAG = ActMainFragment.class.getSimpleName();
  @BindView(R.id.tp_iv)
  ImageView tpIv;
  @BindView(R.id.searchTv)
  EditText searchTv;
  @BindView(R.id.searchIv)
  ImageView searchIv;
  @BindView(R.id.top_layer)
  LinearLayout topLayer;
  @BindView(R.id.act_layer)
  LinearLayout actLayer;
  @BindView(R.id.join_layer)
  LinearLayout joinLayer;
  @BindView(R.id.organ_layer)
  LinearLayout organLayer;
  @BindView(R.id.index_logo)
  ImageView indexLogo;
  @BindView(R.id.main_title_iv)
  TextView mainTitleIv;
  @BindView(R.id.index_top_iv)
  ImageView indexTopIv;
  @BindView(R.id.index_top_tv)
  TextView indexTopTv;
  @BindView(R.id.index_activity_iv)
  ImageView indexActivityIv;
  @BindView(R.id.index_activity_tv)
  TextView indexActivityTv;
  @BindView(R.id.index_join_iv)
  ImageView indexJoinIv;
  @BindView(R.id.index_join_tv)
  TextView indexJoinTv;
  @BindView(R.id.index_organ_iv)
  ImageView indexOrganIv;
  @BindView(R.id.index_organ_tv)
  TextView indexOrganTv;
  @BindView(R.id.index_tab_bg)
  View indexTabBg;
  @BindView(R.id.index_notify_iv)
  ImageView indexNotifyIv;
  @BindView(R.id.index_notify_content)
  TextView indexNotifyContent;
  @BindView(R.id.index_notify_arrow_iv)
  ImageView indexNotifyArrowIv;
  @BindView(R.id.index_notify_bg)
  View indexNotifyBg;
  @BindView(R.id.index_notify_group)
  Group indexNotifyGroup;
  @BindView(R.id.index_recycler)
  RecyclerView indexRecycler;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Backs mAdapter directly; the adapter appends server pages to it through addData.
   */
  private List<ActBean> list = new ArrayList<>();
  /**
   * The page number loadData sends next; it starts at 1 and is raised only from a successful
   * reply's nextPage.
   */
  private int                page     = 1;
  private int                pageSize = 10;
  private MainAdapter        mAdapter;
  /**
   * Shared through getInstance; list and page live on this instance, so they survive until
   * onDetach drops it.
   */
  private static ActMainFragment INSTANCE;
  private static Bundle       mBundle;

  /**
   * Returns the same fragment on every call until onDetach clears INSTANCE, but it overwrites the
   * static bundle on each call even when the instance is reused.
   */
  public static ActMainFragment getInstance(Bundle bundle) {
    if (INSTANCE == null) {
      INSTANCE = new ActMainFragment();
    }
    mBundle = bundle;
    return INSTANCE;
  }

  @Override
  protected int getContentId() {
    // Marks this fragment as the main one as a side effect of the layout lookup.
    isMain = true;
    return R.layout.fragment_act;
  }

  @Override
  public void setStatusBarStyle() {
    super.setStatusBarStyle();
    if (statusBarListener != null) {
      statusBarListener.setTranslucentForImageView(0);
      statusBarListener.setDarkMode();
    }
  }

  @Override
  protected void refresh() {
    super.refresh();
  }

  @Override
  protected void initData() {
    super.initData();
    //活动列表
    loadData();

  }

  /**
   * Builds the request from page, pageSize and a one-item sorts array that orders by beginTime
   * with ascendFlag "false". On the first call that gives page 1, pageSize 10 and the beginTime
   * entry, all handed to Utils.convertToBody.
   */
  private void loadData() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("page", page);
    params.put("pageSize", pageSize);

    JSONArray orderItems = new JSONArray();
    JSONObject orderItem = new JSONObject();
    try {
      orderItem.put("propertyName", "beginTime");
      orderItem.put("ascendFlag", "false");
      orderItems.put(orderItem);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    params.put("sorts", orderItems);

    reactiveX(
        apiService.actList(Utils.convertToBody(params)),
        new BaseObserver<PageInfoResData>() {
          @Override
          public void onNext(ApiResponse<PageInfoResData> value) {
            super.onNext(value);
            // Only code 1 counts as success. Any other code skips the list and paging updates, fails
            // a load-more so a tap on its row asks again, and still stops the refresh spinner below.
            if (value.code == 1) {
              // On code 1 the reply must carry data with a PageInfo; nothing here checks for null.
              PageInfo pageInfo = value.data.getPageInfo();
              int nextPage = pageInfo.getNextPage();
              Log.d(TAG, "actList onNext pageInfo:" + pageInfo.toSummaryString());
              // the page number never goes backwards
              page = Math.max(page, nextPage == 0 ? 1 : nextPage);
              Log.d(TAG,"onNext pageInfo:"+pageInfo);
              // Items are appended only while the adapter count differs from total. With total 25
              // and 25 cards shown, a repeated reply adds nothing.
              if (pageInfo.getTotal()!=mAdapter.getData().size()){
                mAdapter.addData(pageInfo.getList());
              }
              // The load-more state changes only when the load-more module is in its loading
              // state; a request it did not start leaves that state alone.
              if (mAdapter.getLoadMoreModule().isLoading()) {

                if (pageInfo.isIsLastPage()){
                  // loadMoreEnd marks the list as finished, while loadMoreComplete below lets the
                  // next scroll to the end request another page.
                  mAdapter.getLoadMoreModule().loadMoreEnd();
                }else{
                  //调用数据完成loadMoreComplete，这里就可以继续加载数据，到下一页
                  mAdapter.getLoadMoreModule().loadMoreComplete();
                }
              }
            } else if (mAdapter.getLoadMoreModule().isLoading()) {
              mAdapter.getLoadMoreModule().loadMoreFail();
            }
            if (swipeRefreshLayout.isRefreshing()){
              swipeRefreshLayout.setRefreshing(false);
            }
          }
        });
  }

  @Override
  public void initView() {
    super.initView();
    swipeRefreshLayout.setEnabled(false);
    //活动推荐列表
    mAdapter = new MainAdapter(R.layout.item_act_card, list) {
      @Override
      protected void convert(BaseViewHolder helper, Object val) {
        ActBean bean = (ActBean) val;
        ImageView actBgIv = helper.getView(R.id.act_bg_iv);
        // The image load is posted to the main looper, so it runs after convert returns rather
        // than during the bind.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            GlideImageLoader.displayImage(bean.getIcon(), true, actBgIv);
          }
        });

        helper.setText(R.id.act_title, bean.getTitle());
        // The member count and points are shown with the suffixes 人 and 积分 added to the numbers.
        helper.setText(R.id.act_num_tv, bean.getMemberCount() + "人");
        helper.setText(R.id.act_integral_tv, bean.getMemberPoints() + "积分");
        helper.setText(R.id.act_place_tv, bean.getAddress());

        helper.setText(R.id.act_organ_tv, "" + bean.getPublisherName());
        // The status array is read again for every bound card. activityStatus is used as an index
        // into it, so each status must lie within the act_status array's length.
        String[] names = getResources()
            .getStringArray(R.array.act_status);
        String flagStr = "";
        if (names.length > 0) {
          flagStr = names[bean.getActivityStatus()];
          if (TextUtils.isEmpty(flagStr)) {
            flagStr = "";
          }
        }
        helper.setText(R.id.act_flag_tv, flagStr);

      }
    };

    // A tap serialises the tapped ActBean under "bean" and opens ActDetailFragment with it.
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter,
          View view, int position) {
        Bundle bundle = new Bundle();
        Log.d(TAG,"onItemClick position:"+position);
        bundle.putSerializable("bean", ((List<ActBean>)adapter.getData()).get(position));
        switchFragment(ActDetailFragment.getInstance(bundle), false);
      }
    });

    mAdapter.getLoadMoreModule();
    // Load-more is automatic, fires when one item remains before the end, runs even when the first
    // page does not fill the screen, and lets the end row be tapped.
    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    mAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
    mAdapter.getLoadMoreModule().setPreLoadNumber(1);
    mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        Log.w(TAG,"onLoadMore1");
        // Calls loadData again with the page that the last successful reply set, so each load-more
        // asks for the next page.
        loadData();
      }
    });


    LinearLayoutManager ln = new LinearLayoutManager(getContext());
    ln.setOrientation(LinearLayoutManager.VERTICAL);
    indexRecycler.setLayoutManager(ln);
    indexRecycler.clearAnimation();
    // With no item animator, appended pages appear without insert animations.
    indexRecycler.setItemAnimator(null);
    indexRecycler.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

    indexRecycler.setAdapter(mAdapter);

    // initView runs again each time the screen is shown, so the spacing is added only once.
    if (indexRecycler.getItemDecorationCount() == 0) {
      indexRecycler.addItemDecoration(new RecyclerViewItemDecoration(0, 20, 10, 0));
    }
  }

  /**
   * Only these five ids reach the handler; each maps to one screen below.
   */
  @OnClick({R.id.top_layer, R.id.act_layer, R.id.join_layer, R.id.organ_layer, R.id.searchTv})
  public void onViewClick(View v) {
    BaseFragment fragment = null;
    Log.e(TAG, "onClick:" + v);
    // Ids outside this switch leave fragment null, and nothing is shown.
    switch (v.getId()) {
      case R.id.top_layer:
        fragment = TopMainFragment.getInstance();
        break;
      case R.id.act_layer:
        // The activity shortcut opens the list with TYPE_CUR, while the search box below opens the
        // same list with TYPE_ALL and the search style.
        Bundle currentBundle = new Bundle();
        currentBundle.putString(ActListFragment.KEY_TYPE, ActListFragment.TYPE_CUR);
        fragment = ActListFragment.getInstance(currentBundle);
        break;
      case R.id.join_layer:
        fragment = AssociationFragment.getInstance();
        break;
      case R.id.organ_layer:
        fragment = AssociationListFragment.getInstance();
        break;
      case R.id.searchTv:
        Bundle searchBundle = new Bundle();
        searchBundle.putString(ActListFragment.KEY_TYPE, ActListFragment.TYPE_ALL);
        searchBundle.putString(ActListFragment.STYLE, ActListFragment.STYLE_SEARCH);
        fragment = ActListFragment.getInstance(searchBundle);
        break;
    }
    if (fragment != null) {
      switchFragment(fragment, false);
    }
  }


  @Override
  public void onDetach() {
    super.onDetach();
    // Dropping the shared instance makes the next getInstance build a new fragment, so page
    // restarts at 1 with an empty list.
    if (INSTANCE != null) {
      INSTANCE = null;
    }
  }
}
