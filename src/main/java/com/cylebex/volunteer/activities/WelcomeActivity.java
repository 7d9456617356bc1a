/*
 * Runs the splash screen. In onCreate, views are bound and a one-second timer is started, with its
 * subscription kept in mDisposable. When the timer fires on the main thread, startAnim enlarges
 * the logo by 15% over two seconds. When the animation ends, MainActivity opens and this activity
 * finishes. onDestroy disposes the timer, so a screen closed within the first second never starts
 * the animation.
 */
package com.cylebex.volunteer.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.volunteer.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {
    private static final boolean debug = true;
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * Duration in milliseconds given to the whole AnimatorSet, so each of the two scale animators
     * runs for 2000 ms.
     */
    private static final int ANIM_TIME = 2000;
    /**
     * Both axes grow from 1.0 to this factor; for example, a 200 px wide image ends about 230 px
     * wide.
     */
    private static final float SCALE_END = 1.15F;
    @BindView(R.id.main_root_layout)
    ConstraintLayout mainRootLayout;

    @BindView(R.id.iv_first)
    ImageView ivFirst;

    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // The timer emits once after 1000 ms; observeOn moves onNext to the main thread because
        // views and animators must be touched there. Leaving the screen first disposes it.
        mDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                startAnim();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposable is always set in onCreate, so it is non-null here. Disposing cancels a timer
        // that has not fired yet, which keeps startAnim from running on a destroyed activity.
        mDisposable.dispose();
    }

    private void startAnim() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivFirst, "scaleX", 1.0f
                , SCALE_END);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivFirst, "scaleY", 1.0f
                , SCALE_END);
        AnimatorSet animatorSet = new AnimatorSet();
        // setDuration on the set overrides each child's duration. play(...).with(...) starts
        // scaleX and scaleY together, so the image grows evenly.
        animatorSet.setDuration(ANIM_TIME).play(animator1).with(animator2);
        animatorSet.start();
        // The listener is added right after start, yet it still receives onAnimationEnd, because
        // the end comes 2000 ms later on the same thread.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                // finish takes the welcome screen off the back stack, so Back from MainActivity
                // does not return here.
                finish();
            }
        });
    }
}
