/*
 * Keeps no state, so one instance can serve any number of gesture detectors.
 */
package com.cylebex.volunteer.utils;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener for the fragments' root views. It only logs flings and long presses and
 * consumes nothing, so touches go on as usual.
 */
public class LearnGestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final String TAG = LearnGestureListener.class.getSimpleName();

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.d(TAG, "onFling velocityX:" + velocityX + " velocityY:" + velocityY);
        // false reports the fling as not handled, leaving it to other handlers.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        Log.d(TAG, "onLongPress x:" + e.getX() + " y:" + e.getY());
    }
}
