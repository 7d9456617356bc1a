/*
 * Shows a volunteer's associations screen in one of two modes chosen by isLogin and isJoined. A
 * logged-in member with joined associations sees a horizontal list of them and a vertical list of
 * activities they can take part in; everyone else sees recommended associations with join buttons.
 * initData and reload start the reactiveX requests for the current mode, and their onNext
 * callbacks replace the backing lists and push them into adapters, while initView switches the
 * constraint groups and builds each adapter once. Mode changes loop back through reload: an empty
 * unfiltered joined list switches to recommendations, and a successful join switches back.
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
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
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
import com.cylebex.volunteer.base.service.beans.ActBean;
import com.cylebex.volunteer.base.service.beans.ActDetailBean;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.AssociationBean;
import com.cylebex.volunteer.base.service.beans.AssociationReqInfo;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssociationFragment extends BaseFragment {
    /**
     * Shared instance handed out by getInstance and cleared in onDetach, so the next getInstance
     * after a detach builds a new fragment.
     */
    private static AssociationFragment INSTANCE;

    private static final String TAG = AssociationFragment.class.getSimpleName();

    @BindView(R.id.top_iv)
    View topIv;
    @BindView(R.id.joined_group)
    Group joinedGroup;
    @BindView(R.id.joined_layer)
    View joinedLayer;
    @BindView(R.id.joined_tv)
    TextView joinedTv;
    @BindView(R.id.joined_list)
    RecyclerView joinedList;
    @BindView(R.id.union_act_layer)
    View unionActLayer;
    @BindView(R.id.union_act_tv)
    TextView unionActTv;
    @BindView(R.id.union_act_list)
    RecyclerView unionActList;
    @BindView(R.id.recommend_group)
    Group recommendGroup;
    @BindView(R.id.recommend_layer)
    View recommendLayer;
    @BindView(R.id.recommend_tv)
    TextView recommendTv;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.recommend_list)
    RecyclerView recommendList;
    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.empty_group)
    Group emptyGroup;
    @BindView(R.id.empty_layer)
    View emptyLayer;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.act_empty_layout)
    LinearLayout actEmptyLayout;

    private MainAdapter joinedAdapter;
    private MainAdapter recommendAdapter;
    private MainAdapter actAdapter;

    final int maxCount = 5;
    /**
     * Mode flag. It starts true, joinedAssociation sets it false when an unfiltered joined list
     * comes back empty, and a successful join sets it true again.
     */
    private boolean isJoined = true;
    /**
     * Recomputed from getLoginBean in initData and at the start of every reload(String). The
     * joined mode needs both this and isJoined to be true; every other combination selects
     * recommendations.
     */
    private boolean isLogin = false;

    /**
     * Backing lists for the three adapters. Each network callback assigns a new list to the field
     * instead of filling the old one, so adapters that already exist see new rows only through
     * setNewData.
     */
    private List<AssociationBean> joinList = new ArrayList<>();
    private List<ActDetailBean> actList = new ArrayList<>();
    private List<AssociationBean> recommends = new ArrayList<>();
    /**
     * Both are set from the search box when a non-empty query is submitted.
     */
    private String keyWord, searchedWord;
    /**
     * Current login, or null when logged out. It is refreshed before each load, and its member id
     * keys the joined, activity and join requests.
     */
    private LoginBean loginBean;

    /**
     * Creates the shared instance lazily, checking INSTANCE again inside the class lock so that a
     * thread which lost the race returns the fragment the other thread created.
     */
    public static AssociationFragment getInstance() {
        if (INSTANCE == null) {
            synchronized (AssociationFragment.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AssociationFragment();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    protected int getContentId() {
        isMain = true;
        return R.layout.fragment_association;
    }

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if (statusBarListener != null) {
            statusBarListener.setColor(getResources().getColor(R.color.white), 0);
            statusBarListener.setLightMode();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Log.d(TAG, "initData");

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                Log.d(TAG, "onEditorAction:" + v + " actionId:" + actionId + " event:" + event);
                // Only the keyboard's search action is handled. The box gives up focus and the
                // keyboard hides even for an empty query, and focus returns only through
                // onViewClicked.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString();

                    Log.d(TAG, "search text:" + keyword);
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                    v.clearFocus();
                    hideSoftInput();
                    if (!TextUtils.isEmpty(keyword)) {
                        // The query is stored in the field and the box is cleared before
                        // reloading, so the filtered results show with an empty search box.
                        searchedWord = keyWord = keyword;
                        searchTv.setText("");
                        reload(keyWord);
                    }
                }
                // Returning false reports the action as not consumed.
                return false;
            }
        });
        loginBean = getLoginBean();
        isLogin = loginBean != null;
        if (isJoined && isLogin) {
            initJoinedData("");
        }
        if (!isLogin || !isJoined) {
            initRecommendData("");
        }
    }

    @Override
    public void initView() {
        super.initView();
        Log.d(TAG, "initView isLogin:" + isLogin + " isJoined:" + isJoined);
        if (isJoined && isLogin) {
            joinedGroup.setVisibility(View.VISIBLE);
            recommendGroup.setVisibility(View.GONE);
            emptyGroup.setVisibility(View.GONE);
            initJoinedView();
        }
        if (!isLogin || !isJoined) {
            joinedGroup.setVisibility(View.GONE);
            emptyGroup.setVisibility(View.GONE);
            recommendGroup.setVisibility(View.VISIBLE);
            initRecommendView();
        }
        Log.d(TAG, "initView joinedGroup:" + joinedGroup.getVisibility() + " recommendGroup:" +
                recommendGroup.getVisibility());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onceSet();
    }

    /**
     * A pull-to-refresh runs the no-argument reload, so it drops any search filter.
     */
    private void onceSet() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    @Override
    protected void reload() {
        super.reload();
        Log.d(TAG, "reload");
        reload("");
    }

    /**
     * Re-reads the login, starts the requests for the current mode with the given filter, then
     * reapplies the views. An empty string means no filter. The requests are asynchronous, so
     * initView runs before any data arrives; the callbacks later hand data to the adapters that
     * initView has just made sure exist.
     */
    private void reload(String keyWord) {
        loginBean = getLoginBean();
        isLogin = loginBean != null;
        if (!isLogin || !isJoined) {
            initRecommendData(keyWord);
        }
        if (isJoined && isLogin) {
            initJoinedData(keyWord);
        }
        initView();
    }

    /**
     * Starts two independent requests: joined associations, filtered by keyWord, and activities
     * open to the member, which are never filtered. loginBean must be non-null here, and both
     * callers check isLogin before calling.
     */
    private void initJoinedData(String keyWord) {
        Log.d(TAG, "initJoined joinedAdapter null:" + (joinedAdapter == null));
        joinedAssociation(loginBean.getMemberId(), 0, keyWord);
        participableAct(loginBean.getMemberId());
    }

    private void initJoinedView() {
        // Adapters and item decorations are attached only once. Without these null checks, each
        // reload would add another decoration to the same list.
        if (joinedAdapter == null) {
            joinedAdapter = new MainAdapter(R.layout.item_custom_two, joinList) {
                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    Log.d(TAG, "joinedAdapter convert:" + joinedList.getWidth() + "---" + joinedList.getHeight());

                    AssociationBean bean = (AssociationBean) item;
                    if (bean != null) {
                        holder.setText(R.id.title, "" + bean.getName());
                        GlideImageLoader.displayImage(bean.getLogo(), false, holder.getView(R.id.icon));
                    }
                }
            };
            joinedAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the detail page for the tapped association and passes the bean under
                    // the "bean" key.
                    AssociationBean detail = (AssociationBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", detail);
                    switchFragment(AssociationDetailFragment.getInstance(bundle), false);
                }
            });
            joinedList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            joinedList.clearAnimation();
            joinedList.setItemAnimator(null);
            joinedList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            joinedList.setAdapter(joinedAdapter);

            joinedList.addItemDecoration(
                    new RecyclerViewItemDecoration(0, 0, 0, 40));
        }
        if (actAdapter == null) {
            actAdapter = new MainAdapter(R.layout.item_union_act, actList) {
                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    Log.d(TAG, "actAdapter convert");
                    ActDetailBean bean = ((ActDetailBean) item);
                    if (bean != null) {
                        holder.setText(R.id.title, "" + bean.getTitle());
                        holder.setText(R.id.place_tv, "" + bean.getAddress());
                        holder.setText(R.id.num_tv, bean.getMemberLimit() + "人");
                        GlideImageLoader.displayImage(bean.getImage(), false, holder.getView(R.id.icon));
                    }
                }
            };
            actAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    Log.d(TAG, "onItemClick position:" + position);
                    // The row is read from actList rather than from the adapter, and the detail
                    // page receives a new ActBean that carries only the id.
                    ActDetailBean bean = actList.get(position);
                    ActBean actBean = new ActBean();
                    actBean.setId(bean.getId());
                    bundle.putSerializable("bean", actBean);

                    switchFragment(ActDetailFragment.getInstance(bundle), false);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            unionActList.setLayoutManager(layoutManager);
            unionActList.clearAnimation();
            unionActList.setItemAnimator(null);
            unionActList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            unionActList.setAdapter(actAdapter);

            unionActList.addItemDecoration(
                    new RecyclerViewItemDecoration(0, 20, 0, 0));
        }
    }

    /**
     * Requests recommended associations and adds keyWord to the body only when it is non-empty.
     * The recommends field is replaced only when code is 1. The empty state replaces both content
     * groups whenever the resulting list is empty, and that includes an empty list kept from
     * before a failed response.
     */
    private void initRecommendData(String keyWord) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyWord))
            map.put("keyWord", keyWord);
        reactiveX(apiService.recommendation(Utils.convertMapToBody(map)),
                new BaseObserver<PageInfoResData<AssociationBean>>() {
                    @Override
                    public void onNext(ApiResponse<PageInfoResData<AssociationBean>> apiResponse) {
                        Log.d(TAG, "initRecommend onNext" + apiResponse);
                        // All three callbacks stop the pull-to-refresh spinner, so the first
                        // response to arrive ends it.
                        if (swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                        if (apiResponse.code == 1) {
                            recommends = apiResponse.data.getPageInfo().getList();
                            if (recommendAdapter != null) {
                                recommendAdapter.setNewData(recommends);
                            }
                        }
                        if (recommends.size() == 0) {
                            joinedGroup.setVisibility(View.GONE);
                            recommendGroup.setVisibility(View.GONE);
                            emptyGroup.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initRecommendView() {
        // Built once. The row binder also wires each row's join button.
        if (recommendAdapter == null) {
            recommendAdapter = new MainAdapter(R.layout.item_association, recommends) {
                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    AssociationBean bean = (AssociationBean) item;
                    if (bean != null) {
                        holder.setText(R.id.title, "" + bean.getName());
                        holder.setText(R.id.num_tv, bean.getMemberCount() + "人");
                        holder.setText(R.id.date_tv, bean.getHours() + "小时");
                        holder.setText(R.id.integral_tv, bean.getPoints() + "积分");
                        GlideImageLoader.displayImage(bean.getLogo(), false, holder.getView(R.id.icon));

                        // The listener is set again on every bind and replaces the previous one,
                        // so a recycled row always joins the bean it currently shows.
                        holder.getView(R.id.act_state).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.w(TAG, "holder onClick: view:" + v);
                                // Joining needs a member id. Without a login, the host
                                // MainActivity's login dialog is shown instead.
                                if (loginBean != null) {
                                    joinAssociation(bean.getId(), loginBean.getMemberId(), new ReactiveXListener() {
                                        @Override
                                        public void onJoinComplete(boolean success, String message) {
                                            // The toast shows the message returned with the result
                                            // whether or not the join succeeded. On success the
                                            // screen switches to joined mode and reloads without a
                                            // filter, so the new association appears in the joined
                                            // list.
                                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                            if (success) {
                                                isJoined = true;
                                                reload("");
                                            }
                                        }
                                    });
                                } else
                                    ((MainActivity) getActivity()).showLoginDialog("加入社团,请先登录?");
                            }
                        });
                    }
                }
            };
            recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.w(TAG, "onItemClick: view:" + view);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recommendList.setLayoutManager(layoutManager);
            recommendList.clearAnimation();
            recommendList.setItemAnimator(null);
            recommendList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            recommendList.setAdapter(recommendAdapter);

            recommendList.addItemDecoration(
                    new RecyclerViewItemDecoration(10, 20, 0, 0));
        }
    }

    /**
     * Requests the associations the member has joined, filtered by keyWord when it is non-empty. A
     * response code other than 1 only stops the spinner and leaves joinList unchanged.
     */
    private void joinedAssociation(int memberId, int virtue, String keyWord) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        if (!TextUtils.isEmpty(keyWord))
            map.put("keyWord", keyWord);
        reactiveX(apiService.joined(Utils.convertMapToBody(map)),
                new BaseObserver<PageInfoResData<AssociationBean>>() {
                    @Override
                    public void onNext(ApiResponse<PageInfoResData<AssociationBean>> apiResponse) {
                        Log.d(TAG, "joinedAssociation onNext:" + apiResponse);
                        if (swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                        if (apiResponse.code == 1) {
                            joinList = apiResponse.data.getPageInfo().getList();
                            if (joinedAdapter != null)
                                joinedAdapter.setNewData(joinList);
                            // Nothing joined yet: fall back to the recommendation list. A search
                            // that matches none of the joined associations stays in joined mode.
                            if (joinList.size() == 0 && TextUtils.isEmpty(keyWord)) {
                                isJoined = false;
                                // With isJoined now false, reload requests recommendations and
                                // shows that group. This cannot loop, because recommendation mode
                                // never calls back into this method.
                                reload("");
                            }
                        }
                    }
                });
    }

    /**
     * Requests the activities this member can take part in. Code 1 with rows shows the list and
     * updates the adapter. Code 1 with no rows, or code 0, shows the activity empty layout
     * instead. Any other code changes nothing.
     */
    private void participableAct(int memberId) {
        AssociationReqInfo reqInfo = new AssociationReqInfo();
        reqInfo.setMemberId(memberId);
        reactiveX(apiService.participable(reqInfo.convertMapToBody()),
                new BaseObserver<PageInfoResData<ActDetailBean>>() {
                    @Override
                    public void onNext(ApiResponse<PageInfoResData<ActDetailBean>> apiResponse) {
                        Log.d(TAG, "participableAct onNext:" + apiResponse);
                        if (swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                        if (apiResponse.code == 1) {
                            actList = apiResponse.data.getPageInfo().getList();
                            if (actList.size() == 0) {
                                unionActList.setVisibility(View.GONE);
                                actEmptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                unionActList.setVisibility(View.VISIBLE);
                                actEmptyLayout.setVisibility(View.GONE);
                                if (actAdapter != null)
                                    actAdapter.setNewData(actList);
                            }
                        } else if (apiResponse.code == 0) {
                            unionActList.setVisibility(View.GONE);
                            actEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick(R.id.searchTv)
    public void onViewClicked() {
        searchTv.setFocusable(true);
        searchTv.setFocusableInTouchMode(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        Log.d(TAG, "onDetach");
        if (INSTANCE != null)
            INSTANCE = null;
    }

    @OnClick(R.id.textView2)
    public void onViewClick() {
        reload();
    }
}
