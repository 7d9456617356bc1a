/*
 * Shows a ranking screen with a two-button toggle between a team ranking and a member ranking.
 * Each load clears the three podium slots and builds a request sorted on "hours" with the current
 * keyword. It then sends the rank call for the selected tab. The reply moves its first entries, up
 * to three, onto the podium and hands the rest to that tab's RecyclerView adapter. checkedId is
 * the shared state: the buttons set it, loadData reads it to choose the call and the visible list,
 * and each reply checks it again so a late result for the other tab is dropped.
 */
package com.cylebex.volunteer.fragments;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.cylebex.volunteer.utils.StickyDecoration;
import com.cylebex.volunteer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TopSecondFragment extends BaseFragment {
    private static final String TAG = TopSecondFragment.class.getSimpleName();

    /**
     * Shared instance handed out by getInstance and set back to null in onDetach.
     */
    private static TopSecondFragment INSTANCE = null;

    @BindView(R.id.top_layer)
    ImageView topLayer;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.personIv)
    Button personIv;
    @BindView(R.id.teamIv)
    Button teamIv;
    @BindView(R.id.top_bg_iv)
    ImageView topBgIv;
    @BindView(R.id.top1_cv)
    RoundedImageView top1Cv;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.integral1)
    TextView integral1;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.top1_layer)
    LinearLayout top1Layer;
    @BindView(R.id.top2_cv)
    RoundedImageView top2Cv;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.integral2)
    TextView integral2;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.top2_layer)
    LinearLayout top2Layer;
    @BindView(R.id.top3_cv)
    RoundedImageView top3Cv;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.integral3)
    TextView integral3;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.top3_layer)
    LinearLayout top3Layer;
    @BindView(R.id.recyclerTeam)
    RecyclerView recyclerTeam;
    @BindView(R.id.recyclerPerson)
    RecyclerView recyclerPerson;
    @BindView(R.id.rv_layout)
    LinearLayout rvLayout;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    private AssociationBean bean1;
    private AssociationBean bean2;
    private AssociationBean bean3;
    private MemberDetailBean detailBean1;
    private MemberDetailBean detailBean2;
    private MemberDetailBean detailBean3;
    private MainAdapter mAdapterTeam;
    private MainAdapter mAdapterPerson;
    private List<AssociationBean> listTeam = new ArrayList<>();
    private List<MemberDetailBean> listMember = new ArrayList<>();


    /**
     * Added to the holder's adapter position to build the sequence label. The first three are on
     * the podium, so position 0 shows "4" and position 2 shows "6". It is static, so every
     * instance shares it.
     */
    private static int RANK_OFFSET = 4;
    /**
     * Id of the selected tab button, starting on the team tab. loadData and both reply handlers
     * compare against it, and onViewClicked is the only code here that changes it.
     */
    private int checkedId = R.id.teamIv;
    /**
     * Sent as the keyword of every rank request, and set back to the empty string after each reply
     * that is handled.
     */
    private String keyWord = "";

    /**
     * Creates the instance on the first call and returns that same object on later calls until
     * onDetach clears the field.
     */
    public static TopSecondFragment getInstance() {
        if (INSTANCE == null)
            INSTANCE = new TopSecondFragment();
        return INSTANCE;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_top_second;
    }

    /**
     * The listener call is skipped when no statusBarListener is set, so the base styling from
     * super still applies on its own.
     */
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

    /**
     * The first load shows the team ranking, because checkedId starts at R.id.teamIv.
     */
    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    /**
     * Each adapter and its RecyclerView setup sit behind a null check, so a repeated initView
     * keeps the existing adapters and does not add their decorations a second time.
     */
    @Override
    public void initView() {
        super.initView();

        if (mAdapterTeam == null) {
            // Team rows show the rank label, name, hours with the "小时" suffix, points and the
            // logo. The adapter is built on listTeam, which each reply later replaces through
            // setNewInstance.
            mAdapterTeam = new MainAdapter(R.layout.item_top_horizontal, listTeam) {
                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    AssociationBean bean = (AssociationBean) item;
                    // The label comes from the adapter position, not from any field of the bean,
                    // so it always counts from RANK_OFFSET upward.
                    String sequence = (RANK_OFFSET + holder.getAbsoluteAdapterPosition()) + "";
                    holder.setText(R.id.sequence, sequence);
                    holder.setText(R.id.title, bean.getName() + "");
                    holder.setText(R.id.date_tv, bean.getHours() + "小时");
                    holder.setText(R.id.integral_tv, bean.getPoints() + "");


                    RoundedImageView rvImg = holder.getView(R.id.icon);
                    GlideImageLoader.displayImage(bean.getLogo(), false, rvImg);
                }
            };
            mAdapterTeam.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    getActivity();
                }
            });

            // A null item animator means that replacing the list on each reply redraws the rows
            // without any change animation.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerTeam.setLayoutManager(mLayoutManager);
            recyclerTeam.clearAnimation();
            recyclerTeam.setItemAnimator(null);
            recyclerTeam.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            recyclerTeam.setAdapter(mAdapterTeam);
            recyclerTeam.addItemDecoration(new RecyclerViewItemDecoration(10, 20, 10, 0));
        }

        if (mAdapterPerson == null) {
            // Member rows use the same layout as team rows. The hours text is filled but then
            // hidden together with date_iv, num_iv and num_tv, so only the label, name, points and
            // avatar stay visible.
            mAdapterPerson = new MainAdapter(R.layout.item_top_horizontal, listMember) {
                @Override
                protected void convert(BaseViewHolder holder, Object item) {
                    MemberDetailBean bean = (MemberDetailBean) item;
                    String sequence = (RANK_OFFSET + holder.getAbsoluteAdapterPosition()) + "";
                    holder.setText(R.id.sequence, sequence);
                    holder.setText(R.id.title, bean.getName() + "");
                    holder.setText(R.id.date_tv, bean.getHours() + "小时");
                    holder.setText(R.id.integral_tv, bean.getPoints() + "");
                    holder.getView(R.id.date_iv).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.date_tv).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.num_iv).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.num_tv).setVisibility(View.INVISIBLE);

                    RoundedImageView rvImg = holder.getView(R.id.icon);
                    GlideImageLoader.displayImage(bean.getAvatar(), false, rvImg);
                    // The null check on getLoginBean avoids a crash when nobody is logged in. A
                    // match with the logged-in member id only writes a log entry.
                    if (getLoginBean() != null && bean.getId() == getLoginBean().getMemberId()) {
                        Log.d(TAG, "holder:" + holder);
                    }
                }
            };
            mAdapterPerson.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    getActivity();
                }
            });

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerPerson.setLayoutManager(mLayoutManager);
            recyclerPerson.clearAnimation();
            recyclerPerson.setItemAnimator(null);
            recyclerPerson.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            recyclerPerson.setAdapter(mAdapterPerson);
            recyclerPerson.addItemDecoration(new RecyclerViewItemDecoration(0, Utils.dpToPx(10), 10, 0));
            recyclerPerson.addItemDecoration(new StickyDecoration());
        }

        final int selectTabType = checkedId;
        // Only the member list gets this listener. It is added each time initView runs, outside
        // the null-checked blocks above.
        recyclerPerson.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            /**
             * Logs the title of the last visible child after each scroll.
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.getLayoutManager().getItemCount();
                int childCount = recyclerView.getLayoutManager().getChildCount();
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.findFirstVisibleItemPosition();
                    layoutManager.findLastVisibleItemPosition();
                }
                // With no children on screen, childCount - 1 is -1 and ViewGroup.getChildAt
                // returns null, which the check below turns into a log entry and an early return.
                View lastView = recyclerView.getChildAt(childCount - 1);
                if (lastView == null) {
                    Log.e(TAG, "onScrolled lastView is null position:" + (childCount - 1));
                    return;
                }

                TextView textView = lastView.findViewById(R.id.title);
                // A child without a title view logs an empty title.
                String titleStr = textView != null ? textView.getText().toString() : "";
                Log.e(TAG, "onScrolled lastView title:" + titleStr);
            }
        });
    }

    /**
     * Fills the podium from whichever bean set is non-null. Because loadData calls resetTop3 first,
     * only one set is filled per load. If both were set, the member values, written second, would
     * win.
     */
    private void initTop3() {
        if (bean1 != null) {
            name1.setText(bean1.getName() + "");
            integral1.setText(bean1.getPoints() + "");
            time1.setText(bean1.getHours() + "小时");
            GlideImageLoader.displayImage(bean1.getLogo(), false, top1Cv);
        }
        if (bean2 != null) {
            name2.setText(bean2.getName() + "");
            integral2.setText(bean2.getPoints() + "");
            time2.setText(bean2.getHours() + "小时");
            GlideImageLoader.displayImage(bean2.getLogo(), false, top2Cv);
        }
        if (bean3 != null) {
            name3.setText(bean3.getName() + "");
            integral3.setText(bean3.getPoints() + "");
            time3.setText(bean3.getHours() + "小时");
            GlideImageLoader.displayImage(bean3.getLogo(), false, top3Cv);
        }
        if (detailBean1 != null) {
            name1.setText(detailBean1.getName() + "");
            integral1.setText(detailBean1.getPoints() + "");
            time1.setText(detailBean1.getHours() + "小时");
            GlideImageLoader.displayImage(detailBean1.getAvatar(), false, top1Cv);
        }
        if (detailBean2 != null) {
            name2.setText(detailBean2.getName() + "");
            integral2.setText(detailBean2.getPoints() + "");
            time2.setText(detailBean2.getHours() + "小时");
            GlideImageLoader.displayImage(detailBean2.getAvatar(), false, top2Cv);
        }
        if (detailBean3 != null) {
            name3.setText(detailBean3.getName() + "");
            integral3.setText(detailBean3.getPoints() + "");
            time3.setText(detailBean3.getHours() + "小时");
            GlideImageLoader.displayImage(detailBean3.getAvatar(), false, top3Cv);
        }
    }

    /**
     * Clears all six podium beans, so initTop3 fills only the slots the next reply supplies. Each
     * slot is shown as an empty name, "0" points, "0小时" and the image loaded with -1 until that
     * reply arrives.
     */
    private void resetTop3() {
        bean1 = null;
        bean2 = null;
        bean3 = null;
        detailBean1 = null;
        detailBean2 = null;
        detailBean3 = null;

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
     * Both buttons are restyled for the clicked tab before the change check. A click on the tab
     * that is already selected therefore only re-applies the styling and does not reload.
     */
    @OnClick({R.id.personIv, R.id.teamIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teamIv: {
                personIv.setTextColor(getResources().getColor(R.color.white));
                personIv.setBackgroundResource(R.mipmap.circle_left_2);
                teamIv.setTextColor(getResources().getColor(R.color.red_normal));
                teamIv.setBackgroundResource(R.mipmap.circle_right_1);
                break;
            }
            case R.id.personIv: {
                personIv.setTextColor(getResources().getColor(R.color.red_normal));
                personIv.setBackgroundResource(R.mipmap.circle_left_1);
                teamIv.setTextColor(getResources().getColor(R.color.white));
                teamIv.setBackgroundResource(R.mipmap.circle_right_2);
                break;
            }
        }

        if (checkedId == view.getId()) return;
        checkedId = view.getId();
        loadData();
    }

    /**
     * Podium reset comes first, so the slots are empty while the request is pending. The request
     * carries a single sort on the "hours" property (no direction is set here) and the current
     * keyword.
     */
    private void loadData() {
        resetTop3();

        InfoReqInfo reqInfo = new InfoReqInfo();
        List<SortsBean> sorts = new ArrayList<>();
        SortsBean bean = new SortsBean();
        bean.setPropertyName("hours");
        sorts.add(bean);
        reqInfo.setSorts(sorts);
        reqInfo.setKeyWord(keyWord);
        // isPerson is only logged. The member branch below tests checkedId directly, and at most
        // one branch matches because checkedId holds one id.
        boolean isTeam = checkedId == R.id.teamIv;
        boolean isPerson = checkedId == R.id.personIv;
        Log.d(TAG, "loadData isTeam:" + isTeam + " isPerson:" + isPerson);
        if (isTeam) {
            // Lists are swapped before the call returns. The team list shows its previous rows
            // until the reply replaces them.
            recyclerTeam.setVisibility(View.VISIBLE);
            recyclerPerson.setVisibility(View.GONE);

            reactiveX(apiService.associationRank(reqInfo.convertMapToBody()), new BaseObserver<PageInfoResData<AssociationBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<AssociationBean>> response) {
                    super.onNext(response);
                    Log.d(TAG, "onNext:" + response);
                    // A reply for a tab that is no longer selected is dropped.
                    if (checkedId != R.id.teamIv) return;
                    // The field is replaced by the response list, which the adapter receives
                    // further down. The first entries are moved out to the podium. For example, 5
                    // results put 3 on the podium and 2 in the list. With 2 results, slot 3 keeps
                    // the resetTop3 values and the list is empty. With 0 results nothing is
                    // removed.
                    listTeam = response.data.getPageInfo().getList();
                    int size = listTeam.size();
                    if (size >= 3) {
                        bean1 = listTeam.remove(0);
                        bean2 = listTeam.remove(0);
                        bean3 = listTeam.remove(0);
                    } else if (size == 2) {
                        bean1 = listTeam.remove(0);
                        bean2 = listTeam.remove(0);
                    } else if (size == 1) {
                        bean1 = listTeam.remove(0);
                    }

                    initTop3();

                    // The adapter receives the response list with the podium entries already
                    // removed, so its first row carries label RANK_OFFSET, 4, right after the
                    // three podium slots.
                    mAdapterTeam.setNewInstance(listTeam);
                    // keyWord is cleared only when a reply is handled. A reply dropped by the tab
                    // check, or a failed call, leaves it unchanged for the next load.
                    keyWord = "";
                }
            });
        }
        if (checkedId == R.id.personIv) {
            // Mirrors the team branch: the member list is shown and the team list hidden before
            // memberRank is sent with the same request.
            recyclerTeam.setVisibility(View.GONE);
            recyclerPerson.setVisibility(View.VISIBLE);
            reactiveX(apiService.memberRank(reqInfo.convertMapToBody()), new BaseObserver<PageInfoResData<MemberDetailBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<MemberDetailBean>> response) {
                    super.onNext(response);
                    Log.d(TAG, "onNext:" + response);
                    // A late member reply after a switch to the team tab is ignored, so it cannot
                    // overwrite the team podium.
                    if (checkedId != R.id.personIv) return;
                    // Same split as the team handler. For example, 1 result sets only detailBean1,
                    // and podium slots 2 and 3 keep their reset values.
                    listMember = response.data.getPageInfo().getList();
                    int size = listMember.size();
                    if (size >= 3) {
                        detailBean1 = listMember.remove(0);
                        detailBean2 = listMember.remove(0);
                        detailBean3 = listMember.remove(0);
                    } else if (size == 2) {
                        detailBean1 = listMember.remove(0);
                        detailBean2 = listMember.remove(0);
                    } else if (size == 1) {
                        detailBean1 = listMember.remove(0);
                    }

                    initTop3();

                    // The member adapter receives the shortened list, so its first row is labelled
                    // 4.
                    mAdapterPerson.setNewInstance(listMember);
                    keyWord = "";
                }
            });
        }
    }

    /**
     * Clearing the shared instance makes the next getInstance call create a new fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (INSTANCE != null)
            INSTANCE = null;
    }

}
