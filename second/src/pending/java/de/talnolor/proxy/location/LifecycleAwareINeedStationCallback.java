/*
 * Delivers a picked station to onStationResolved only while the bound lifecycle is RESUMED.
 * Otherwise it holds the pick until the next ON_RESUME. The pending flag is shared by the
 * main-thread runnable and onResume, and each clears it with compareAndSet, so a single pick is
 * delivered at most once.
 */
package de.talnolor.proxy.location;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import de.talnolor.data.Location;

import app.core.util.AppFlags;
import app.core.location.picker.StationListener;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LifecycleAwareINeedStationCallback implements StationListener, LifecycleObserver {
    /**
     * Set on every selection and cleared by whichever delivery path wins the compareAndSet.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public Location location;
    public Integer stationIndex;
    /**
     * Assigned from outside. While it is null the posted runnable never delivers, and only
     * onResume can.
     */
    public Lifecycle lifecycle;

    @Override
    public void onStationSelected(final Location location, final int index) {
        this.location = location;
        stationIndex = index;
        pending.set(true);

        AppFlags.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                Lifecycle currentLifecycle = lifecycle;
                if ((currentLifecycle != null ? currentLifecycle.getCurrentState() : null) == Lifecycle.State.RESUMED
                        && pending.compareAndSet(true, false)) {
                    // Uses this call's arguments rather than the fields, which a later selection
                    // may already have overwritten.
                    onStationResolved(location, index);
                }
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        if (pending.compareAndSet(true, false)) {
            Location currentLocation = location;
            Integer currentIndex = stationIndex;
            // Reads the fields, so after several selections while paused only the latest one is
            // delivered. A missing index falls back to 0.
            onStationResolved(currentLocation, currentIndex != null ? currentIndex : 0);
        }
    }

    @MainThread
    public abstract void onStationResolved(Location location, int index);
}
