/*
 * Ties a Flyout to the lifecycle of a host Fragment. On start, it gives the flyout the lifecycle
 * owner and the fragment's child FragmentManager, then shows a pending provider or rebinds and
 * refreshes the current one if the panel is visible. On stop, it clears both references, which
 * makes show defer again, tells a visible provider it was hidden without a replacement, and
 * cancels timeouts.
 */
package de.talnolor.maps.flyout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import de.talnolor.slidinguppanel.SlidingUpPanelLayout;

import app.base.maps.flyout.FlyoutProvider;

public final class FlyoutHostObserver implements LifecycleObserver {
    public final Flyout flyout;
    public final Fragment fragment;

    public FlyoutHostObserver(Flyout flyout, Fragment fragment) {
        this.flyout = flyout;
        this.fragment = fragment;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart(LifecycleOwner owner) {
        // These must be set before show is called below, since show defers whenever lifecycleOwner
        // is null.
        this.flyout.lifecycleOwner = owner;
        this.flyout.fragmentManager = this.fragment.getChildFragmentManager();

        Flyout flyout = this.flyout;
        FlyoutProvider pendingProvider = flyout.pendingProvider;
        FlyoutProvider currentProvider = flyout.currentProvider;

        if (pendingProvider != null) {
            // The pending field is cleared before show runs; the local copy is then shown with
            // hideFirst set, falling back to COLLAPSED.
            this.flyout.pendingProvider = null;

            Flyout.State pendingState = flyout.pendingState;
            this.flyout.show(
                    pendingProvider, pendingState == null ? Flyout.State.COLLAPSED : pendingState, true
            );
        } else if (currentProvider != null) {
            // Only a provider still on screen is rebound and redrawn, and its auto-hide timeout is
            // restarted.
            if (this.flyout.slidingPanel.v != SlidingUpPanelLayout.e.HIDDEN) {
                currentProvider.flyout = this.flyout;
                currentProvider.bindLifecycle(owner);

                this.flyout.updateViews(currentProvider);
                Flyout.scheduleAutoHide(this.flyout);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop(LifecycleOwner owner) {
        this.flyout.fragmentManager = null;
        this.flyout.lifecycleOwner = null;

        // The provider is told it was hidden (with no replacement) even though the panel state
        // itself is left unchanged.
        if (this.flyout.slidingPanel.v != SlidingUpPanelLayout.e.HIDDEN) {
            FlyoutProvider currentProvider = this.flyout.currentProvider;

            if (currentProvider != null) {
                currentProvider.onHidden(false);
            }
        }

        this.flyout.handler.removeCallbacksAndMessages(null);
    }
}
