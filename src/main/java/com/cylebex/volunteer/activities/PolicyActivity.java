/*
 * Shows the service agreement text, fetched from the server config under the item name
 * serviceAgreement, in a scrolling page with a back button. onCreate inflates the layout and binds
 * views. Then init creates the message handler and API service if absent, sets a white status bar
 * in light mode and starts the request. The request runs on an IO thread and its result is
 * delivered on the main thread, while a 3-second timeout message is queued alongside. A matching
 * result puts the text on screen and posts a message whose handling cancels that timeout.
 */
package com.cylebex.volunteer.activities;

import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.volunteer.R;
import com.cylebex.volunteer.base.WeakHandler;
import com.cylebex.volunteer.base.service.ApiRetrofit;
import com.cylebex.volunteer.base.service.ApiService;
import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.ConfigBean;
import com.cylebex.volunteer.base.service.beans.PageInfoResData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PolicyActivity extends BaseActivity {
    private static final String TAG = PolicyActivity.class.getSimpleName();
    private static final boolean debug = true;

    private WeakHandler mHandler;

    /**
     * Message codes shared by the request callback and the handler. Only MSG_CODE_SHOW_DIALOG has
     * its own case in the handler; MSG_CODE_TIMEOUT falls to the default branch.
     */
    private static final int MSG_CODE_TIMEOUT = 0;
    private static final int MSG_CODE_SHOW_DIALOG = 1;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.top_layer)
    View topLayer;
    @BindView(R.id.back_iv)
    LinearLayout backIv;
    @BindView(R.id.agency_tv)
    TextView agencyTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.content_layer)
    NestedScrollView contentLayer;

    private ApiService apiService;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        // Follows setContentView because the bound fields, including the contentTv that
        // refreshView writes to, come from this layout.
        ButterKnife.bind(this);

        Log.d(TAG, "---onCreate");
        init();
    }
    private void init() {
        // Created only if absent, so a repeated init reuses the same handler and any messages
        // already queued on it.
        if (mHandler == null) {
            mHandler = new WeakHandler(this) {
                @Override
                public void handleMessageWhenService(Message msg, Object host) {
                    switch (msg.what) {
                        case MSG_CODE_SHOW_DIALOG:
                            // content arrived, cancel the pending timeout
                            removeMessages(MSG_CODE_TIMEOUT);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        if (apiService == null) {
            apiService = ApiRetrofit.getInstance().getApiService();
        }
        setColor(getResources().getColor(R.color.white), 0);
        setLightMode();
        refreshView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
    private void refreshView() {
        contentTv.setText("");
        // The same key, serviceAgreement, is both the item requested here and the name the first
        // returned entry must carry below.
        apiService.systemConfig("serviceAgreement")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PageInfoResData<ConfigBean>>() {
                    @Override
                    public void onNext(ApiResponse<PageInfoResData<ConfigBean>> pageInfoResDataApiResponse) {
                        super.onNext(pageInfoResDataApiResponse);
                        // Text is shown only for code 1 with non-null data and page info and a
                        // non-empty list. The first list entry is used, and only if its item name
                        // matches the one requested; otherwise the text stays empty.
                        if (pageInfoResDataApiResponse.code == 1) {
                            if (pageInfoResDataApiResponse.data != null && pageInfoResDataApiResponse.data.getPageInfo() != null
                                    && !pageInfoResDataApiResponse.data.getPageInfo().getList().isEmpty()) {
                                Log.d(TAG, "onNext systemConfig:"+pageInfoResDataApiResponse.data.getPageInfo().getList());
                                ConfigBean configBean = pageInfoResDataApiResponse.data.getPageInfo().getList().get(0);
                                if ("serviceAgreement".equals(configBean.getConfigItemName())) {
                                    // Concatenating with "" gives the value's string form,
                                    // whatever its declared type.
                                    contentTv.setText("" + configBean.getConfigItemValue());
                                    if (mHandler != null) {
                                        // Example: code 1 with list [{configItemName
                                        // "serviceAgreement", configItemValue "..."}] sets the
                                        // text and sends this message, whose handling removes the
                                        // queued timeout. Any other response leaves the text empty
                                        // and the timeout in the queue.
                                        mHandler.sendEmptyMessage(MSG_CODE_SHOW_DIALOG);
                                    }
                                    return;
                                }
                            }

                        }
                    }
                });
        if (mHandler != null) {
            // Queued right after subscribing. refreshView runs on the main thread, and onNext is
            // delivered through the main thread's queue. So this timeout is always queued before
            // any result is handled, and the later removal can find it.
            mHandler.sendEmptyMessageDelayed(MSG_CODE_TIMEOUT, 3000);
        }
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        // Injects a back key press rather than finishing the activity directly.
        // Instrumentation.sendKeyDownUpSync waits for the event to be processed and cannot be
        // called from the main thread, hence the separate thread.
        new Thread() {
            public void run() {
                try {
                    new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    // If the injection fails, the exception is only logged and the screen stays
                    // open.
                    Log.e(TAG, "Exception when onBack" + e.toString());
                }
            }
        }.start();
    }
}
