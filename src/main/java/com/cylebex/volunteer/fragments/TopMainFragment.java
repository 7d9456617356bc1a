/*
 * Shows a ranking screen with two tabs, teams and members, each loaded from the server sorted by
 * hours and optionally filtered by a search keyword. loadData clears the podium, builds the
 * request from checkedId and keyWord, and picks the matching endpoint and list. Its observer takes
 * the first three results off the list for the podium views through initTop3, and passes the rest
 * to that tab's adapter. On the member tab, the logged-in member's own entry is pulled out of the
 * list first and handed to the sticky decoration. Tab taps and the keyboard search action both end
 * in loadData.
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
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.service.beans.SortsBean;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.StickyDecoration;
import com.cylebex.volunteer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TopMainFragment extends BaseFragment {
    private final static String TAG = TopMainFragment.class.getSimpleName();
    /**
     * Cached single instance handed out by getInstance. onDetach sets it back to null, so the next
     * call builds a fresh fragment.
     */
    private static TopMainFragment INSTANCE;
    /**
     * Shared by both adapters, so the rows continue numbering after the three podium places.
     */
    private static int RANK_OFFSET = 4;
    @BindView(R.id.top1_cv)
    RoundedImageView top1Cv;
    @BindView(R.id.top1_layer)
    LinearLayout top1Layer;
    @BindView(R.id.top2_cv)
    RoundedImageView top2Cv;
    @BindView(R.id.top2_layer)
    LinearLayout top2Layer;
    @BindView(R.id.top3_cv)
    RoundedImageView top3Cv;
    @BindView(R.id.top3_layer)
    LinearLayout top3Layer;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.tab_layout)
    ConstraintLayout tabLayout;

    @BindView(R.id.top_layout)
    ConstraintLayout topLayout;
    @BindView(R.id.personIv)
    Button personIv;
    @BindView(R.id.teamIv)
    Button teamIv;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.integral1)
    TextView integral1;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.integral2)
    TextView integral2;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.integral3)
    TextView integral3;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.top_bg_iv)
    ImageView topBgIv;
    @BindView(R.id.recycler_team)
    RecyclerView recyclerTeam;
    @BindView(R.id.recycler_person)
    RecyclerView recyclerPerson;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.titleTv)
    TextView titleTv;
    private MainAdapter mAdapterTeam;
    private MainAdapter mAdapterPerson;
    private AssociationBean bean1;
    private AssociationBean bean2;
    private AssociationBean bean3;
    /**
     * Replaced by the list from each team response. The three podium entries are removed from it
     * before it reaches mAdapterTeam.
     */
    private List<AssociationBean> listTeam = new ArrayList<>();
    /**
     * Replaced by the list from each member response. The owner and podium entries are removed
     * from it, and a placeholder may be appended.
     */
    private List<MemberDetailBean> listMember = new ArrayList<>();
    private MemberDetailBean detailBean1;
    private MemberDetailBean detailBean2;
    private MemberDetailBean detailBean3;
    /**
     * Added to recyclerPerson only. Each member response sets its object to the logged-in member's
     * entry, or to null when that member is not in the results.
     */
    private StickyDecoration decoration = new StickyDecoration();
    /**
     * Holds the id of the selected tab button and starts on the team tab. loadData reads it to
     * pick the endpoint, and each observer compares against it to drop replies for a tab that is
     * no longer selected.
     */
    private int checkedId = R.id.teamIv;
    /**
     * Logged-in member's own entry from the latest member response, or null when it is absent or
     * nobody is logged in.
     */
    private MemberDetailBean ownerBean;
    /**
     * Filter sent with the next request. Both observers clear it after a reply, so a later tab
     * switch loads unfiltered.
     */
    private String keyWord = "";

    /**
     * Lazily creates the fragment and then returns that same object until onDetach clears the
     * field.
     */
    public static TopMainFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TopMainFragment();
        }
        return INSTANCE;
    }

    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        // The listener may be unset, in which case only the base class styling applies.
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
        // The first load runs with the default team tab and an empty keyword.
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
        //添加软键盘搜索事件监听
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG, "onEditorAction:" + v + " actionId:" + actionId + " event:" + event);
                // Other editor actions fall through. The method returns false in every case, so
                // the event is not reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Cleared first, so submitting an empty field reloads the current tab without
                    // a filter.
                    keyWord = "";
                    String s = v.getText().toString();
                    Log.d(TAG, "search text:" + s);
                    // Focus is taken away so the keyboard closes on submit. Once it is hidden the
                    // field is focusable in touch mode again, so a later tap can focus it.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                    v.clearFocus();
                    hideSoftInput();
                    v.setFocusableInTouchMode(true);
                    // Non-empty text becomes the keyword and the field is emptied. For example,
                    // submitting "abc" sends keyWord "abc" to loadData, and the reply then resets
                    // it to "".
                    if (!TextUtils.isEmpty(s)) {
                        keyWord = s;
                        searchTv.setText("");
                    }
                    loadData();
                }
                return false;
            }
        });

        // The null checks keep the adapters, layout managers and item decorations from being
        // created and added twice if initView runs again on the same instance.
        if (mAdapterTeam == null) {
            mAdapterTeam = new MainAdapter(R.layout.item_top_horizontal, listTeam) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, Object item) {
                    // The cast holds because this adapter is only ever given listTeam, which holds
                    // AssociationBean entries.
                    AssociationBean bean = (AssociationBean) item;
                    // The sequence number is the adapter position plus RANK_OFFSET. The first three
                    // are on the podium, so with RANK_OFFSET at 4 the row at position 0 shows "4".
                    helper.setText(R.id.sequence, "" + (helper.getAbsoluteAdapterPosition() + RANK_OFFSET));
                    helper.setText(R.id.title, "" + bean.getName());
                    helper.setText(R.id.date_tv, "" + bean.getHours() + "小时");
                    helper.setText(R.id.integral_tv, "" + bean.getPoints());
                    RoundedImageView icon = helper.getView(R.id.icon);
                    GlideImageLoader.displayImage(bean.getLogo(), false, icon);
                }
            };
            mAdapterTeam.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    getActivity();
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerTeam.setLayoutManager(manager);
            recyclerTeam.clearAnimation();
            // With no item animator, rows swap in place when setNewInstance replaces the whole
            // list.
            recyclerTeam.setItemAnimator(null);
            recyclerTeam.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
            recyclerTeam.setAdapter(mAdapterTeam);
            recyclerTeam.addItemDecoration(new RecyclerViewItemDecoration(10,20,10,0));
        }
        if (mAdapterPerson == null) {
            // Same row layout as the team list. Member rows show the avatar and hide the date and
            // count views, so only rank, name and points remain visible.
            mAdapterPerson = new MainAdapter(R.layout.item_top_horizontal, listMember) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, Object item) {
                    MemberDetailBean bean = (MemberDetailBean) item;
                    helper.setText(R.id.sequence, "" + (helper.getAbsoluteAdapterPosition() + RANK_OFFSET));
                    helper.setText(R.id.title, "" + bean.getName());
                    helper.setText(R.id.date_tv, "" + bean.getHours() + "小时");
                    helper.setText(R.id.integral_tv, "" + bean.getPoints());
                    helper.getView(R.id.date_iv).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.date_tv).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.num_iv).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.num_tv).setVisibility(View.INVISIBLE);
                    RoundedImageView icon = helper.getView(R.id.icon);
                    GlideImageLoader.displayImage(bean.getAvatar(), false, icon);
                    // getLoginBean can return null when nobody is logged in, and this check guards
                    // the member id comparison against that.
                    if (getLoginBean() != null) {
                        if (bean.getId() == getLoginBean().getMemberId()) {
                            Log.d(TAG, "holder:" + helper);
                        }
                    }
                }
            };
            mAdapterPerson.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    getActivity();
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerPerson.setLayoutManager(manager);
            recyclerPerson.clearAnimation();
            recyclerPerson.setItemAnimator(null);
            recyclerPerson.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
            recyclerPerson.setAdapter(mAdapterPerson);
            // The spacing decoration is added before the sticky one, so it is applied first.
            recyclerPerson.addItemDecoration(new RecyclerViewItemDecoration(0, Utils.dpToPx(10),10,0));
            recyclerPerson.addItemDecoration(decoration);
        }

        // Captures the tab selected when the views are built. Later tab changes update checkedId
        // itself.
        final int id = checkedId;
        recyclerPerson.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Counts come from the layout manager. getChildCount covers only the laid-out
                // children, not the whole list.
                int i = recyclerView.getLayoutManager().getItemCount();
                int childCount = recyclerView.getLayoutManager().getChildCount();
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPos = lm.findFirstVisibleItemPosition();
                    int lastPos = lm.findLastVisibleItemPosition();
                }

                // last visible child
                View view = recyclerView.getChildAt(childCount-1);
                // When no child is laid out, childCount is 0 and getChildAt(-1) returns null, so
                // the method returns early.
                if (view == null) {
                    return ;
                }

                TextView titleTv = view.findViewById(R.id.title);
                String s = "";
                // Rows built from item_top_horizontal carry a title view, but any other child
                // would yield null here and leave s empty.
                if (titleTv != null) {
                    s = titleTv.getText().toString();
                }
            }
        });
    }

    /**
     * Copies any non-null podium bean into its slot's name, points, hours and image views. A null
     * slot is left as it is, which after resetTop3 means the cleared values.
     */
    private void initTop3() {
        if (bean1 != null) {
            name1.setText("" + bean1.getName());
            integral1.setText("" + bean1.getPoints());
            // Hours are shown with the "小时" suffix. For example, 12 becomes "12小时".
            time1.setText(bean1.getHours() + "小时");
            GlideImageLoader.displayImage(bean1.getLogo(), false, top1Cv);
        }
        if (bean2 != null) {
            name2.setText("" + bean2.getName());
            integral2.setText("" + bean2.getPoints());
            time2.setText(bean2.getHours() + "小时");
            GlideImageLoader.displayImage(bean2.getLogo(), false, top2Cv);
        }
        if (bean3 != null) {
            name3.setText("" + bean3.getName());
            integral3.setText("" + bean3.getPoints());
            time3.setText(bean3.getHours() + "小时");
            GlideImageLoader.displayImage(bean3.getLogo(), false, top3Cv);
        }

        // The member beans are written after the team beans, so they would win if both were set.
        // resetTop3 in loadData keeps only one group non-null at a time.
        if (detailBean1 != null) {
            name1.setText("" + detailBean1.getName());
            integral1.setText("" + detailBean1.getPoints());
            time1.setText(detailBean1.getHours() + "小时");
            GlideImageLoader.displayImage(detailBean1.getAvatar(), false, top1Cv);
        }
        if (detailBean2 != null) {
            name2.setText("" + detailBean2.getName());
            integral2.setText("" + detailBean2.getPoints());
            time2.setText(detailBean2.getHours() + "小时");
            GlideImageLoader.displayImage(detailBean2.getAvatar(), false, top2Cv);
        }
        if (detailBean3 != null) {
            name3.setText("" + detailBean3.getName());
            integral3.setText("" + detailBean3.getPoints());
            time3.setText(detailBean3.getHours() + "小时");
            GlideImageLoader.displayImage(detailBean3.getAvatar(), false, top3Cv);
        }
    }

    /**
     * Clears both podium groups, so a new response starts from empty slots. Each slot shows an
     * empty name, "0" points and "0小时", and -1 is passed in place of an image source. It runs at
     * the start of every loadData, before any request is sent.
     */
    private void resetTop3() {
        bean1 = bean2 = bean3 = null;
        detailBean1 = detailBean2 = detailBean3 = null;
        name1.setText("");
        integral1.setText("0");
        time1.setText("0小时");
        GlideImageLoader.displayImage(-1, false, top1Cv);
        name2.setText("");
        integral2.setText("0");
        time2.setText("0小时");
        GlideImageLoader.displayImage(-1, false, top2Cv);
        name3.setText("");
        integral3.setText("0");
        time3.setText("0小时");
        GlideImageLoader.displayImage(-1, false, top3Cv);
    }

    /**
     * Restyles the two buttons so the tapped one shows red text on the "_1" background, and the
     * other shows white text on the "_2" background.
     */
    @OnClick({R.id.personIv, R.id.teamIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personIv:
                personIv.setTextColor(getResources().getColor(R.color.red_normal));
                personIv.setBackgroundResource(R.mipmap.circle_left_1);
                teamIv.setTextColor(getResources().getColor(R.color.white));
                teamIv.setBackgroundResource(R.mipmap.circle_right_2);
                break;
            case R.id.teamIv:
                personIv.setTextColor(getResources().getColor(R.color.white));
                personIv.setBackgroundResource(R.mipmap.circle_left_2);
                teamIv.setTextColor(getResources().getColor(R.color.red_normal));
                teamIv.setBackgroundResource(R.mipmap.circle_right_1);
                break;
            default:
                break;
        }
        // Tapping the tab that is already selected only restyles. A change stores the new id and
        // reloads, which also resets the podium.
        if (checkedId != view.getId()) {
            checkedId = view.getId();
            loadData();
        }
    }

    /**
     * Shows only the selected tab's recycler, then requests that tab's ranking. The podium and
     * list are filled only when the reply arrives, so the cleared podium stays visible until then.
     */
    private void loadData() {
        resetTop3();
        InfoReqInfo params = new InfoReqInfo();
        List<SortsBean> sort = new ArrayList<>();
        SortsBean sortsBean = new SortsBean();
        // A single sort entry on the "hours" property. No direction is set here, so the order is
        // whatever SortsBean and the server default to.
        sortsBean.setPropertyName("hours");
        sort.add(sortsBean);
        params.setSorts(sort);
        params.setKeyWord(keyWord);
        // checkedId holds one id, so at most one of these flags is true and only one request is
        // sent per call.
        boolean isTeam = checkedId == R.id.teamIv;
        boolean isPerson = checkedId == R.id.personIv;
        Log.d(TAG, "loadData isTeam:" + isTeam + " isPerson:" + isPerson);
        if (isTeam) {
            recyclerTeam.setVisibility(View.VISIBLE);
            recyclerPerson.setVisibility(View.GONE);

            // The request body is built from params, which holds the sort list and keyword. The
            // observer's onNext is where the results are applied.
            reactiveX(apiService.associationRank(params.convertMapToBody()), new BaseObserver<PageInfoResData<AssociationBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<AssociationBean>> response) {
                    super.onNext(response);
                    Log.d(TAG, "onNext:" + response);
                    // A reply for a tab that is no longer selected is dropped.
                    if (checkedId != R.id.teamIv) {
                        return;
                    }
                    // The response list itself becomes listTeam. The removals below therefore
                    // change the same list that setNewInstance hands to the adapter.
                    listTeam = response.data.getPageInfo().getList();
                    int count = listTeam.size();
                    // The first three results are moved out of the list onto the podium, and the
                    // adapter gets only the rest. For example, 10 results give bean1 to bean3 and
                    // 7 rows. With 2 results, bean3 stays null and its slot keeps the values
                    // resetTop3 wrote.
                    if (count >= 3) {
                        bean1 = listTeam.remove(0);
                        bean2 = listTeam.remove(0);
                        bean3 = listTeam.remove(0);
                    } else if (count == 2) {
                        bean1 = listTeam.remove(0);
                        bean2 = listTeam.remove(0);
                    } else if (count == 1) {
                        bean1 = listTeam.remove(0);
                    }
                    initTop3();
                    // The adapter receives the shortened list, so its first row is the
                    // fourth-ranked team. This matches the RANK_OFFSET numbering.
                    mAdapterTeam.setNewInstance(listTeam);
                    // Cleared only after a reply reaches this point. A reply dropped for a
                    // switched tab leaves the keyword set for the next load.
                    keyWord = "";
                }
            });
        }
        if (isPerson) {
            recyclerTeam.setVisibility(View.GONE);
            recyclerPerson.setVisibility(View.VISIBLE);

            reactiveX(apiService.memberRank(params.convertMapToBody()), new BaseObserver<PageInfoResData<MemberDetailBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<MemberDetailBean>> response) {
                    super.onNext(response);
                    Log.d(TAG, "onNext:" + response);
                    if (checkedId != R.id.personIv) {
                        return;
                    }
                    listMember = response.data.getPageInfo().getList();
                    LoginBean loginBean = getLoginBean();
                    // -1 stands for no logged-in member, and the loop below never matches while it
                    // holds.
                    int id = -1;
                    if (loginBean != null) {
                        id = loginBean.getMemberId();
                    }
                    List<MemberDetailBean> removeList = new ArrayList<>();
                    // The previous owner and sticky object are cleared, so a result without the
                    // owner shows no sticky entry.
                    ownerBean = null;
                    decoration.setObject(null);
                    // Matches are collected first and removed after the loop, because removing
                    // from listMember while the for-each iterates it would throw
                    // ConcurrentModificationException.
                    for (MemberDetailBean bean : listMember) {
                        if (id != -1 && bean.getId() == id) {
                            ownerBean = bean;
                            removeList.add(bean);
                        }
                    }
                    for (MemberDetailBean bean : removeList) {
                        listMember.remove(bean);
                    }

                    // Counted after the owner is removed, so the owner never takes a podium place.
                    // For example, 5 results with the owner at index 1 leave 4: three go to the
                    // podium and one becomes a row.
                    int count = listMember.size();
                    if (count >= 3) {
                        detailBean1 = listMember.remove(0);
                        detailBean2 = listMember.remove(0);
                        detailBean3 = listMember.remove(0);
                    } else if (count == 2) {
                        detailBean1 = listMember.remove(0);
                        detailBean2 = listMember.remove(0);
                    } else if (count == 1) {
                        detailBean1 = listMember.remove(0);
                    }
                    initTop3();

                    // When the owner was found, the decoration gets that entry and an empty
                    // MemberDetailBean is appended. Continuing the example above, the adapter then
                    // receives 2 rows: the remaining member plus the placeholder.
                    if (ownerBean != null) {
                        Log.d(TAG, "stick send OBJ:");
                        decoration.setObject(ownerBean);
                        listMember.add(new MemberDetailBean());   //占位
                    }
                    // Assigned after every removal and append, so the adapter sees the list
                    // without the podium and owner entries, plus the placeholder when there is
                    // one.
                    mAdapterPerson.setNewInstance(listMember);
                    keyWord = "";
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the cached instance makes getInstance create a new fragment after this one is
        // detached.
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }

    @Override
    protected int getContentId() {
        // Supplies the layout that the BindView fields above are bound to, so each bound id has to
        // exist in it.
        return R.layout.fragment_top_backup;
    }

    @OnClick(R.id.searchTv)
    public void onViewClicked() {
        // Tapping the search field opens the separate search fragment. The keyboard search action
        // above filters this list in place.
        switchFragment(TopSearchFragment.getInstance(), false);
    }
}
