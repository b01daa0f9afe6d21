/*
 * A lifecycle observer that re-subscribes to push updates each time the observed lifecycle reaches
 * ON_START. A request is sent only when PushChannelStore holds at least one channel. This listener
 * is handed to ChannelUpdateCallback, which receives the outcome. It must be added to a Lifecycle,
 * otherwise onStart is never called.
 */
package de.talnolor.ui.notification.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.request.PushRequest;
import app.common.channel.PushChannelStore;
import app.push.PushClient;
import app.ui.notification.callback.ChannelUpdateCallback;

/**
 * Listens for app status events to update push channel info
 */
public class PushUpdateListener implements LifecycleObserver {

    public Context context;

    public PushUpdateListener(@NonNull Context context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // With no stored channels nothing is sent.
        if (!PushChannelStore.getChannels().isEmpty()) {
            Context context = this.context;
            PushClient.subscribe(context, new PushRequest(context)).execute(new ChannelUpdateCallback(this), false);
        }
    }
}
