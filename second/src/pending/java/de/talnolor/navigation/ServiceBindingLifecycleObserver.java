/*
 * Ties a binding to the navigation service to a lifecycle owner, binding on start and unbinding on
 * stop, and removes itself as an observer on destroy. Each successful connection hands the
 * service's navigation manager to the stored callback.
 */
package de.talnolor.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import core.app.navigation.NavigationManagerCallback;
import core.app.navigation.NavigationService;
import core.app.navigation.NavigationServiceCallback;

/**
 * This class binds to {@link NavigationService}, as soon as {@link #onStart} is called and
 * unbinds as soon as {@link #onStop} is called. It will pass
 * {@link NavigationService#navigationManager} to {@link NavigationManagerCallback}.
 *
 */
public class ServiceBindingLifecycleObserver implements ServiceConnection, LifecycleObserver {
    public final Context context;
    public final NavigationManagerCallback callback;

    public ServiceBindingLifecycleObserver(Context context, NavigationManagerCallback callback, NavigationServiceCallback callbackService) {
        this.context = context;
        this.callback = callback;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // Removing the observer here stops later lifecycle events on this owner from reaching it.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only an in-process LocalBinder gives access to the service object. Any other binder is
        // rejected with an exception.
        if (!(service instanceof NavigationService.LocalBinder)) {
            throw new IllegalArgumentException("Unexpected binder " + service.getClass().getName());
        }
        // Called on each new connection, so the callback may receive the manager again after every
        // start.
        callback.onNavigationManagerAvailable(((NavigationService.LocalBinder) service).getService().navigationManager);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Nothing to do
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // BIND_AUTO_CREATE starts the service if it is not running. The binding must be released
        // by the matching onStop, since unbindService throws for a connection that is not bound.
        context.bindService(new Intent(context, NavigationService.class), this, Context.BIND_AUTO_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        context.unbindService(this);
    }
}
