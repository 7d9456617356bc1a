/*
 * Gives the app's fragments a shared lifecycle. onCreateView inflates the subclass's getContentId
 * layout, binds its views with ButterKnife and routes touches to a gesture detector.
 * onActivityCreated picks up a status bar listener and applies setStatusBarStyle. onStart wires
 * the back_iv button, fetches apiService, shows or hides MainActivity's bottom bar by isMain, then
 * calls initData and initView if visible. Showing a hidden fragment calls reload, refresh and
 * setStatusBarStyle in that order. Requests go through reactiveX, which joinAct and
 * joinAssociation use to report join results to a ReactiveXListener.
 */
package com.cylebex.volunteer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.activities.BaseActivity;
import com.cylebex.volunteer.activities.MainActivity;
import com.cylebex.volunteer.base.FragmentStatusListener;
import com.cylebex.volunteer.base.StatusBarListener;
import com.cylebex.volunteer.base.service.ApiRetrofit;
import com.cylebex.volunteer.base.service.ApiService;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.utils.LearnGestureListener;
import com.cylebex.volunteer.utils.SPUtils;
import com.cylebex.volunteer.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = BaseFragment.class.getSimpleName();

    private BackHandlerListener backHandlerListener;
    /**
     * Null until onStart fetches it from ApiRetrofit. joinAct and joinAssociation send nothing
     * while it is null.
     */
    protected ApiService apiService = null;
    public interface BackHandlerListener{ public void onBack(String tag);}
    protected LayoutInflater mInflater;
    private LinearLayout backIv;

    private GestureDetector gestureDetector;
    /**
     * The hosting activity when it implements FragmentStatusListener. It is told of attach, start,
     * hide or show, and detach.
     */
    private FragmentStatusListener statusListener;
    /**
     * Set in onActivityCreated when the activity is a BaseActivity. Subclasses check it before
     * styling the status bar.
     */
    protected StatusBarListener statusBarListener;
    /**
     * Gates the lifecycle debug logging.
     */
    private boolean isDebug = true;
    private boolean isWhite = false;
    /**
     * Chooses whether onStart and refresh show or hide the MainActivity bottom bar.
     */
    public boolean isMain = false;

    /**
     * Layout id to inflate. A value of 0 or less makes onCreateView fall back to Fragment's own
     * view.
     */
    protected abstract int getContentId();

    /**
     * Hook run from onStart, before initView, on every start while the fragment is visible.
     */
    protected void initData() {
        if (isDebug) Log.d(TAG, "initData tag:" + getTag());
    }

    protected void initView() {
        if (isDebug)Log.d(TAG, "initView tag:" + getTag());
    }

    /**
     * Hook run when a hidden fragment is shown again, before refresh and setStatusBarStyle.
     */
    protected void reload() {
        if (isDebug)Log.d(TAG, "reload tag:" + getTag());
    }

    /**
     * Re-applies the bottom bar choice from isMain, so overriders that keep this behavior should
     * call super.
     */
    protected void refresh() {
        if (isDebug)Log.d(TAG, "refresh tag:"+getTag());
        if (isMain) showBottomBar();
        else hideBottomBar();
    }

    protected void releaseData() {
        if (isDebug)Log.d(TAG, "releaseData tag:" + getTag());
    }

    /**
     * Reads the object stored under login_user through SPUtils. Callers treat null as not logged
     * in.
     */
    public LoginBean getLoginBean(){
        return (LoginBean) SPUtils.getObject("login_user");
    }

    /**
     * Casts the host to MainActivity, and does nothing while the fragment is detached and
     * getActivity returns null.
     */
    private void showBottomBar(){
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null){
            activity.showBottomBar();
        }
    }

    private void hideBottomBar(){
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null){
            activity.hideBottomBar();
        }
    }

    /**
     * Shows the bottom bar only when a login is stored.
     */
    private void loginBottomBarStyle(){
        LoginBean user = getLoginBean();
        if (user == null) hideBottomBar();
        else showBottomBar();
    }

    /**
     * Does nothing if either argument is null. The network work runs on Schedulers.io, and results
     * are observed on the main thread so observers can touch views.
     */
    protected void reactiveX(Observable observable, BaseObserver observer){
        if (observable == null || observer == null) return;

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    protected void isWhiteStatusBar(boolean white){
        isWhite = white;
    }


    /**
     * Empty default for subclasses to override. It runs from onActivityCreated and whenever the
     * fragment is shown.
     */
    protected void setStatusBarStyle(){
    }

    /**
     * Posts activityId and memberId as a JSON body. The listener gets true only for response code
     * 1, along with the server message, or false with the exception message on error. It is never
     * called while apiService is null.
     */
    protected void joinAct(int id,int memberId,ReactiveXListener listener){
        JSONObject object = new JSONObject();
        try {
            object.put("activityId",id);
            object.put("memberId",memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (apiService != null){
            reactiveX(apiService.participantActivity(Utils.convertToBody(object)), new BaseObserver<Object>() {
                @Override
                public void onNext(ApiResponse<Object> response) {
                    Log.d(TAG, "joinAct onNext:" + response);
                    if (response.code == 1){
                        if(listener != null) listener.onJoinComplete(true,response.message+"");
                    }else{
                        if(listener != null) listener.onJoinComplete(false,response.message+"");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(listener != null) listener.onJoinComplete(false,e.getMessage()+"");
                }
            });
        }
    }

    /**
     * Same flow as joinAct but for an association, except that an error reports the fixed text
     * error.
     */
    protected void joinAssociation(int id,int memberId,ReactiveXListener listener){
        JSONObject object = new JSONObject();
        try {
            object.put("associationId",id);
            object.put("memberId",memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (apiService != null){
            reactiveX(apiService.joinAssociation(Utils.convertToBody(object)), new BaseObserver<Object>() {
                @Override
                public void onNext(ApiResponse<Object> response) {
                    Log.d(TAG, "joinAssociation onNext:" + response);
                    if(listener != null) listener.onJoinComplete(response.code == 1,response.message+"");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if(listener != null) listener.onJoinComplete(false,"error");
                }
            });
        }
    }

    /**
     * Callback for the join requests, carrying a success flag and a message.
     */
    public interface ReactiveXListener{
        public void onJoinComplete(boolean success,String msg);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isDebug) Log.d(TAG, "onSaveInstanceState tag:" + getTag());
    }

    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The listener is taken only from an activity implementing FragmentStatusListener, so
        // other hosts get no notifications.
        if (getActivity() instanceof FragmentStatusListener) statusListener = (FragmentStatusListener) getActivity();
        if (statusListener != null) statusListener.onAttachFragment(this);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout without attaching it, since the fragment manager adds it. ButterKnife
     * binds before the touch listener is set, so subclass view fields are ready by
     * onActivityCreated.
     */
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        int contentId = getContentId();
        View result = null;

        mInflater = inflater;

        if (contentId > 0) {
            result = inflater.inflate(contentId, container,false);
        }

        if (result == null) {
            result = super.onCreateView(inflater, container, savedInstanceState);
        }

        if (result != null) {
            ButterKnife.bind(this, result);
        }

        if (isDebug) Log.d(TAG, "onCreateView tag:" + getTag());

        if (result != null){
            // The root view consumes a touch whenever the gesture detector reports it handled;
            // otherwise the touch passes on.
            gestureDetector = new GestureDetector(getActivity(),new LearnGestureListener());
            result.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean flag  = gestureDetector.onTouchEvent(event);
                    Log.d(TAG, "GestureDetector onTouch touch:"+flag);
                    return flag;
                }
            });

            return result;
        }
        return null;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setStatusBarStyle runs here only when the host is a BaseActivity, which is cast to
        // StatusBarListener.
        if (getActivity() instanceof BaseActivity) statusBarListener = (StatusBarListener)getActivity();
        if (statusBarListener != null){
            setStatusBarStyle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDebug)Log.d(TAG, "onStart tag:" + getTag());

        if (statusListener != null) statusListener.onStartFragment(this);

        // Layouts with a back_iv view get a handler that reports the tag to MainActivity.onBack,
        // then runs the activity's back press. Other layouts are left alone.
        backIv = getView().findViewById(R.id.back_iv);
        if (backIv != null){
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "back tag:" + getTag()+"::::"+ MineDetailFragment.class.getSimpleName());
                    if (getTag().equals(MineDetailFragment.class.getSimpleName())){
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.onBack(getTag());
                            activity.onBackPressed();
                        }
                    } else{
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null){
                            activity.onBack(getTag());
                            activity.onBackPressed();
                        }
                    }
                }
            });
        }

        // Fetched on every start, before initData below sends its first request.
        apiService = ApiRetrofit.getInstance().getApiService();

        //set bottombar style
        if (isMain) showBottomBar();
        else hideBottomBar();

        // initData and initView run on every start while visible, not just once, so subclasses
        // must tolerate repeat calls. AssociationListFragment guards its adapter setup for this
        // reason.
        if (!isHidden()){
            initData();
            initView();
        }
    }

    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume tag:" + getTag()+" isHidden:"+isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The status listener hears both hide and show. Only showing re-runs reload, refresh and
     * setStatusBarStyle.
     */
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (statusListener != null) statusListener.onHiddenFragment(this);
        if (!hidden){
            reload();
            refresh();
            setStatusBarStyle();
        }
    }

    public void onDetach() {
        super.onDetach();
        if (statusListener != null) statusListener.onDetachFragment(this);
    }

    /**
     * Closes the keyboard as the fragment stops.
     */
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop tag:"+getTag());

        hideSoftInput();
    }

    /**
     * Treats the keyboard as open when a focused view has a window token or the input method
     * manager is active. It then hides the keyboard using the decor view's window token, and needs
     * an attached activity.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        boolean isOpen = false;
        isOpen=imm.isActive();

        //isOpen若返回true，则表示输入法打开
        if(getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null){
            Log.d(TAG, "hideSoftInput 111");
            isOpen = true;
        }
        if (imm.isActive()){
            Log.d(TAG, "hideSoftInput 222");
            isOpen = true;
        }
        if(isOpen){
            // peekDecorView returns null before the window's decor view exists, in which case
            // nothing is hidden.
            View view = getActivity().getWindow().peekDecorView();//一个Activity中获取任意一个View
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Asks the input method to show the keyboard for view. It is skipped when the view or the
     * manager is null.
     */
    public void showSoftInput(View view){
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null){
            inputMethodManager.showSoftInput(view,0);
        }
    }

    /**
     * Delegates to MainActivity.switchFragment with false as its second argument, and does nothing
     * while detached.
     */
    public void switchFragment(Fragment to, boolean isBackStack){
        FragmentActivity activity = getActivity();
        if (activity != null) ((MainActivity)activity).switchFragment(to,false);
    }
}
