/*
 * Shows one association's details: a header built from the association bean, plus three tabs
 * (activities, information, members), each a paged list that loads more rows as it scrolls.
 * getInstance keeps a single shared instance and stores the bundle statically. initData reads the
 * bundle and requests page 1 of the selected tab, plus the members. initView fills the header and
 * creates the three adapters once. Each load method posts page, pageSize and association id,
 * merges the reply into its adapter, raises its page counter and sets the load-more state. It also
 * shows its own list and hides the other two. Tab clicks and a successful join call initData
 * again, which resets every page counter to 1.
 */
package com.cylebex.volunteer.fragments;

import android.os.Bundle;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.adapters.MainAdapter;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ActBean;
import com.cylebex.volunteer.base.service.beans.ActDetailBean;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.AssociationBean;
import com.cylebex.volunteer.base.service.beans.InformationBean;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;
import com.cylebex.volunteer.base.service.beans.PageInfo;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;
import com.cylebex.volunteer.base.views.CustomDialog;
import com.cylebex.volunteer.utils.GlideImageLoader;
import com.cylebex.volunteer.utils.RecyclerViewItemDecoration;
import com.cylebex.volunteer.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 社团详细页面
 */
public class AssociationDetailFragment extends BaseFragment{

    public static final String TAG = AssociationDetailFragment.class.getSimpleName();
    @BindView(R.id.icon)
    RoundedImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.join_btn)
    Button joinBtn;
    @BindView(R.id.act_list)
    RecyclerView actList;
    @BindView(R.id.info_list)
    RecyclerView infoList;
    @BindView(R.id.member_list)
    RecyclerView memberList;
    /**
     * Each tab's list sits in its own refresh layout. Only the one last chosen by a load method is
     * visible, and onActivityCreated turns pull-to-refresh off on all three.
     */
    @BindView(R.id.actSwipeRefreshLayout)
    SwipeRefreshLayout actSwipeRefreshLayout;
    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;
    @BindView(R.id.searchTv)
    EditText searchTv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.infoSwipeRefreshLayout)
    SwipeRefreshLayout infoSwipeRefreshLayout;

    /**
     * Created lazily by getInstance and set to null in onDetach, so all callers share one fragment
     * until it is detached.
     */
    private static AssociationDetailFragment INSTANCE;
    @BindView(R.id.state1_t)
    TextView state1T;
    @BindView(R.id.state1_v)
    View state1V;
    @BindView(R.id.state2_t)
    TextView state2T;
    @BindView(R.id.state2_v)
    View state2V;
    @BindView(R.id.state3_t)
    TextView state3T;
    @BindView(R.id.state3_v)
    View state3V;
    @BindView(R.id.state1)
    LinearLayout state1;
    @BindView(R.id.state2)
    LinearLayout state2;
    @BindView(R.id.state3)
    LinearLayout state3;
    /**
     * These two views show the member with role 1, which the member loader takes out of the list.
     */
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_icon)
    RoundedImageView itemIcon;
    @BindView(R.id.member_tag1)
    TextView memberTag1;
    @BindView(R.id.memberSwipeRefreshLayout)
    SwipeRefreshLayout memberSwipeRefreshLayout;
    @BindView(R.id.member_tag2)
    TextView memberTag2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.member_layer)
    LinearLayout memberLayer;
    @BindView(R.id.info_layer)
    LinearLayout infoLayer;
    @BindView(R.id.content_layer)
    View contentLayer;
    @BindView(R.id.top_layer)
    View topLayer;


    /**
     * Static and replaced on every getInstance call. initData reads the "bean" entry, which must
     * hold an AssociationBean.
     */
    private static Bundle mBundle;
    /**
     * Adapter for the activities tab. It is created once in initView and is kept while this
     * instance lives.
     */
    private MainAdapter mAdapter;
    private MainAdapter infoAdapter;
    private MainAdapter memberAdapter;
    /**
     * Copied from the bean in initData and sent with every list request and with the join request.
     */
    private int associationId;
    private AssociationBean associationBean;
    /**
     * These lists are given to the adapter constructors. Rows are later read through each
     * adapter's getData(), because setNewInstance installs the reply's list.
     */
    private List<ActDetailBean> acts = new ArrayList<>();
    private List<InformationBean> infos = new ArrayList<>();
    private List<MemberDetailBean> members = new ArrayList<>();
    /**
     * Last page info from the server for each tab. It is null until the first successful reply,
     * and it decides between loadMoreEnd and loadMoreComplete.
     */
    private PageInfo actPageInfo;
    private PageInfo infoPageInfo;
    private PageInfo memberPageInfo;
    /**
     * Next page to request for each tab. initData resets it to 1, and a reply only raises it, to
     * the server's nextPage. Example: actPage 1 and nextPage 2 give 2. A nextPage of 0 becomes 1,
     * so a larger actPage is kept.
     */
    private int actPage = 1;
    private int infoPage = 1;
    private int memPage = 1;
    /**
     * Manager rows taken out of the member pages now shown.
     */
    private int memRemoved = 0;
    /**
     * Rows asked for in each request, on all three tabs.
     */
    private int pageSize = 10;
    private boolean loadMore = false;

    /**
     * If the instance was detached, this makes a new one. The bundle is replaced even when the
     * instance already exists, so the next initData reads the new association.
     */
    public static AssociationDetailFragment getInstance(Bundle bundle){

        if(INSTANCE == null){
            INSTANCE = new AssociationDetailFragment();
        }

        mBundle = bundle;

        return INSTANCE;
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_association_detail;
    }

    /**
     * Gives a white status bar in light mode, meaning dark icons, when a status bar listener is
     * set. Without a listener only the base behaviour runs.
     */
    @Override
    public void setStatusBarStyle() {
        super.setStatusBarStyle();
        if(statusBarListener!=null){
            statusBarListener.setColor(getResources().getColor(R.color.white), 0);
            statusBarListener.setLightMode();
        }
    }

    /**
     * Sets up the search field and turns off pull-to-refresh, so lists load only through
     * load-more, tab clicks, searches and joins.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d(TAG,"onEditorAction:"+v+" actionId:"+actionId+" event:"+event);
                // Only the IME search action is handled. Any other action falls through to return
                // false.
                if(actionId ==
                        EditorInfo.IME_ACTION_SEARCH)//判断搜索类型
                {
                    String text = v.getText().toString();
                    Log.d(TAG,"search text:"+text);
                    // The field is made unfocusable so the keyboard does not reopen after the
                    // search. Tapping the field makes it focusable again.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(false);
                    v.clearFocus();
                    hideSoftInput();
                    // An empty query keeps the previous keyWord. A search always reloads members
                    // from their first page, whichever tab is selected. The input is cleared only
                    // after the text has been captured.
                    if(!TextUtils.isEmpty(text)){
                        keyWord = text;
                        searchedWord = keyWord;
                        searchTv.setText("");
                        memPage = 1;
                        loadMember();
                    }

                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // With refresh turned off, the isRefreshing checks in the replies only stop an indicator
        // that something else started.
        actSwipeRefreshLayout.setEnabled(false);
        infoSwipeRefreshLayout.setEnabled(false);
        memberSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * Reads the association from the static bundle. The bundle must carry an AssociationBean under
     * "bean", since its id is read right away.
     */
    @Override
    protected void initData() {
        super.initData();

        if(mBundle!=null){
            associationBean = (AssociationBean) mBundle.getSerializable("bean");
            associationId = associationBean.getId();
        }

        // The selected tab is fetched from its first page. The other tabs load when they are
        // clicked. The members' first page also sets the join button, so it is fetched for every
        // tab.
        actPage = infoPage = memPage = 1;
        // When the members tab is selected, the switch below loads the members, so this guard
        // stops two page-1 requests at once.
        if(checkedType != MEMBER){
            loadMember();
        }
        switch (checkedType){
            case ACT:
                loadActs();
                break;
            case INFO:
                loadInfos();
                break;
            case MEMBER:
                loadMember();
                break;
        }

    }

    /**
     * Fills the header from the bean, then builds each adapter and list only when its adapter is
     * still null. Adapters, their rows and load-more settings are therefore kept across later
     * calls.
     */
    @Override
    public void initView() {
        super.initView();

        if(associationBean!=null){
            int status = associationBean.getStatus();
            int btnColor = getActivity().getResources().getColor(R.color.btn_enable);
            if(status ==1 || status ==2 || status ==3 || status ==4){
                btnColor = getActivity().getResources().getColor(R.color.pink);
            }
            btnColor =
                getActivity().getResources().getColor(R.color.pink);
            // The button is reset to enabled with the join label. A later member reply disables it
            // and changes the text if the logged-in member is in the page.
            joinBtn.setEnabled(true);
            joinBtn.setText("加入");
            title.setText(""+associationBean.getName());
            desc.setText(""+associationBean.getIntroduction());
            GlideImageLoader.displayImage(associationBean.getLogo(), false, icon);
        }

        // Rows show the title, the address (empty when blank) and a count. A tap opens the
        // activity detail screen.
        if(mAdapter == null){
            (mAdapter = new MainAdapter(R.layout.item_union_act, acts) {
                @Override
                protected void convert(@NotNull BaseViewHolder helper, final Object item) {
                    ActDetailBean bean = (ActDetailBean) item;
                    if(bean!=null){
                        helper.setText(R.id.title,""+(TextUtils.isEmpty(bean.getTitle())?"":bean.getTitle()));
                        helper.setText(R.id.place_tv,""+(TextUtils.isEmpty(bean.getAddress())?"":bean.getAddress()));
                        // Shows the member count over the limit, for example 3 of 20 gives
                        // "3/20人".
                        helper.setText(R.id.num_tv,""+bean.getMemberCount()+"/"+bean.getMemberLimit()+"人");
                        GlideImageLoader.displayImage(bean.getImage(), false, helper.getView(R.id.icon));
                    }
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                    Bundle bundle = new Bundle();
                    Log.d(TAG,"onItemClick position:"+position);
                    // Only the activity id is passed on to the detail screen. The row is read
                    // from the adapter's own data, as setNewInstance swaps that list out.
                    ActDetailBean bean = (ActDetailBean) adapter.getData().get(position);
                    ActBean actBean = new ActBean();
                    actBean.setId(bean.getId());
                    bundle.putSerializable("bean",actBean);
                    switchFragment(ActDetailFragment.getInstance(bundle), false);
                }
            });
            // Load-more starts when the last row is within one item of view. It also works when
            // the first page does not fill the screen, and tapping the end footer triggers it
            // again. Each trigger requests actPage, which the previous reply has already raised.
            mAdapter.getLoadMoreModule();
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            mAdapter.getLoadMoreModule().setAutoLoadMore(true);
            mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
            mAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
            mAdapter.getLoadMoreModule().setPreLoadNumber(1);
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    Log.w(TAG,"onLoadMore1");
                    loadActs();
                }
            });


            // Removing the item animator stops setNewInstance and addData from animating rows, and
            // the overscroll glow is turned off.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            actList.setLayoutManager(layoutManager);
            actList.clearAnimation();
            actList.setItemAnimator(null);
            actList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            actList.setAdapter(mAdapter);
            actList.addItemDecoration(new RecyclerViewItemDecoration(10, 20, 0,0));
        }

        // Information rows show a title, a formatted publish time and a type tag. A tap passes the
        // whole InformationBean to the news detail screen.
        if(infoAdapter == null){
            (infoAdapter = new MainAdapter(R.layout.item_info, infos) {
                @Override
                protected void convert(@NotNull BaseViewHolder helper, final Object item) {
                    InformationBean bean = (InformationBean) item;
                    Log.d(TAG,"info convert:["+bean.getTitle()+"]");
                    helper.setText(R.id.item_title, ""+bean.getTitle());
                    TextView tv = helper.getView(R.id.item_date);
                    tv.setText(""+ Utils.getTime(bean.getPublishTime()));
                    tv = helper.getView(R.id.item_desc);
                    String type = "[置顶]";
                    //3 置顶 2 动态 1 政策
                    switch ( bean.getInfoType()){
                        default:
                        case 3:
                            type = "[置顶]";
                            break;
                        case 2:
                            type = "[动态]";
                            break;
                        case 1:
                            type = "[政策]";
                            break;
                    }
                    tv.setText(type);
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                    // Unlike the activities tab, the full bean is passed on, not just its id.
                    InformationBean infoBean = (InformationBean) adapter.getData().get(position);
                    if(infoBean!=null){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean",infoBean);
                        switchFragment(NewsDetailFragment.getInstance(bundle), false);
                    }
                }
            });

            infoAdapter.getLoadMoreModule();
            infoAdapter.getLoadMoreModule().setEnableLoadMore(true);
            infoAdapter.getLoadMoreModule().setAutoLoadMore(true);
            infoAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
            infoAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
            infoAdapter.getLoadMoreModule().setPreLoadNumber(1);
            infoAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    Log.w(TAG,"onLoadMore2");
                    loadInfos();
                }
            });


            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            infoList.setLayoutManager(layoutManager);
            infoList.clearAnimation();
            infoList.setItemAnimator(null);
            infoList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            infoList.setAdapter(infoAdapter);
            infoList.addItemDecoration(new RecyclerViewItemDecoration(10, 20, 0,0));
        }

        // Member rows show a name and avatar. No item click listener is set, so tapping a row does
        // nothing.
        if(memberAdapter == null){
            memberAdapter = new MainAdapter(R.layout.item_custom_two_horizontal, members) {
                @Override
                protected void convert(BaseViewHolder helper, Object item) {
                    MemberDetailBean bean = (MemberDetailBean) item;
                    helper.setText(R.id.item_title, ""+bean.getName());
                    GlideImageLoader.displayImage(bean.getAvatar(), false, helper.getView(R.id.item_icon));

                }
            };
            memberAdapter.getLoadMoreModule().setEnableLoadMore(true);
            memberAdapter.getLoadMoreModule().setAutoLoadMore(true);
            memberAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
            memberAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
            memberAdapter.getLoadMoreModule().setPreLoadNumber(1);
            memberAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    Log.w(TAG,"onLoadMore3:");
                    // The status switch only logs. loadMember runs whatever the status is.
                    switch (memberAdapter.getLoadMoreModule().getLoadMoreStatus()){
                        case Loading:
                            Log.w(TAG,"onLoadMore3:loading");
                            break;
                        case Fail:
                            Log.w(TAG,"onLoadMore3:failed");
                            break;
                        case Complete:
                            Log.w(TAG,"onLoadMore3:complete");
                            break;
                        case End:
                            Log.w(TAG,"onLoadMore3:end");
                            break;
                    }
                    loadMember();
                }
            });


            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            memberList.setLayoutManager(layoutManager);
            memberList.clearAnimation();
            memberList.setItemAnimator(null);
            memberList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            memberList.setAdapter(memberAdapter);
            memberList.addItemDecoration(new RecyclerViewItemDecoration(0, 20, 0,0));
        }


    }

    /**
     * The body goes through Utils.convertToBody, and reactiveX sends it with a BaseObserver that
     * receives the reply in onNext. The visibility changes at the end run at once, before any
     * reply arrives.
     */
    private void loadActs(){

        Log.w(TAG,"loadActs page:"+actPage);
        Map<String,Object> maps = new HashMap<>();
        maps.put("page", actPage);
        maps.put("pageSize", pageSize);
        maps.put("associationId", associationId);

        reactiveX(apiService.associationActs(Utils.convertToBody(maps)),
                new BaseObserver<PageInfoResData<ActDetailBean>>() {
            @Override
            public void onNext(ApiResponse<PageInfoResData<ActDetailBean>> response) {
                Log.d(TAG, "associationActs onNext:"+response.code);
                // Only code 1 applies rows. On any other code, the refresh indicators are still
                // stopped and load-more is still settled, using the page info from an earlier
                // reply.
                if(response.code == 1){
                    actPageInfo = response.data.getPageInfo();
                    int tmpPage = actPageInfo.getNextPage();
                    tmpPage = tmpPage==0?1:tmpPage;
                    actPage = actPage>=tmpPage?actPage:tmpPage;
                    List<ActDetailBean> beans = actPageInfo.getList();
                    int total = actPageInfo.getTotal();
                    int myTotal = mAdapter.getData().size();
                    // Rows are applied only when the adapter's row count differs from the server
                    // total. With total 25 and 20 rows shown, the new page is added. With 25 rows
                    // shown, the reply's list is dropped. Page 1 replaces the rows.
                    boolean needLoad = total!=myTotal;
                    if(needLoad){
                        if(actPageInfo.getPageNum() ==1){
                            mAdapter.setNewInstance(beans);
                        }else{
                            mAdapter.addData(beans);
                        }
                    }
                }
                // All three indicators are stopped whichever list this reply belongs to.
                if(actSwipeRefreshLayout.isRefreshing()){
                    actSwipeRefreshLayout.setRefreshing(false);
                }
                if(infoSwipeRefreshLayout.isRefreshing()){
                    infoSwipeRefreshLayout.setRefreshing(false);
                }
                if(memberSwipeRefreshLayout.isRefreshing()){
                    memberSwipeRefreshLayout.setRefreshing(false);
                }
                // A last page ends load-more, so the footer stops asking for more. Any other
                // result completes it, so scrolling can ask for actPage.
                if(actPageInfo!=null){
                    if(actPageInfo.isIsLastPage()){
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else{
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }
        });

        // Shows the activity list and hides the other two as soon as the request is sent.
        actSwipeRefreshLayout.setVisibility(View.VISIBLE);
        infoSwipeRefreshLayout.setVisibility(View.GONE);
        memberSwipeRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Asks for information published by this association, sorted by createTime descending.
     * ascendFlag is sent as the string "false".
     */
    private void loadInfos(){

        Log.w(TAG,"loadInfos page:"+infoPage);
        Map<String,Object> maps = new HashMap<>();
        maps.put("page", infoPage);
        maps.put("pageSize", pageSize);
        maps.put("publisherId", associationId);
        //关于社团的信息
        JSONArray jsonArr = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("propertyName","createTime");
            jsonObj.put("ascendFlag","false");
            jsonArr.put(jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maps.put("sorts", jsonArr);

        reactiveX(apiService.associationInfos(Utils.convertToBody(maps)),
                new BaseObserver<PageInfoResData<InformationBean>>() {
            @Override
            public void onNext(ApiResponse<PageInfoResData<InformationBean>> response) {
                // Works like the activities reply: rows are applied only when the adapter's count
                // differs from the server total. Here needLoad stays false if the adapter does not
                // exist yet.
                if(response.code == 1){
                    infoPageInfo = response.data.getPageInfo();
                    int tmpPage = infoPageInfo.getNextPage();
                    tmpPage = tmpPage==0?1:tmpPage;
                    infoPage = infoPage>=tmpPage?infoPage:tmpPage;
                    List<InformationBean> beans = infoPageInfo.getList();
                    boolean needLoad = false;
                    if(infoAdapter!=null){
                        int total = infoPageInfo.getTotal();
                        int myTotal = infoAdapter.getData().size();
                        needLoad = total!=myTotal;
                    }
                    if(needLoad){
                        if(infoPageInfo.getPageNum() ==1){
                            infoAdapter.setNewInstance(beans);
                        }else{
                            infoAdapter.addData(beans);
                        }
                    }
                }
                if(actSwipeRefreshLayout.isRefreshing()){
                    actSwipeRefreshLayout.setRefreshing(false);
                }
                if(infoSwipeRefreshLayout.isRefreshing()){
                    infoSwipeRefreshLayout.setRefreshing(false);
                }
                if(memberSwipeRefreshLayout.isRefreshing()){
                    memberSwipeRefreshLayout.setRefreshing(false);
                }
                // The same end-or-complete rule as the activities tab, using the latest saved info
                // page.
                if(infoPageInfo!=null){
                    if(infoPageInfo.isIsLastPage()){
                        infoAdapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        infoAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else{
                    infoAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }
        });

        // Shows the information list and hides the other two at once.
        actSwipeRefreshLayout.setVisibility(View.GONE);
        infoSwipeRefreshLayout.setVisibility(View.VISIBLE);
        memberSwipeRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Asks for members, adding keyWord when it is non-empty. Only a search sets keyWord, so once
     * set it filters every later member request, on every tab.
     */
    private void loadMember(){

        Log.w(TAG,"loadMember page:"+memPage);
        if(!loadMore){
            members.size();
        }
        Map<String,Object> maps = new HashMap<>();
        maps.put("page", memPage);
        maps.put("pageSize", pageSize);
        maps.put("associationId", associationId);
        if(!TextUtils.isEmpty(keyWord)){
            maps.put("keyWord", keyWord);
        }

        reactiveX(apiService.associationMembers(Utils.convertToBody(maps)),
                new BaseObserver<PageInfoResData<MemberDetailBean>>() {
            @Override
            public void onNext(ApiResponse<PageInfoResData<MemberDetailBean>> response) {
                    // On code 1 the reply also updates the manager header, the join button and the
                    // member tab label.
                    if(response.code == 1){
                        memberPageInfo = response.data.getPageInfo();
                        int tmpPage = memberPageInfo.getNextPage();
                        tmpPage = tmpPage==0?1:tmpPage;
                        List<MemberDetailBean> beans = memberPageInfo.getList();
                        int size = beans.size();
                        Log.d(TAG,"associationMembers onNext size :" +beans.size());
                        LoginBean loginBean = getLoginBean();
                        int removeIndex = -1;
                        // If several rows have role 1, the last one wins and only that row is
                        // removed. Later matches of the logged-in member set the button.
                        for (int i =0;i< size;i++){
                            MemberDetailBean bean = beans.get(i);
                            if(bean.getRole() == 1){
                                removeIndex = i;
                            }
                            if(loginBean!=null && bean.getId() == loginBean.getMemberId()){
                                joinBtn.setEnabled(false);
                                String tip = "";
                                // Status 1 gives "审批中" and 2 gives "已加入". Above 2 gives "已拒绝":
                                // status 3 first sets "已加入", then the next check changes it. A
                                // status of 0 also ends as "已加入".
                                if(bean.getStatus() ==1){
                                    tip = "审批中";
                                }else{
                                    tip = "已加入";
                                }
                                if(bean.getStatus()>2){
                                    tip = "已拒绝";
                                }
                                joinBtn.setText(tip);
                            }
                        }
                        // The manager is kept across pages. A page without a role-1 row leaves the
                        // earlier manager shown, and the title is blanked only if no manager was
                        // ever found.
                        if(removeIndex>-1){
                            manager = beans.remove(removeIndex);
                            itemTitle.setText(""+manager.getName());
                            GlideImageLoader.displayImage(manager.getAvatar(), false, itemIcon);
                        }else{
                            if(manager==null){
                                itemTitle.setText("");
                            }
                        }

                        Log.d(TAG,"associationMembers onNext size :" +beans.size());
                        int total = memberPageInfo.getTotal();
                        // A manager row taken out of the list still counts as shown.
                        int myTotal = memberAdapter.getData().size() + memRemoved;
                        // Page 1 is always applied, so a new search replaces the rows even when
                        // the totals match. Example: total 25, with 19 rows shown and 1 removed,
                        // gives 20. That differs from 25, so the page is added.
                        boolean needLoad = memPage==1 || total!=myTotal;
                        if(needLoad){
                            if(memPage ==1){
                                memberAdapter.setNewInstance(beans);
                                // The count is reset when page 1 replaces the rows. It is then
                                // raised if this page held the manager, so later comparisons
                                // include the hidden row.
                                memRemoved = 0;
                            }else{
                                memberAdapter.addData(beans);
                            }
                            if(removeIndex>-1) memRemoved++;
                        }
                        // The tab label shows the server total, which includes the manager taken
                        // out of the list.
                        state3T.setText("社团成员("+total+")");
                        // The page rises only after the merge, because needLoad reads memPage==1
                        // to decide between replacing and adding rows.
                        memPage = memPage>=tmpPage?memPage:tmpPage;
                    }
                if(actSwipeRefreshLayout.isRefreshing()){
                    actSwipeRefreshLayout.setRefreshing(false);
                }
                if(infoSwipeRefreshLayout.isRefreshing()){
                    infoSwipeRefreshLayout.setRefreshing(false);
                }
                if(memberSwipeRefreshLayout.isRefreshing()){
                    memberSwipeRefreshLayout.setRefreshing(false);
                }
                memberAdapter.getLoadMoreModule().isLoading();
                // With no saved member page info, load-more is completed, not ended, so the footer
                // can try again.
                if(memberPageInfo!=null){
                    Log.w(TAG,"loadMember isloading:true lastPage:"+memberPageInfo.isIsLastPage());
                    if(memberPageInfo.isIsLastPage()){
                        memberAdapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        memberAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else{
                    memberAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });

        // Shows the member list and hides the other two at once.
        actSwipeRefreshLayout.setVisibility(View.GONE);
        infoSwipeRefreshLayout.setVisibility(View.GONE);
        memberSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    private static final int ACT = 0;
    private static final int INFO = 1;
    private static final int MEMBER = 2;
    /**
     * The selected tab starts on activities and keeps its value on the shared instance across
     * calls.
     */
    private int checkedType = ACT;

    /**
     * The three tab cases underline the chosen tab and recolour the labels. The join case opens
     * the join flow only while the button is enabled, and a member reply disables it once the user
     * is found.
     */
    @OnClick({R.id.state1,R.id.state2,R.id.state3,R.id.join_btn})
    public void onClicked(View view){
        switch (view.getId()){
            case R.id.state1:
                state1V.setVisibility(View.VISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.INVISIBLE);
                state1T.setTextColor(getResources().getColor(R.color.checked_text));
                state2T.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                state3T.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                checkedType = ACT;
                loadMore = false;
                break;
            case R.id.state2:
                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.VISIBLE);
                state3V.setVisibility(View.INVISIBLE);
                state1T.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                state2T.setTextColor(getResources().getColor(R.color.checked_text));
                state3T.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                checkedType = INFO;
                loadMore = false;
                break;
            case R.id.state3:
                state1V.setVisibility(View.INVISIBLE);
                state2V.setVisibility(View.INVISIBLE);
                state3V.setVisibility(View.VISIBLE);
                state1T.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                state2T.setTextColor(getResources().getColor(R.color.normal_text_plaza));
                state3T.setTextColor(getResources().getColor(R.color.checked_text));
                checkedType = MEMBER;
                loadMore = false;
                break;
            case R.id.join_btn:
                if(joinBtn.isEnabled()){
                    join();
                }
                break;
        }
        // Every click, including the join button, reloads the selected tab from its first page.
        initData();
    }

    /**
     * Without a login, the host activity, which must be a MainActivity, shows its login prompt.
     * Otherwise a 270 by 165 confirmation dialog appears.
     */
    private void join(){
        LoginBean loginBean = getLoginBean();
        if(loginBean ==null){
            ((MainActivity)getActivity()).showLoginDialog("加入社团,请先登录?");
        }else{
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
            builder.setTitle("提示").setMessage("【请阅读社团详情中的政策后再申请加入社团】")
                    .setWidthHeight(270,165)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    })
                    .setPositiveButton("继续加入", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the association id and member id to the base class's join
                            // call. A failure toasts the server message. The dialog is dismissed
                            // either way once the reply arrives.
                            joinAssociation(associationId, loginBean.getMemberId(), new BaseFragment.ReactiveXListener(){
                                @Override
                                public void onJoinComplete(boolean success,String msg) {
                                    if(!success){
                                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                    }else{
                                        Toast.makeText(getContext(), "申请加入社团成功,等待审核通过.", Toast.LENGTH_SHORT).show();
                                        // The members' first page shows the new join state.
                                        initData();
                                    }
                                    builder.dismiss();
                                }
                            });
                        }
                    }).create().setCanceledOnTouchOutside(false);

        }
    }

    /**
     * Undoes the unfocusable state set after a search, so the field can take focus and input
     * again.
     */
    @OnClick(R.id.searchTv)
    public void onViewClicked() {

        searchTv.setFocusable(true);
        searchTv.setFocusableInTouchMode(true);
    }

    /**
     * The member search filter. An empty search leaves it unchanged.
     */
    private String keyWord;
    private String searchedWord;
    /**
     * The role-1 member shown in the header. Once set, it is replaced only by a later role-1 row.
     */
    private MemberDetailBean manager;
    /**
     * Clearing the shared instance makes the next getInstance build a new fragment with new
     * adapters, page counters, keyword and tab.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if(INSTANCE!=null){
            INSTANCE = null;
        }
    }
}
