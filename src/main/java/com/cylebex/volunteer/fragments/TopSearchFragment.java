/*
 * Shows a searchable ranking of either teams or individual members, switching between two
 * RecyclerViews with a pair of tab buttons. initView sets up the search field and one adapter per
 * list. Pressing the keyboard's search action or switching tabs calls loadData, which sends a
 * request sorted by hours with the current keyword and, when the response arrives, replaces the
 * visible list's data. checkedId decides which list is shown and which endpoint is called, and it
 * starts on the team tab. keyWord is shared by the search handler and loadData and is reset to
 * empty after each response.
 */
package com.cylebex.volunteer.fragments;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.AssociationBean;
import com.cylebex.volunteer.base.service.beans.InfoReqInfo;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.service.beans.SortsBean;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

//"服务排行搜索" 界面
public class TopSearchFragment extends BaseFragment {
    /**
     * Set by getInstance and cleared in onDetach, so a new fragment is created once the old one
     * detaches.
     */
    private static TopSearchFragment INSTANCE;
    private static final String TAG = TopSearchFragment.class.getSimpleName();
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tab_person)
    Button tabPerson;
    @BindView(R.id.tab_team)
    Button tabTeam;
    @BindView(R.id.tab_layout)
    ConstraintLayout tabLayout;
    @BindView(R.id.searchTv)
    EditText searchTv;

    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.search_layout)
    ConstraintLayout searchLayout;
    @BindView(R.id.top_layout)
    ConstraintLayout topLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.recycler_team)
    RecyclerView recyclerTeam;
    @BindView(R.id.recycler_person)
    RecyclerView recyclerPerson;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    /**
     * Created once in initView. The null checks there keep a later initView call from building
     * another adapter or adding another item decoration.
     */
    private MainAdapter mAdapterTeam;
    /**
     * Backing list for the team adapter. loadData replaces this reference with the list from each
     * response.
     */
    private List<AssociationBean> list = new ArrayList<>();
    private MainAdapter mAdapterPerson;
    private List<MemberDetailBean> listMember = new ArrayList<>();
    /**
     * Id of the selected tab. loadData only acts on tab_team or tab_person, so the field must hold
     * one of those two.
     */
    private int checkedId = R.id.tab_team;
    /**
     * Added to the zero-based adapter position to give one-based rank numbers.
     */
    private static int RANK_OFFSET = 1;
    /**
     * Search keyword sent with the next request, where empty means no filter. The search action
     * sets it and each response resets it to empty.
     */
    private String keyWord = "";

    /**
     * Creates the shared instance on the first call and returns that same instance until onDetach
     * clears it.
     */
    public static TopSearchFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TopSearchFragment();
        }
        return INSTANCE;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_top_search;
    }

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if (statusBarListener != null) {
            statusBarListener.setTranslucentForImageView(0);
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG, "onEditorAction:" + v + " actionId:" + actionId + " event:" + event);
                // Only IME_ACTION_SEARCH is handled. Any other editor action just falls through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reset first so that an empty query loads the unfiltered ranking instead of
                    // reusing the previous keyword.
                    keyWord = "";

                    //点击搜索按钮搜索的处理
                    String text = v.getText().toString();
                    Log.d(TAG, "search text:" + text);
                    // Making the field unfocusable drops the cursor along with the keyboard.
                    // Tapping the field runs onViewClicked(), which makes it focusable again.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                    v.clearFocus();
                    hideSoftInput();

                    // A non-empty query is stored and the field is cleared, so from then on the
                    // keyword lives only in keyWord. For example, typing "abc" sends keyWord
                    // "abc", while an empty field sends "".
                    if (!TextUtils.isEmpty(text)) {
                        keyWord = text;
                        searchTv.setText("");
                    }
                    loadData();
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // for it still runs.
                return false;
            }
        });

        // The screen opens with the search field focused and the soft keyboard showing.
        searchTv.setFocusable(true);
        searchTv.setFocusableInTouchMode(true);
        searchTv.requestFocus();
        showSoftInput(searchTv);

        if (mAdapterTeam == null) {
            mAdapterTeam = new MainAdapter(R.layout.item_top_horizontal, list) {
                @Override
                protected void convert(BaseViewHolder helper, Object ob) {
                    AssociationBean item = (AssociationBean) ob;
                    // Rank text is the adapter position plus RANK_OFFSET. For example, position 2
                    // shows "3".
                    helper.setText(R.id.sequence, "" + (helper.getAdapterPosition() + RANK_OFFSET));
                    helper.setText(R.id.title, "" + item.getName());
                    // Hours are shown with the 小时 suffix appended, so a value of 12 displays as
                    // "12小时".
                    helper.setText(R.id.date_tv, item.getHours() + "小时");
                    helper.setText(R.id.integral_tv, "" + item.getPoints());
                    RoundedImageView rv = helper.getView(R.id.icon);
                    GlideImageLoader.displayImage(item.getLogo(), false, rv);
                }
            };
            mAdapterTeam.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter,@NonNull View view, int position) {
                    getActivity();
                }
            });

            // Vertical list with the item animator removed, so data replaced by setNewInstance
            // shows up without change animations.
            LinearLayoutManager mgr = new LinearLayoutManager(getContext());
            mgr.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerTeam.setLayoutManager(mgr);
            recyclerTeam.clearAnimation();
            recyclerTeam.setItemAnimator(null);

            recyclerTeam.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

            recyclerTeam.setAdapter(mAdapterTeam);
            recyclerTeam.addItemDecoration(new RecyclerViewItemDecoration(10, 20, 10, 0));
        }

        if (mAdapterPerson == null) {
            mAdapterPerson = new MainAdapter(R.layout.item_top_horizontal, listMember) {
                @Override
                protected void convert(BaseViewHolder helper, Object ob) {
                    MemberDetailBean item = (MemberDetailBean) ob;
                    helper.setText(R.id.sequence, "" + (helper.getAdapterPosition() + RANK_OFFSET));
                    helper.setText(R.id.title, "" + item.getName());
                    helper.setText(R.id.date_tv, item.getHours() + "小时");
                    helper.setText(R.id.integral_tv, "" + item.getPoints());
                    // Member rows hide num_iv and num_tv. INVISIBLE, unlike GONE, keeps their
                    // space in the row.
                    helper.getView(R.id.num_iv).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.num_tv).setVisibility(View.INVISIBLE);
                    RoundedImageView rv = helper.getView(R.id.icon);
                    GlideImageLoader.displayImage(item.getAvatar(), false, rv);
                }
            };
            mAdapterPerson.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    getActivity();
                }
            });

            LinearLayoutManager mgr = new LinearLayoutManager(getContext());
            mgr.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerPerson.setLayoutManager(mgr);
            recyclerPerson.clearAnimation();
            recyclerPerson.setItemAnimator(null);

            recyclerPerson.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

            recyclerPerson.setAdapter(mAdapterPerson);
            recyclerPerson.addItemDecoration(new RecyclerViewItemDecoration(10, 20, 10, 0));
        }

        recyclerPerson.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int itemCount = recyclerView.getAdapter().getItemCount();

                RecyclerView.LayoutManager layoutManager3 = recyclerView.getLayoutManager();
                int total = layoutManager3.getItemCount();
                int childCount = layoutManager3.getChildCount();

                LinearLayoutManager layoutManager = null;
                int mFirst = -1;
                int mLast = -1;

                // Visible positions are read only when the layout manager is a
                // LinearLayoutManager. Otherwise both stay -1.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    mFirst = layoutManager.findFirstVisibleItemPosition();
                    mLast = layoutManager.findLastVisibleItemPosition();
                }
                Log.d(TAG, "recyclerPerson total:" + total);

            }
        });

    }

    @OnClick({R.id.tab_person, R.id.tab_team})
    public void onViewClicked(View view) {
        if (checkedId == view.getId()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tab_person:
                // The selected tab gets red_normal text and the _1 background, and the other tab
                // gets white text and the _2 background.
                tabPerson.setTextColor(getResources().getColor(R.color.red_normal));
                tabPerson.setBackgroundResource(R.mipmap.circle_left_1);

                tabTeam.setTextColor(getResources().getColor(R.color.white));
                tabTeam.setBackgroundResource(R.mipmap.circle_right_2);

                break;
            case R.id.tab_team:
                tabPerson.setTextColor(getResources().getColor(R.color.white));
                tabPerson.setBackgroundResource(R.mipmap.circle_left_2);

                tabTeam.setTextColor(getResources().getColor(R.color.red_normal));
                tabTeam.setBackgroundResource(R.mipmap.circle_right_1);

                break;
        }

        // checkedId is updated before loadData because loadData picks the endpoint and the visible
        // list from it.
        checkedId = view.getId();
        loadData();
    }

    /**
     * Builds a request with a single sort on the hours property plus the current keyword, then
     * fetches the ranking for the selected tab. At most one of the two branches below runs,
     * because checkedId holds a single id.
     */
    private void loadData() {
        InfoReqInfo info = new InfoReqInfo();
        List<SortsBean> sortsBeans = new ArrayList<>();
        SortsBean bean = new SortsBean();
        bean.setPropertyName("hours");
        sortsBeans.add(bean);
        info.setSorts(sortsBeans);

        // keyWord is copied into the request at this point, so clearing it later in the response
        // handler does not change this request.
        info.setKeyWord(keyWord);

        // The team list is shown as soon as the request starts. It keeps its previous data until
        // onNext hands the adapter the new list.
        if (checkedId == R.id.tab_team) {
            //团队上榜
            recyclerTeam.setVisibility(View.VISIBLE);
            recyclerPerson.setVisibility(View.GONE);
            reactiveX(apiService.associationRank(info.convertMapToBody()), new BaseObserver<PageInfoResData<AssociationBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<AssociationBean>> listApiResponse) {
                    super.onNext(listApiResponse);

                    Log.d(TAG, "onNext:" + listApiResponse);

                    // list is replaced by the response's page list, and setNewInstance then makes
                    // that list the adapter's data.
                    list = listApiResponse.data.getPageInfo().getList();
                    int top3 = list.size();

                    mAdapterTeam.setNewInstance(list);

                    // Cleared so that a later reload without a new search, such as a tab switch,
                    // is unfiltered.
                    keyWord = "";
                }
            });
        }

        // Mirrors the team branch, using the member endpoint, listMember and mAdapterPerson.
        if (checkedId == R.id.tab_person) {
            //个人上榜
            recyclerTeam.setVisibility(View.GONE);
            recyclerPerson.setVisibility(View.VISIBLE);
            reactiveX(apiService.memberRank(info.convertMapToBody()), new BaseObserver<PageInfoResData<MemberDetailBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<MemberDetailBean>> listApiResponse) {
                    super.onNext(listApiResponse);

                    Log.d(TAG, "onNext:" + listApiResponse);

                    listMember = listApiResponse.data.getPageInfo().getList();

                    mAdapterPerson.setNewInstance(listMember);

                    // Cleared for the same reason as in the team branch.
                    keyWord = "";
                }
            });
        }
    }

    @OnClick(R.id.searchTv)
    public void onViewClicked() {
        searchTv.setFocusable(true);
        searchTv.setFocusableInTouchMode(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }
}
