/*
 * Hosts the four bottom-bar tabs as fragments inside one container and runs the start-up checks.
 * onCreate binds the views, reads the optional jumpTag extra and calls init. init starts a version
 * check, shows the policy dialog on first launch and clicks a tab, so onViewClicked restyles the
 * bar and hands a fragment to switchFragment. switchFragment adds each new fragment to the back
 * stack under its class name and hides the previous one, while the listener callbacks keep stack
 * and prevFragment current. onBackPressed pops back to a tag that a fragment registered through
 * onBack, or else falls back to the default behavior.
 */
package com.cylebex.volunteer.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.FragmentStatusListener;
import com.cylebex.volunteer.base.WeakHandler;
import com.cylebex.volunteer.base.service.ApiRetrofit;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.VersionInfo;
import com.cylebex.volunteer.base.service.beans.VersionInfoData;
import com.cylebex.volunteer.base.views.CustomDialog;
import com.cylebex.volunteer.base.views.UpdateDialog;
import com.cylebex.volunteer.fragments.ActMainFragment;
import com.cylebex.volunteer.fragments.AssociationFragment;
import com.cylebex.volunteer.fragments.BaseFragment;
import com.cylebex.volunteer.fragments.MineFragment;
import com.cylebex.volunteer.fragments.PlazaFragment;
import com.cylebex.volunteer.utils.CommonUtils;
import com.cylebex.volunteer.utils.SPUtils;
import com.cylebex.volunteer.utils.Stack;
import com.cylebex.volunteer.utils.SystemParams;
import com.cylebex.volunteer.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Receives fragment lifecycle reports through FragmentStatusListener and back-navigation targets
 * through BackHandlerListener, so fragments can steer which one counts as current and where back
 * goes.
 */
