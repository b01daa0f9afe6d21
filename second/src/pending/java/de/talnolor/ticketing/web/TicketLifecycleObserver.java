/*
 * Keeps the activity and ticket screen for subclasses and ties their annotated lifecycle methods
 * to the screen's lifecycle.
 */
package de.talnolor.ticketing.web;

import android.app.Activity;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleObserver;

import app.core.ticketing.web.TicketScreen;

import kotlin.jvm.internal.Intrinsics;

public abstract class TicketLifecycleObserver implements LifecycleObserver {

    public final Activity activity;
    public final TicketScreen screen;

    public TicketLifecycleObserver(Activity activity, TicketScreen screen) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.activity = activity;
        this.screen = screen;
    }

    @CallSuper
    public void register() {
        // Subclass methods such as the ON_RESUME handlers run only while registered; overrides
        // must call this, as @CallSuper requires.
        screen.getLifecycle().addObserver(this);
    }

    @CallSuper
    public void unregister() {
        screen.getLifecycle().removeObserver(this);
    }
}
