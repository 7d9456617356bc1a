/*
 * Gives a default Observer for Retrofit calls that return an ApiResponse. Replies and errors are
 * written to logcat, and subscription and completion do nothing. A subclass that overrides only
 * onNext still gets its errors logged.
 */
package com.cylebex.volunteer.base.service;

import android.util.Log;

import com.cylebex.volunteer.base.service.beans.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an ApiResponse. The defaults only log; subclasses override onNext (and onError)
 * to handle the reply.
 */
public class BaseObserver<T> implements Observer<ApiResponse<T>> {

    private static final String TAG = BaseObserver.class.getSimpleName();

    /**
     * No Disposable is kept, so the request cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        Log.d(TAG, "onNext:" + response);
    }

    @Override
    public void onError(Throwable e) {
        // Passing e as the last argument logs its stack trace along with its text.
        Log.e(TAG, "onError:" + e, e);
    }

    @Override
    public void onComplete() {
    }
}