public class MainActivity extends BaseActivity implements FragmentStatusListener, BaseFragment.BackHandlerListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    
    /**
     * Gates the verbose Log.d and Log.w calls; the Log.e calls throughout the class are written
     * regardless of it.
     */
    private static final boolean debug = true;

    /**
     * Message codes handled by mHandler: the timeout code shows a network toast, and the dialog
     * code cancels any pending timeout.
     */
    private static final int MSG_CODE_TIMEOUT = 0;
    private static final int MSG_CODE_SHOW_DIALOG = 1;

    @BindView(R.id.bottom_act_iv)
    ImageView bottomActIv;
    @BindView(R.id.bottom_act_tv)
    TextView bottomActTv;
    @BindView(R.id.bottom_act_layout)
    LinearLayout bottomActLayout;
    @BindView(R.id.bottom_plaza_iv)
    ImageView bottomPlazaIv;
    @BindView(R.id.bottom_plaza_tv)
    TextView bottomPlazaTv;
    @BindView(R.id.bottom_plaza_layout)
    LinearLayout bottomPlazaLayout;
    @BindView(R.id.bottom_union_iv)
    ImageView bottomUnionIv;
    @BindView(R.id.bottom_union_tv)
    TextView bottomUnionTv;
    @BindView(R.id.bottom_union_layout)
    LinearLayout bottomUnionLayout;

    @BindView(R.id.bottom_mine_iv)
    ImageView bottomMineIv;
    @BindView(R.id.bottom_mine_tv)
    TextView bottomMineTv;
    @BindView(R.id.bottom_mine_layout)
    LinearLayout bottomMineLayout;

    @BindView(R.id.my_layout)
    LinearLayout myLayout;
    @BindView(R.id.bottom_bg)
    View bottomBg;
    
    @BindView(R.id.main_root_layout)
    ConstraintLayout mainRootLayout;
    
    @BindView(R.id.bottom_group)
    Group bottomGroup;

    /**
     * Created lazily in init and used by getVersion to post the delayed timeout message; it stays
     * null until init has built it.
     */
    private WeakHandler mHandler;
    
    private FragmentManager fm;
    
    /**
     * Mirrors attached fragments in attach order: onAttachFragment pushes and onDetachFragment
     * pops, and its top becomes prevFragment after a detach.
     */
    private Stack<BaseFragment> stack = new Stack<>();
    
    /**
     * The fragment currently shown in my_layout, which switchFragment hides before showing
     * another; it is updated by the attach, hidden and detach callbacks and is null once the stack
     * is empty.
     */
    private Fragment prevFragment;

    /**
     * Intent extra that, when present, makes init open the mine tab instead of the activity tab;
     * the mine branch of onViewClicked clears it after one use.
     */
    private String jumpTag;
  
    /**
     * Back-stack entry name set by a fragment through onBack; onBackPressed pops everything down
     * to and including that entry.
     */
    private String backFragmentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        String params = SystemParams.getInstance(this).toString();
        Intent intent = getIntent();
        jumpTag = intent.getStringExtra("jumpTag");
        if (debug) {
            Log.d(TAG, "onCreate:" + params + " intent:" + intent);
        }

        // fm must be assigned before init, because init's performClick runs switchFragment
        // synchronously, and that method starts a transaction on fm.
        fm = getSupportFragmentManager();
        init();
    }

    private void init() {
        // Runs before mHandler is created below, so the timeout post in getVersion only happens on
        // later calls, once the handler exists.
        getVersion();
    
        String token = SPUtils.getString("login_token", "");
        String firstLaunch = SPUtils.getString("first_launch", "");
        // first_launch stays empty until the policy dialog's positive button stores a value, so
        // the dialog reappears on every start until it is accepted.
        if (TextUtils.isEmpty(firstLaunch)) {
            showPolicy();
        }
        
        if (TextUtils.isEmpty(token)) {
            new Intent();
        }
        
        // performClick goes through the ButterKnife @OnClick binding, so ButterKnife.bind in
        // onCreate has to run first; this selects the initial tab and adds its fragment.
        if (TextUtils.isEmpty(jumpTag)) {
            bottomActLayout.performClick();
        } else {
            bottomMineLayout.performClick();
        }
        
        // The null check keeps an existing handler if init is ever called again.
        if (mHandler == null) {
            mHandler = new WeakHandler(this) {
                @Override
                public void handleMessageWhenService(Message msg, Object host) {
                    switch (msg.what) {
                        case MSG_CODE_TIMEOUT: {
                            Toast.makeText(MainActivity.this, "请检查网络,稍候重试." , Toast.LENGTH_SHORT).show();
                        }
                        break;
                        case MSG_CODE_SHOW_DIALOG: {
                            // Cancels any pending timeout toast that getVersion posted.
                            removeMessages(MSG_CODE_TIMEOUT);
                        }
                        break;
                    }
                }
            };
        }
    }


    /**
     * Builds a modal agreement dialog: the negative button closes the activity, and the positive
     * button records first_launch so init skips the dialog from then on.
     */
    private void showPolicy() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
      
        builder.setTitle("服务协议和隐私政策").setWidthHeight(315, 325)
                .setNegativeButton("暂不使用", R.color.black_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        finish();
                    }
                })
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.putString("first_launch", "first");
                        builder.dismiss();
                    }
                });
    
        // Touches outside the dialog do not dismiss it, so the user has to pick one of the two
        // buttons; the real text is set afterwards through updateContent.
        builder.setMessage("").create().setCanceledOnTouchOutside(false);
        builder.updateContent(CommonUtils.formatMessage(
                getApplicationContext(),
                getResources().getString(R.string.policy_msg),
                93, 6,
                100, 6));
    }


    /**
     * Takes a color resource id, not a color value, and resolves it before applying it to the
     * window's status bar.
     */
    public void setStatusBarColor(int color) {
        CommonUtils.setStatusBarColor(getWindow(), getResources().getColor(color));
    }
    

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
    }

    /**
     * Debug helper that logs the name of each back-stack entry together with the fragment count.
     */
    private void printStack(String tag) {
        int stackCount = fm.getBackStackEntryCount();
        Log.e(TAG, "---" + tag + " printStack stackCount:" + stackCount + " fragment size:" + fm.getFragments().size());
        for (int i = 0; i < stackCount; i ++) {
            FragmentManager.BackStackEntry f = fm.getBackStackEntryAt(i);
            Log.e(TAG, "f:" + f + " entry name:" + f.getName());
        }
    }

    /**
     * On first use, the fragment is added to my_layout with its simple class name as both tag and
     * back-stack name, so a later back press removes it again. When it is already added, it is
     * only re-shown. In both cases the previous fragment is hidden, unless it is the target
     * itself. The union tab is restyled only when show is false and the target is an
     * AssociationFragment; every call in this class passes true.
     */
    public void switchFragment(Fragment fragment, boolean show) {
        FragmentTransaction transaction = fm.beginTransaction();
        
        if (!fragment.isAdded()) {
            String tag = fragment.getClass().getSimpleName();
            Log.e(TAG, "switchFragment new tag:" + tag + " isHidden:" + fragment.isHidden() + " lastTag:" + (prevFragment != null ? prevFragment.getTag() : ""));
            // Skipping the hide when the target is already current keeps a re-selected tab from
            // hiding itself.
            if (null != prevFragment && fragment != prevFragment) {
                transaction.hide(prevFragment);
            }
            
            // The back-stack name equals the fragment tag, which is what onBackPressed matches
            // backFragmentTag against.
            transaction.add(R.id.my_layout, fragment, tag);
            transaction.addToBackStack(tag);
        } else {
            String tag = fragment.getClass().getSimpleName();
            Log.e(TAG, "switchFragment old tag:" + tag + " isHidden:" + fragment.isHidden() + " lastTag:" + (prevFragment != null ? prevFragment.getTag() : ""));
            if (null != prevFragment && fragment != prevFragment) {
                transaction.hide(prevFragment);
            }
            if (fragment.isHidden()) {
                transaction.show(fragment);
            }
        }
        
        if (fragment.isHidden()) {
            transaction.show(fragment);
        }
        
        String tag = fragment.getClass().getSimpleName();

        if (!show && tag.equals(AssociationFragment.class.getSimpleName())) {
            chooseAssociationStyle();
        }

        transaction.commit();
    }


    /**
     * Variant of switchFragment that calls show on the target unconditionally and does not restyle
     * the bar. When nothing is current yet, it adds the fragment without hiding anything.
     */
    public void switchFragment2(Fragment fragment, boolean show) {
        FragmentTransaction transaction = fm.beginTransaction();
        
        if (!fragment.isAdded()) {
            String tag = fragment.getClass().getSimpleName();
            Log.e(TAG, "switchFragment isAdded:false tag:" + tag + " isHidden:" + fragment.isHidden() + " lastTag:" + (prevFragment == null ? "" : prevFragment.getTag()));

            if (null != prevFragment) {
                if (fragment != prevFragment) {
                    transaction.hide(prevFragment);
                    transaction.add(R.id.my_layout, fragment, tag);
                }
            } else {
                transaction.add(R.id.my_layout, fragment, tag);
            }
        
            transaction.addToBackStack(tag);
        } else {
            String tag = fragment.getClass().getSimpleName();
            Log.e(TAG, "switchFragment isAdded:true tag:" + tag + " isHidden:" + fragment.isHidden() + " lastTag:" + (prevFragment == null ? "" : prevFragment.getTag()));
            if (null != prevFragment && fragment != prevFragment) {
                transaction.hide(prevFragment);
            }
        }
        
        transaction.show(fragment);
        transaction.commit();

        // commit only schedules the transaction, so the hidden states logged here are the ones
        // from before it runs.
        Log.e(TAG, "switchFragment target isHidden:" + fragment.isHidden() + " last isHidden:" + (prevFragment != null ? prevFragment.isHidden() : ""));
    }


    /**
     * The activity tab is bound on its icon, its text and its layout, while the other tabs are
     * bound only on their layouts. Each branch marks its own tab as checked, resets the other
     * three to unchecked and switches to that tab's fragment.
     */
    @OnClick({R.id.bottom_act_iv, R.id.bottom_act_tv, R.id.bottom_act_layout, R.id.bottom_plaza_layout, R.id.bottom_mine_layout, R.id.bottom_union_layout})
    public void onViewClicked(View v) {
        Log.e(TAG, "onViewClicked v:" + v);

        switch (v.getId()) {
            // 点击活动
            case R.id.bottom_act_tv:
            case R.id.bottom_act_iv:
            case R.id.bottom_act_layout: {
                bottomActIv.setBackgroundResource(R.mipmap.activity_checked);
                bottomPlazaIv.setBackgroundResource(R.mipmap.plaza_unchecked);
                bottomUnionIv.setBackgroundResource(R.mipmap.union_unchecked);
                bottomMineIv.setBackgroundResource(R.mipmap.mine_unchecked);

                bottomActTv.setTextColor(getResources().getColor(R.color.checked_text));
                bottomPlazaTv.setTextColor(getResources().getColor(R.color.black_normal));
                bottomUnionTv.setTextColor(getResources().getColor(R.color.black_normal));
                bottomMineTv.setTextColor(getResources().getColor(R.color.black_normal));

                // Whether the returned instance is already added decides whether switchFragment
                // adds it or only shows it.
                BaseFragment fragment = ActMainFragment.getInstance(null);
                if (debug)
                    Log.d(TAG,  "onViewClicked act");
                switchFragment(fragment, true);
            }
            break;
            
            case R.id.bottom_plaza_layout: {
                bottomActIv.setBackgroundResource(R.mipmap.activity_unchecked);
                bottomPlazaIv.setBackgroundResource(R.mipmap.plaza_checked);
                bottomUnionIv.setBackgroundResource(R.mipmap.union_unchecked);
                bottomMineIv.setBackgroundResource(R.mipmap.mine_unchecked);

                bottomActTv.setTextColor(getResources().getColor(R.color.black_normal));
                bottomPlazaTv.setTextColor(getResources().getColor(R.color.checked_text));
                bottomUnionTv.setTextColor(getResources().getColor(R.color.black_normal));
                bottomMineTv.setTextColor(getResources().getColor(R.color.black_normal));
                BaseFragment fragment = PlazaFragment.getInstance();

                if (debug)
                    Log.d(TAG,  "onViewClicked plaza");
                switchFragment(fragment, true);
            }
            break;
            
            case R.id.bottom_union_layout:  {
                bottomActIv.setBackgroundResource(R.mipmap.activity_unchecked);
                bottomPlazaIv.setBackgroundResource(R.mipmap.plaza_unchecked);
                bottomUnionIv.setBackgroundResource(R.mipmap.union_checked);
                bottomMineIv.setBackgroundResource(R.mipmap.mine_unchecked);

                bottomActTv.setTextColor(getResources().getColor(R.color.black_normal));
                bottomPlazaTv.setTextColor(getResources().getColor(R.color.black_normal));
                bottomUnionTv.setTextColor(getResources().getColor(R.color.checked_text));
                bottomMineTv.setTextColor(getResources().getColor(R.color.black_normal));
                BaseFragment fragment = AssociationFragment.getInstance();
                if (debug)
                    Log.d(TAG,  "onViewClicked union");
                switchFragment(fragment, true);
                
            }
            break;
            case R.id.bottom_mine_layout: {
                bottomActIv.setBackgroundResource(R.mipmap.activity_unchecked);
                bottomPlazaIv.setBackgroundResource(R.mipmap.plaza_unchecked);
                bottomUnionIv.setBackgroundResource(R.mipmap.union_unchecked);
                bottomMineIv.setBackgroundResource(R.mipmap.mine_checked);

                bottomActTv.setTextColor(getResources().getColor(R.color.black_normal));
                bottomPlazaTv.setTextColor(getResources().getColor(R.color.black_normal));
                bottomUnionTv.setTextColor(getResources().getColor(R.color.black_normal));
                bottomMineTv.setTextColor(getResources().getColor(R.color.checked_text));

                Bundle bundle = new Bundle();
                // Passes tag "detail" to MineFragment only when the activity was opened with a
                // jumpTag, and only once.
                if (!TextUtils.isEmpty(jumpTag))
                    bundle.putString("tag", "detail");
                jumpTag = null;
                
                BaseFragment fragment = MineFragment.getInstance(bundle);
                if (debug)
                    Log.d(TAG,  "onViewClicked mine");
                switchFragment(fragment, true);
            }
            break;
            
            default:
                if (debug)
                    Log.d(TAG, "onViewClicked default");
                break;
        }

    }

    /**
     * Logs the visibility of every stacked fragment other than the one given.
     */
    private void checkedFragment(Fragment fragment) {
        for (BaseFragment f : stack.getList()) {
            if (f != fragment) {
                f.isVisible();
                Log.w(TAG, "checkedFragment fragment:" + f.getTag() + " visible:" + f.isVisible());
            }
        }
    }


    @Override
    public void onStartFragment(BaseFragment fragment) {
    }

    /**
     * Called when a fragment's hidden state changes; a fragment that is now visible becomes
     * prevFragment, so the next switch hides it.
     */
    @Override
    public void onHiddenFragment(BaseFragment fragment) {
        Log.e(TAG, "onHiddenFragment tag:" + fragment.getClass().getSimpleName() + " isHidden:" +  fragment.isHidden());
        if (!fragment.isHidden() && fragment != prevFragment)
            prevFragment = fragment;
    }

    /**
     * Each attached fragment is pushed and becomes current right away, which is what
     * switchFragment hides on the next tab change.
     */
    @Override
    public void onAttachFragment(BaseFragment fragment) {
        Log.e(TAG, "onAttachFragment tag:" + fragment.getClass().getSimpleName());
        stack.push(fragment);
        prevFragment = fragment;
    }

    /**
     * Pops the top entry without checking that it is this fragment, then treats the new top as
     * current, or null when none is left.
     */
    @Override
    public void onDetachFragment(BaseFragment fragment) {
        stack.pop();
        
        if (stack.size() > 0) {
            Fragment temp = stack.getTop();
            if (prevFragment != temp) {
                prevFragment = temp;
            }
        } else {
            prevFragment = null;
        }

        Log.e(TAG, "onDetachFragment tag:" + fragment.getClass().getSimpleName());
        // Detaching the activity-tab fragment closes the whole activity, so backing past the first
        // tab exits instead of leaving an empty container.
        if (ActMainFragment.class.getSimpleName().equals(fragment.getClass().getSimpleName()))
            finish();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(TAG, "onTouchEvent");
        return super.onTouchEvent(event);
    }


    /**
     * Opens LoginActivity in a new task and finishes this activity, so back from login does not
     * return here.
     */
    public void startLoginActivity() {
        final Intent intent = new Intent();
        intent.setClass(MainActivity.this, LoginActivity.class);
        
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
    
    /**
     * The Group toggles every view it references at once; GONE also removes them from the layout,
     * so the container can use that space.
     */
    public void showBottomBar() {
        bottomGroup.setVisibility(View.VISIBLE);
    }

    public void hideBottomBar() {
        bottomGroup.setVisibility(View.GONE);
    }

    /**
     * Sets the same bar styling as the union branch of onViewClicked without switching fragments;
     * switchFragment calls it.
     */
    private void chooseAssociationStyle() {
        bottomActIv.setBackgroundResource(R.mipmap.activity_unchecked);
        bottomPlazaIv.setBackgroundResource(R.mipmap.plaza_unchecked);
        bottomUnionIv.setBackgroundResource(R.mipmap.union_checked);
        bottomMineIv.setBackgroundResource(R.mipmap.mine_unchecked);

        bottomActTv.setTextColor(getResources().getColor(R.color.black_normal));
        bottomPlazaTv.setTextColor(getResources().getColor(R.color.black_normal));
        bottomUnionTv.setTextColor(getResources().getColor(R.color.checked_text));
        bottomMineTv.setTextColor(getResources().getColor(R.color.black_normal));
    }

    /**
     * Public so a fragment can mark the activity tab as checked without a fragment switch.
     */
    public void chooseActStyle() {
        bottomActIv.setBackgroundResource(R.mipmap.activity_checked);
        bottomPlazaIv.setBackgroundResource(R.mipmap.plaza_unchecked);
        bottomUnionIv.setBackgroundResource(R.mipmap.union_unchecked);
        bottomMineIv.setBackgroundResource(R.mipmap.mine_unchecked);

        bottomActTv.setTextColor(getResources().getColor(R.color.checked_text));
        bottomPlazaTv.setTextColor(getResources().getColor(R.color.black_normal));
        bottomUnionTv.setTextColor(getResources().getColor(R.color.black_normal));
        bottomMineTv.setTextColor(getResources().getColor(R.color.black_normal));
    }

    /**
     * Public counterpart for the mine tab, with the same styling as the mine branch of
     * onViewClicked.
     */
    public void chooseMineStyle() {
        bottomActIv.setBackgroundResource(R.mipmap.activity_unchecked);
        bottomPlazaIv.setBackgroundResource(R.mipmap.plaza_unchecked);
        bottomUnionIv.setBackgroundResource(R.mipmap.union_unchecked);
        bottomMineIv.setBackgroundResource(R.mipmap.mine_checked);

        bottomActTv.setTextColor(getResources().getColor(R.color.black_normal));
        bottomPlazaTv.setTextColor(getResources().getColor(R.color.black_normal));
        bottomUnionTv.setTextColor(getResources().getColor(R.color.black_normal));
        bottomMineTv.setTextColor(getResources().getColor(R.color.checked_text));
    }
    
    /**
     * Modal prompt whose positive button opens LoginActivity, which also finishes this activity;
     * the negative button only dismisses it.
     */
    public void showLoginDialog(String message) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        
        builder.setTitle("提示").setMessage(message).setWidthHeight(270, 165)
                .setNegativeButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                })
                .setPositiveButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startLoginActivity();
                        builder.dismiss();
                    }
                });
        
        builder.create().setCanceledOnTouchOutside(false);
        
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    /**
     * Scans the back stack for an entry named backFragmentTag. When one is found, everything down
     * to and including it is popped synchronously and the default back handling is skipped. If
     * nothing matches, or no tag was registered, super.onBackPressed pops the last added fragment
     * or closes the activity.
     */
    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed");
        boolean back = true;
        if (null != fm) {
            int stackCount = fm.getBackStackEntryCount();
            boolean find = false;
            for (int i = 0; i < stackCount; i++) {
                FragmentManager.BackStackEntry f = fm.getBackStackEntryAt(i);
                Log.e(TAG, "onBackPressed entry name:" + f.getName() + " backTag:" + backFragmentTag);
                if (!TextUtils.isEmpty(backFragmentTag) && backFragmentTag.equals(f.getName())) {
                    find = true;
                    break;
                }
            }

            if (find)
                fm.popBackStackImmediate(backFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            back = !find;
        }

        if (back) {
            super.onBackPressed();
        }

    }

    /**
     * Fragments register the back-stack name to return to here; it stays in effect until another
     * call replaces it.
     */
    @Override
    public void onBack(String tag) {
        this.backFragmentTag = tag;
    }

    /**
     * Hiding the keyboard needs the window token of a focused view; with no focus nothing happens.
     */
    public void hideSoftKeyboard() {
        View v =getCurrentFocus();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Requests the latest version from the API on an IO thread and handles the reply on the main
     * thread, so the update dialog can be built directly in onNext. A dialog appears only when the
     * reply code is 1 with data and the latest version compares greater than the installed version
     * name.
     */
    public void getVersion() {
        final String version = Utils.getAppVersionName(getApplicationContext());    
        if (debug)
        Log.w(TAG, "version:" + version);
        
        BaseObserver<VersionInfoData> versionDataObserver = new BaseObserver<VersionInfoData>() {
            @Override
            public void onNext(ApiResponse<VersionInfoData> apiResponse) {
                super.onNext(apiResponse);
                Log.d(TAG, "getVersion onNext:" + apiResponse);
                if (apiResponse.code == 1 && null != apiResponse.data) {
                    final VersionInfo info = apiResponse.data.getVersionInfo();
                    Object last = info.getLatestVersion();
                    try {
                        // Versions are compared number by number between the dots, so "1.10" is
                        // newer than "1.9" and "1.2.3" newer than "1.2". A part that is not a
                        // number throws NumberFormatException, which the catch below swallows, so
                        // no dialog appears.
                        String[] currentNum = version.split("\\.");
                        String[] latestNum = last.toString().split("\\.");
                        Log.w(TAG, "current:" + version + " last:" +  last);
                        int newer = 0;
                        // Missing parts count as 0, and the loop stops at the first difference.
                        // Example: installed "2.0.1" against latest "2.0" gives 2 against 2, then
                        // 0 against 0, then 0 against 1, which is -1, so no dialog. "1.0" against
                        // "1.0.0" stays 0 to the end and also shows nothing.
                        for (int i = 0; newer == 0 && i < Math.max(currentNum.length, latestNum.length); i++) {
                            newer = Integer.compare(i < latestNum.length ? Integer.parseInt(latestNum[i]) : 0,
                                    i < currentNum.length ? Integer.parseInt(currentNum[i]) : 0);
                        }
                        if (newer > 0) {
                            final UpdateDialog.Builder builder = new UpdateDialog.Builder(MainActivity.this);
                            // The title puts the latest version string in front of fixed text; the
                            // positive button opens info's URL with ACTION_VIEW.
                            builder.setTitle(last + "新版升级").setWidthHeight(315, 325)
                                    .setNegativeButton("", R.color.black_title, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            builder.dismiss();
                                        }
                                    })
                                    .setPositiveButton("", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setData(Uri.parse(info.getUrl()));
                                            intent.setAction(Intent.ACTION_VIEW);
                                            startActivity(intent);
                                            builder.dismiss();
                                        }
                                    });

                            // As with the policy dialog, touches outside cannot dismiss it, and
                            // the server-supplied content is filled in after create.
                            builder.setMessage("").create().setCanceledOnTouchOutside(false);
                            builder.updateContent(info.getContent());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        };
        // subscribeOn moves the request off the main thread, and observeOn brings the callbacks
        // back to it, because onNext creates views.
        ApiRetrofit.getInstance().getApiService().version()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(versionDataObserver);
        if (null != mHandler) {
            // Posts the timeout toast three seconds later unless a MSG_CODE_SHOW_DIALOG message
            // removes it first.
            mHandler.sendEmptyMessageDelayed(MSG_CODE_TIMEOUT, 3 * 1000);
        }
    }
}
