/*
 * Base for lifecycle-bound helpers that authenticate a ticket screen's URL.
 */
package de.talnolor.ticketing.web;

import android.app.Activity;

import app.core.ticketing.web.TicketScreen;

import kotlin.jvm.internal.Intrinsics;

public abstract class TicketAuthenticationHelper extends TicketLifecycleObserver {

    public TicketAuthenticationHelper(Activity activity, TicketScreen screen) {
        super(activity, screen);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(screen, "screen");
    }

    /**
     * In the EOS subclass, this holds back error reports until the next authenticate call.
     */
    public abstract void suppressErrors();

    public abstract void authenticate(String url, boolean showLogin);

}
