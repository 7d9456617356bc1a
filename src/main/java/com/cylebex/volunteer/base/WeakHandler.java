/*
 * A Handler that holds its host only through a WeakReference, so queued messages do not keep the
 * host reachable. The final handleMessage sends each message to handleMessageWhenService with the
 * live host. If the host has been collected, or was never given, the message goes to
 * handleMessageWhenNotService instead.
 */
package com.cylebex.volunteer.base;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    private WeakReference<T> host;

    public WeakHandler(T host) {
        this.host = new WeakReference<>(host);

    }

    /**
     * Leaves host null, so every message takes the not-service path.
     */
    public WeakHandler() {

    }

    @Override
    public final void handleMessage(Message msg) {
        if (host == null || host.get() == null) {
            handleMessageWhenNotService(msg);
        } else {
            handleMessageWhenService(msg, host.get());
        }
    }

    /**
     * By default, messages that arrive without a host are dropped.
     */
    public void handleMessageWhenNotService(Message msg) {
        return;
    }

    public abstract void handleMessageWhenService(Message msg, @NonNull T host);
}
