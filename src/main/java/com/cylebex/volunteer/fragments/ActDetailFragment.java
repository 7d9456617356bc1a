/*
 * Shows the details of one volunteer activity and lets a logged-in member sign up for it. initView
 * reads the activity and its list position from the static bundle set by getInstance, requests the
 * full detail by id, and fills the header and text views through refreshView when the reply
 * arrives. The position's parity chooses the lower list: joined members three per row, or a grid
 * of team cards. The join button, and the handler message posted after an association check, both
 * end in joinAct. Because INSTANCE and mBundle are static, getInstance must be called before each
 * display so that initView reads the intended bundle.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylebex.volunteer.R;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.WeakHandler;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.beans.ActInfo;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ActBean;
import com.cylebex.volunteer.base.service.beans.ActDetailBean;
import com.cylebex.volunteer.base.service.beans.ActResData;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.AssociationBean;
import com.cylebex.volunteer.base.service.beans.AssociationReqInfo;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.MemberBean;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.views.CustomDialog;
import com.cylebex.volunteer.utils.Constants;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ActDetailFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.act_title)
    TextView actTitle;
    @BindView(R.id.act_num_tv)
    TextView actNumTv;
    @BindView(R.id.act_integral_tv)
    TextView actIntegralTv;
    @BindView(R.id.act_apply_tv)
    TextView actApplyTv;
    @BindView(R.id.act_layer)
    ConstraintLayout actLayer;
    @BindView(R.id.joined_title_tv)
    TextView joinedTitleTv;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.list_layer)
    ConstraintLayout listLayer;
    @BindView(R.id.deadline_tv)
    TextView deadlineTv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.bottom_layer)
    ConstraintLayout bottomLayer;
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.act_icon)
    RoundedImageView actIcon;
    @BindView(R.id.act_content_iv)
    ImageView actContentIv;
    @BindView(R.id.act_place_tv)
    TextView actPlaceTv;
    @BindView(R.id.act_place_iv)
    ImageView actPlaceIv;
    @BindView(R.id.act_integral_iv)
    ImageView actIntegralIv;
    @BindView(R.id.act_label_tv)
    TextView actLabelTv;
    @BindView(R.id.act_label_iv)
    ImageView actLabelIv;
    @BindView(R.id.act_date_tv)
    TextView actDateTv;
    @BindView(R.id.act_date_iv)
    ImageView actDateIv;
    @BindView(R.id.act_num_iv)
    ImageView actNumIv;
    @BindView(R.id.act_apply_iv)
    ImageView actApplyIv;
    @BindView(R.id.act_main_title)
    TextView actMainTitle;
    @BindView(R.id.act_main_text)
    TextView actMainText;
    @BindView(R.id.act_content_title)
    TextView actContentTitle;
    @BindView(R.id.act_content_text)
    TextView actContentText;
    @BindView(R.id.act_require_title)
    TextView actRequireTitle;
    @BindView(R.id.act_require_text)
    TextView actRequireText;
    @BindView(R.id.content_layer)
    NestedScrollView contentLayer;
    private static final int TYPE_PERSON = 1;
    private static final int TYPE_TEAM = 2;

    private static final String TAG = ActDetailFragment.class.getSimpleName();


    /**
     * Rebuilt on every initView; refreshView pushes member data into it only when layoutType is 0.
     */
    private MainAdapter mAdapter;
    /**
     * Shared single instance returned by getInstance; cleared in onDetach so the next call creates
     * a new fragment.
     */
    private static ActDetailFragment INSTANCE;
    /**
     * Static, so each getInstance call replaces the arguments of the one shared fragment instead
     * of storing them per instance.
     */
    private static Bundle mBundle;
    /**
     * Summary bean from the bundle; only its id is used, to request the full detail.
     */
    private ActBean actBean;
    /**
     * Starts empty so the member adapter has a list before the detail reply; refreshView replaces
     * it with the reply's members.
     */
    private List<MemberBean> memberBeans = new ArrayList<MemberBean>();
    /**
     * Null until the detail request succeeds; the place click, join button and handler message all
     * read it.
     */
    private ActDetailBean actDetailBean;
    /**
     * 0 selects the member list and 1 selects the team grid; refreshView reads it to decide
     * whether to swap in members.
     */
    private int layoutType;

    /**
     * Reuses the existing instance when there is one, but always replaces the stored bundle, so
     * the latest caller's arguments win.
     */
    public static ActDetailFragment getInstance(Bundle bundle) {
        if (INSTANCE == null) {
            INSTANCE = new ActDetailFragment();
        }
        mBundle = bundle;
        return INSTANCE;
    }

    @Override
    protected int getContentId() {
        return R.layout.act_detail;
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
    protected void refresh() {
        super.refresh();
        // Runs the full setup again, including a new detail request and a new adapter.
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        int index = -1;
        if (mBundle != null) {
             // A missing "position" key yields -1, which later falls back to the member list
             // layout.
             index = mBundle.getInt("position", -1);
             actBean = (ActBean)mBundle.getSerializable("bean");
        }
        if (actBean!= null){
            Log.d(TAG,"initView bean:"+actBean);
            // The reply is handled in the observer; refreshView reads mAdapter and layoutType,
            // which are assigned further down in this method.
            reactiveX(apiService.actDetail(actBean.getId()),new BaseObserver<ActResData>(){
                @Override
                public void onNext(ApiResponse<ActResData> t) {
                    super.onNext(t);
                    Log.d(TAG,"onNext response code:"+t.code);
                    // Only code 1 updates the screen; any other code is logged and leaves the
                    // views as they are.
                    if (t.code == 1){
                        Log.d(TAG,"data members:"+t.data.getActivity().getMembers());
                        actDetailBean = t.data.getActivity();
                        refreshView(actDetailBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
        layoutType = 0;
        if (index != -1) {
            // Even positions give the member list and odd positions give the grid, e.g. position 3
            // gives 3 % 2 = 1 (grid) and position 4 gives 0 (list).
            layoutType = index % 2;
        }
        Log.d(TAG, "initView index:" + index + " layoutType:" + layoutType);
        if (layoutType == 0) { //一行三个数据
            mAdapter = new MainAdapter(R.layout.item_custom_three, memberBeans) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {
                    MemberBean memberBean = (MemberBean) item;
                    // The "" prefix turns a null name into the text "null" rather than failing.
                    helper.setText(R.id.name, "" + memberBean.getName());
                    // Only the first association name is shown. A null or empty list shows an empty label.
                    String union  = memberBean.getAssociationName() != null && !memberBean.getAssociationName().isEmpty() ? memberBean.getAssociationName().get(0) : "";
                    helper.setText(R.id.union, "" + union);
                    GlideImageLoader.displayImage(memberBean.getAvatar(), false, helper.getView(R.id.icon));
                }
            };
        } else if (layoutType == 1) {
            // Each inner list becomes one card; its size sets how many cells the card holds, here
            // six in the first card and four in the second.
            List<List<ActInfo>> rows = new ArrayList<>();
            List<ActInfo> firstRow = new ArrayList<>();
            firstRow.add(new ActInfo());
            firstRow.add(new ActInfo());
            firstRow.add(new ActInfo());
            firstRow.add(new ActInfo());
            firstRow.add(new ActInfo());
            firstRow.add(new ActInfo());
            List<ActInfo> secondRow = new ArrayList<>();
            secondRow.add(new ActInfo());
            secondRow.add(new ActInfo());
            secondRow.add(new ActInfo());
            secondRow.add(new ActInfo());
            rows.add(firstRow);
            rows.add(secondRow);
            mAdapter = new MainAdapter(R.layout.item_act_grid, rows) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {
                    Log.w(TAG, "" + item.toString());
                    // The card label uses the holder's adapter position, so the first card shows
                    // "社团 0".
                    helper.setText(R.id.union_name, "社团 " + helper.getAdapterPosition());
                    GridLayout gridLayout = helper.getView(R.id.person_list);
                    if (gridLayout != null) {
                        // Holders are recycled, so old cells are cleared before new ones are
                        // added; without this, cells would pile up on each bind.
                        gridLayout.removeAllViews();
                        int pos = 0;
                        for (ActInfo cell : (ArrayList<ActInfo>) item) {
                            // The raw item is cast to a list of ActInfo because this adapter was
                            // built with rows of that type.
                            View itemView = mInflater.inflate(R.layout.item_grid, null);
                            RoundedImageView icon = itemView.findViewById(R.id.icon);
                            // Icons cycle through four palette resources by cell index, e.g. cell
                            // 5 gives 5 % 4 = 1 and loads ic_palette_01; getIdentifier returns 0
                            // when no such resource exists.
                            icon.setImageResource(getContext().getResources().getIdentifier("ic_palette_0" + (pos % 4), "mipmap", getContext().getPackageName()));
                            TextView title = itemView.findViewById(R.id.title);
                            title.setText("团队 " + pos);
                            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                            // Sets horizontal spacing between cells in the same grid row.
                            params.rightMargin = 15;
                            itemView.setLayoutParams(params);
                            gridLayout.addView(itemView);
                            pos++;
                        }
                    }
                }
            };
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.clearAnimation();
        // With no item animator, setNewData replaces the list without change animations.
        listView.setItemAnimator(null);
        listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        listView.setAdapter(mAdapter);
        // The four numbers are passed to the project's spacing decoration; their meaning is
        // defined in that class.
        RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(0, 20, 10, 0);
        // initView runs again each time the screen is shown, so the spacing is added only once.
        if (listView.getItemDecorationCount() == 0) {
            listView.addItemDecoration(itemDecoration);
        }
    }

    private static final int MSG_CODE_JOIN_ACT = 16;

    /**
     * Lets a message posted from a network callback trigger joinAct while holding the fragment
     * only weakly.
     */
    private WeakHandler<ActDetailFragment> mHandler;

    public ActDetailFragment() {
        if (mHandler == null) {
            // The handler receives the fragment as a parameter, so the message code uses that
            // reference rather than capturing this strongly.
            mHandler = new WeakHandler<ActDetailFragment>(this) {
                @Override
                public void handleMessageWhenService(Message msg, ActDetailFragment fragment) {
                    switch (msg.what) {
                        case MSG_CODE_JOIN_ACT:
                            // Requires a logged-in member and a loaded detail; either being null
                            // here would throw.
                            int memberId = fragment.getLoginBean().getMemberId();
                            int actId = fragment.actDetailBean.getId();
                            fragment.joinAct(memberId, actId);
                            break;
                    }
                }
            };
        }
    }


    /**
     * A null detail is ignored. Otherwise the member list is swapped into the member adapter (the
     * grid keeps its rows), and every field is prefixed with "" so a null value shows as the text
     * "null" rather than throwing.
     */
    private void refreshView(ActDetailBean actDetailBean) {
        Log.d(TAG,"refreshView");
        if (actDetailBean != null) {
            memberBeans = actDetailBean.getMembers();
            // The grid (odd position) keeps its own rows; only the member list shows the members.
            if (layoutType == 0) {
                mAdapter.setNewData(memberBeans);
            }
            actTitle.setText(""+actDetailBean.getTitle());
            // Shows the member limit followed by "人", e.g. a limit of 20 shows "20人".
            actNumTv.setText(actDetailBean.getMemberLimit()+"人");
            actIntegralTv.setText(actDetailBean.getMemberPoints()+"积分");
            // Apply type 1 is shown as association sign-up; every other value is shown as
            // individual sign-up.
            actApplyTv.setText(""+(actDetailBean.getApplyType() == 1 ? "社团报名" : "个人报名"));
            actPlaceTv.setText(""+actDetailBean.getAddress());
            actLabelTv.setText(""+actDetailBean.getActivityType());
            // Shows the sign-up window as start and end times formatted by Utils.getTime, joined
            // by " - ".
            actDateTv.setText(Utils.getTime(actDetailBean.getApplyBeginTime())+" - "+Utils.getTime(actDetailBean.getApplyEndTime()));
            actMainText.setText(""+actDetailBean.getHighlight());
            actContentText.setText(""+actDetailBean.getContent());
            actRequireText.setText(""+actDetailBean.getMemberRequire());
            // Both images use the first image id, or 0 when the id list is missing or empty.
            GlideImageLoader.displayImage(actDetailBean.getImageIds() == null || actDetailBean.getImageIds().isEmpty() ? 0 : actDetailBean.getImageIds().get(0),false,actIcon);
            GlideImageLoader.displayImage(actDetailBean.getImageIds() != null && !actDetailBean.getImageIds().isEmpty() ? actDetailBean.getImageIds().get(0):0,true,actContentIv);
            // Shows the signed-up count against the limit, e.g. 3 members of 10 shows "已报名（3/10）".
            joinedTitleTv.setText("已报名（" + actDetailBean.getMemberCount() + "/" + actDetailBean.getMemberLimit() + "）");
            deadlineTv.setText("报名截止 " + Utils.getTime(actDetailBean.getApplyEndTime()));
        }
    }

    @OnClick(R.id.act_place_tv)
    public void onViewClick(View view) {
        Bundle bundle  = new Bundle();
        Log.d(TAG,"onViewClick ");
        // Passes an empty string when the detail has not loaded or has no coordinate, so the place
        // screen always receives the key.
        bundle.putString("place",actDetailBean != null && !TextUtils.isEmpty(actDetailBean.getAddressCoordinate()) ? actDetailBean.getAddressCoordinate() : "");
        // The false flag is passed through unchanged to switchFragment.
        switchFragment(ActDetailPlaceFragment.getInstance(bundle),false);

    }

    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        Log.d(TAG, "onClick");
        LoginBean loginBean = getLoginBean();
        Log.d(TAG,"loginBean:"+(loginBean == null ? "":loginBean));
        // Without a login the host activity, which must be a MainActivity for this cast, shows its
        // login prompt and the join is skipped.
        if (loginBean == null){
            ((MainActivity)getActivity()).showLoginDialog("未登录,请先登录?");
            return;
        }

        // A tap before the detail reply arrives does nothing.
        if (actDetailBean != null){
            int applyType = actDetailBean.getApplyType();
            int publishId = actDetailBean.getPublisherId();
            int publishType = actDetailBean.getPublisherType();
            // The publisher and apply types are only logged, looked up by name in the Constants
            // maps; the join below runs for every type.
            Log.d(TAG," publishType:"+Constants.PUB_MAP.get(publishType)+" applyType:"+Constants.APPLY_MAP.get(applyType)+" publishId:"+publishId);
            joinAct(loginBean.getMemberId(),actDetailBean.getId());
        }
    }

    /**
     * Forwards to the three-argument joinAct with the activity id first and the member id second.
     */
    private void joinAct(int memberId, int actId) {
        joinAct(actId, memberId, new ReactiveXListener(){
            @Override
            public void onJoinComplete(boolean success, String msg) {
                // The dialog shows the returned message whatever the outcome; touching outside it
                // does not close it, so it closes only through the positive button.
                CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                builder.setTitle("提示").setMessage(""+msg).setWidthHeight(270, 165).setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                }).create().setCanceledOnTouchOutside(false);
            }

        });
    }

    /**
     * Checks whether the member may join before signing up. Apply type 1 only shows a notice,
     * while other types look up the associations the member has joined and compare them with the
     * publisher id.
     */
    private void joinedAssociation(int memberId,int publishId, int applyType) {
        if (applyType == 1) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setTitle("提示").setMessage("此活动是社团报名活动,您加入了社团并社团已报名,才可以参加?").setWidthHeight(270, 165).setPositiveButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            }).create().setCanceledOnTouchOutside(false);
        } else {
            AssociationReqInfo reqInfo = new AssociationReqInfo();
            reqInfo.setMemberId(memberId);
            // Sends the request body built from an info object that holds only the member id.
            reactiveX(apiService.joined(reqInfo.convertMapToBody()), new BaseObserver<PageInfoResData<AssociationBean>>() {
                @Override
                public void onNext(ApiResponse<PageInfoResData<AssociationBean>> t) {
                    // Only the page returned by the request is searched, so an association that is
                    // not on that page counts as not joined.
                    List<AssociationBean> data = t.data.getPageInfo().getList();
                    boolean isJoined =false;
                    if (data.size() != 0) {
                        for (AssociationBean itemBean : data) {
                            Log.d(TAG, "joined association id:" + itemBean.getId()+" publishId:"+publishId);
                            // The loop stops at the first association whose id equals the
                            // publisher id.
                            if (itemBean.getId() == publishId) {
                                isJoined = true;
                                break;
                            }
                        }
                    }
                    // If no association matches, the member is offered to join the publisher's
                    // association; otherwise the join is posted to the handler.
                    if (!isJoined) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                        builder.setTitle("提示").setMessage("加入社团可报名参与活动,是否立即加入社团?").setWidthHeight(270, 165).setNegativeButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                                }
                        }).setPositiveButton("", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Requests to join the publisher association and shows the
                                        // result in a toast, then closes the prompt in both cases.
                                        joinAssociation(publishId,memberId,new ReactiveXListener(){
                                            @Override
                                            public void onJoinComplete(boolean success, String msg) {
                                                if (!success) {
                                                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(getContext(), "申请加入社团成功,等待审核通过.", Toast.LENGTH_SHORT).show();
                                                }
                                                builder.dismiss();
                                            }
                                        });
                                    }
                                }).create().setCanceledOnTouchOutside(false);
                    } else {
                        if (mHandler != null){
                            // The join goes through the handler, which reads the login and the
                            // loaded detail when the message is handled.
                            mHandler.sendEmptyMessage(MSG_CODE_JOIN_ACT);
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only the shared instance is cleared; the static bundle stays until the next getInstance
        // call replaces it.
        if (INSTANCE != null) {
            INSTANCE = null;
        }
    }

}
