/*
 * Carries a location search result from a background thread to the main thread, where a
 * ConnectionListLoader reads the view, status and location from this task.
 */
package de.talnolor.home.view;

import app.core.util.AppFlags;
import app.core.home.module.LocationSearchListener;
import app.core.location.LocationInfo;

public class LocationSearchTask implements Runnable {

    public final HomeModuleFavoriteConnectionsView view;
    public final LocationSearchListener.Status status;
    public final LocationInfo location;

    public LocationSearchTask(HomeModuleFavoriteConnectionsView view, LocationSearchListener.Status status, LocationInfo location) {
        this.view = view;
        this.status = status;
        this.location = location;
    }

    @Override
    public void run() { //called asynchronous
        // Only posts; no list work happens on this thread.
        AppFlags.runOnMainThread(new ConnectionListLoader(this));
    }
}
