/*
 * Drives a paged home card of take-me-there results, three per page. It updates when the page
 * changes, a refresh is requested or a location result arrives. A found location is compared with
 * the previous one and reverse-geocoded into departureView when needed. Then updateTakeMeResults
 * decides for each result view whether to reload its countdown or only post an update.
 * resultHelper, locationRequester and departureView are assigned from outside, and viewPager is
 * inherited. updateTakeMeResults does nothing until resultHelper and viewPager exist.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.takemethere.view.TakeMeThereResultView;

import app.data.DateTime;
import app.core.data.Stop;
import app.core.data.takemethere.CountdownProvider;
import app.core.home.helper.TakeMeThereResultHelper;
import app.core.home.module.LocationResultListener;
import app.core.home.module.RefreshRequestListener;
import app.core.home.module.RefreshableModule;
import app.core.location.GeoPosition;
import app.core.location.lookup.ResolvedLocationCallback;
import app.core.location.lookup.ReverseGeocoder;
import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import app.core.ui.takemethere.view.TakeMeThereResultUpdater;
import app.core.util.GeoUtils;

public class HomeModuleTakeMeResultView extends HomeModulePagerView implements RefreshableModule, LocationResultListener, RefreshRequestListener, ViewPager.OnPageChangeListener {

    public TakeMeThereResultHelper resultHelper;
    public MenuHolder navigationHandler;
    public TextView departureView;

    public ReverseGeocoder locationRequester;
    public GeoPosition lastLocation;

    /**
     * Minimum movement, in the units GeoUtils.distance returns, before a new location counts as a
     * position change. The default 0 makes every found location after the first count too, since
     * any distance is at least 0.
     */
    public static int locationRefreshDeviation = AppConfig.instance.settings.getInt("HOME_MODUL_TAKEMETHERE_REUSLT_LOCATION_REFRESH_DEVIATION", 0);

    public HomeModuleTakeMeResultView(Context context) {
        super(context);
    }

    @Override
    public void refresh() {
        // Reloads everything through the helper, unlike onRefreshRequested, which updates only the
        // current page without forcing.
        if (resultHelper != null) {
            resultHelper.reload();
        }
    }

    @Override
    public void onRefreshRequested() {
        updateTakeMeResults(false);
    }

    @Override
    public void onLocationResult(GeoPosition location, Result result, boolean hasPermissions) {

        if (result == Result.FOUND) {

            boolean positionChanged = false;

            // A first location, or one at least locationRefreshDeviation away from the last,
            // counts as changed. For example, with a deviation of 100, moves of 50 and 150 give
            // false and true.
            if (lastLocation == null || GeoUtils.distance(lastLocation.getPoint(), location.getPoint()) >= locationRefreshDeviation) {
                positionChanged = true;
            }
            // Stored before the update below so updateTakeMeResults uses the new position.
            lastLocation = location;

            // The departure label is looked up again when permissions are present or the position
            // moved. lastRefreshTime is stamped only on this path.
            if (hasPermissions || positionChanged) {
                lastRefreshTime = new DateTime();
                locationRequester.lookup(location.getPoint(), 98, new ResolvedLocationCallback<TextView>(departureView) {
                    @Override
                    public void onLocationResolved(@NonNull TextView view, @NonNull Location result) {
                        // The resolved name is prefixed with the short departure label, and the
                        // view is made visible only once a name arrives.
                        String format = view.getContext().getString(R.string.haf_departure_short) + " " + result.getName();

                        view.setVisibility(VISIBLE);
                        view.setText(format);
                    }
                });

            }
            // hasPermissions doubles as the force flag, so a found location with permissions
            // reloads every result on the current page.
            updateTakeMeResults(hasPermissions);

        } else {
            // Clearing the location makes the next update pass a null current location. The label
            // change is posted to run on the view's thread.
            lastLocation = null;
            post(new Runnable() {
                @Override
                public void run() {
                    if (departureView != null) {
                        departureView.setText(de.talnolor.common.R.string.haf_location_unknown);
                    }
                }
            });
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A page change counts as a press and updates the newly shown page without forcing.
        trackPressed();
        updateTakeMeResults(false);
    }

    public final void updateTakeMeResults(boolean force) {
        if (resultHelper == null || viewPager == null) {
            return;
        }
        int pagerIndex = viewPager.getCurrentItem();
        Location currentLocation = null;
        if (lastLocation != null) {
            currentLocation = new Location("", lastLocation.getX(), lastLocation.getY());
        }
        TakeMeThereResultHelper helper = resultHelper;
        DateTime now = new DateTime();
        // truncate to full minutes
        now.setTimeMillis(now.getTimeMillis() / 60000L * 60000L);
        // each pager page holds three results
        int index = pagerIndex * 3;
        int lastIndex = index + 2;
        Location previousLocation = helper.lastLocation;
        // True when the helper had no previous location, or when a current location exists and
        // moved at least the helper's own deviation. A null current location with a known previous
        // one counts as unchanged.
        boolean locationChanged = !(previousLocation != null && (currentLocation == null
                || GeoUtils.distance(previousLocation.getPoint(), currentLocation.getPoint()) < TakeMeThereResultHelper.locationRefreshDeviation));
        // Updated before the loop so the next call compares against this position.
        helper.lastLocation = currentLocation;
        // The range stops early on the last page. For example, page 2 covers indices 6 to 8, but
        // with 7 definitions only index 6 is visited.
        for (; index <= lastIndex && index < helper.definitions.size(); index++) {
            TakeMeThereResultView resultView = helper.resultViews.get(index);
            if (resultView != null) {
                CountdownProvider provider = resultView.countdownProvider;
                boolean reloaded;
                // A cached result is kept unless forced, the location changed, or its departure
                // has passed. Any of these loads the result again for the current location.
                if (provider.hasResult() && !force && !locationChanged) {
                    if (provider.hasResult()) {
                        Stop stop = provider.connection.getDepartureStop();
                        // The real-time departure wins when present, and -1 marks it as absent.
                        int departureTime = stop.getRtDepartureTime() > -1 ? stop.getRtDepartureTime() : stop.getDepartureTime();
                        DateTime departure = new DateTime(provider.connection.getSchedule().getDate(), departureTime);
                        // reload once the shown departure has passed
                        if (now.getTotalMinutes() > departure.getTotalMinutes()) {
                            // Compared in whole minutes with now truncated. A departure at 10:15
                            // is kept at 10:15:30 and reloads from 10:16 onwards.
                            resultView.countdownProvider.load(helper.parent.getContext(), resultView, currentLocation);
                            reloaded = true;
                        } else {
                            reloaded = false;
                        }
                    } else {
                        reloaded = false;
                    }
                } else {
                    resultView.countdownProvider.load(helper.parent.getContext(), resultView, currentLocation);
                    reloaded = true;
                }
                // Each visited view gets either a reload or a posted TakeMeThereResultUpdater,
                // never both.
                if (!reloaded) {
                    resultView.post(new TakeMeThereResultUpdater(resultView));
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
