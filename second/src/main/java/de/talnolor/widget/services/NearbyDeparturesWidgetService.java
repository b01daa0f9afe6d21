/*
 * Refreshes the nearby-departures home screen widgets as background work. enqueueRefresh drops a
 * request while another of the same kind (sleep or not) was enqueued less than a minute ago.
 * onHandleWork checks the location permission and picks a refresh mode. For a full online refresh
 * it locates the device, loads nearby stations and saves the position. updateWidget then renders
 * each widget from stored data and may run one station table request before redrawing offline. The
 * methods share widgetStore, which onHandleWork creates first, and its keys for position, filter,
 * current page and last refresh time; every return of onHandleWork clears the matching static
 * timestamp.
 */
package de.talnolor.widget.services;

import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.JobIntentService;

import app.data.DateTime;
import core.common.data.StationTable;
import core.common.data.request.RequestError;
import core.common.data.request.cache.CacheMode;
import core.common.data.request.cache.Cacheable;
import core.common.data.request.locations.LocationQuery;
import core.common.data.request.stationtable.StationTableRequest;
import core.common.data.request.stationtable.StationTableRequestParams;
import core.common.location.LocationResult;
import lib.core.location.LocationService;
import core.common.net.RequestFactory;
import app.core.storage.KeyValueStorage;
import app.core.storage.StorageFactory;
import app.core.tariff.format.TariffTextFormatter;
import app.core.util.AppFlags;
import app.core.util.GeoUtils;
import core.common.util.LocationDistanceComparator;
import core.common.util.ProductGroupList;
import app.core.util.TariffPriceUtils;
import core.common.widget.nearby.NearbyDeparturesWidgetStore;
import core.common.widget.nearby.NearbyStationSearch;
import core.common.widget.nearby.StationTableLoadListener;

import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.widget.nearbydepartures.R;
import de.talnolor.widget.utils.RefreshMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Service wird beim Ausführen der App-Widget-Actions gestartet.
 */
public class NearbyDeparturesWidgetService extends JobIntentService {

    /**
     * Start time in milliseconds of the pending non-sleep refresh, or null when none is pending;
     * read and written only while holding lock.
     */
    public static Long lastRefreshTime = null;
    /**
     * Same as lastRefreshTime, but for sleep-mode refreshes, so a sleep refresh never blocks a
     * normal one and the reverse.
     */
    public static Long lastSleepRefreshTime = null;

    /**
     * Guards both static timestamps, shared by the static enqueueRefresh and the instance method
     * clearRefreshTimestamp.
     */
    public static final Object lock = new Object();

    /**
     * Enqueues the work only if no refresh of the same kind is pending. Example: a refresh
     * enqueued at time t sets lastRefreshTime; a second call at t+30 s is dropped; a call at t+61
     * s first resets the stale timestamp and is enqueued again.
     */
    public static void enqueueRefresh(Context context, Intent intent) {
        synchronized (lock) {
            // a refresh started more than a minute ago no longer blocks a new one
            if (lastRefreshTime != null
                && System.currentTimeMillis() - lastRefreshTime > 60000) {
                lastRefreshTime = null;
            }

            // A sleep-mode timestamp older than 60 s is treated as abandoned in the same way.
            if (lastSleepRefreshTime != null
                && System.currentTimeMillis() - lastSleepRefreshTime > 60000) {
                lastSleepRefreshTime = null;
            }

            // The refresh mode extra decides which of the two timestamps gates this request; a
            // missing extra counts as a non-sleep refresh.
            if (RefreshMode.SLEEP_MODE.toString()
                .equals(intent.getStringExtra("widget.nearbydepartures.refreshmode"))) {
                if (lastSleepRefreshTime == null) {
                    lastSleepRefreshTime = System.currentTimeMillis();
                    // Both branches use the same job id, since JobIntentService expects one fixed
                    // id per service class.
                    enqueueWork(context, NearbyDeparturesWidgetService.class, 1234, intent);
                }
            } else if (lastRefreshTime == null) {
                lastRefreshTime = System.currentTimeMillis();
                enqueueWork(context, NearbyDeparturesWidgetService.class, 1234, intent);
            }
        }
    }

    /**
     * Per-run store for widget data, created at the start of onHandleWork; updateWidget,
     * bindHeader and the offline checks read it and need it set before they run.
     */
    public NearbyDeparturesWidgetStore widgetStore;

    /**
     * erzeugt einen pending intent zum update
     *
     * @param action The action to perform.
     * @param id the widget id
     * @param idx the index of the station to show next
     */
    public final PendingIntent createActionPendingIntent(String action, int id, int idx) {
        // Builds a broadcast for the widget receiver that carries the widget id and the target
        // station index, always asking for ONLINE_REFRESH_STATIONTABLE so only the departures of
        // the new station are fetched.
        Intent actionIntent = new Intent(this, NearbyDeparturesWidgetReceiver.class);
        actionIntent.setAction(action);
        actionIntent.putExtra("widget.nearbystations.id", id);
        actionIntent.putExtra("widget.nearbystations.nextidx", idx);
        actionIntent.putExtra("widget.nearbydepartures.refreshmode",
            RefreshMode.ONLINE_REFRESH_STATIONTABLE.toString());
        // The widget id is the request code, and intents differ only by action here, so a new call
        // with the same action and id cancels and replaces the earlier PendingIntent.
        return PendingIntent.getBroadcast(this, id, actionIntent,
            PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Frees the throttle slot that enqueueRefresh reserved for this intent's refresh kind, so the
     * next request of that kind is accepted at once instead of after 60 s.
     */
    public final void clearRefreshTimestamp(@NonNull Intent intent) {
        synchronized (lock) {
            if (RefreshMode.SLEEP_MODE.toString().equals(
                intent.getStringExtra("widget.nearbydepartures.refreshmode"))) {
                lastSleepRefreshTime = null;
            } else {
                lastRefreshTime = null;
            }
        }
    }

    /**
     * Resolves the string resource and shows it as an error on every given widget, without a click
     * action.
     */
    public final void showErrorMessage(@NonNull AppWidgetManager awm, int[] ids,
                                  @StringRes int messageResourceId, boolean showFilter) {
        showErrorViews(awm, ids, getString(messageResourceId), showFilter, null);
    }

    /**
     * Replaces the content of each widget with the error layout and message; a null ids array
     * updates nothing. The header and filter bar are still bound so refresh and filtering stay
     * usable.
     */
    public final void showErrorViews(@NonNull AppWidgetManager awm, int[] ids, String message, boolean showFilter, @Nullable PendingIntent onClickListener) {
        if (ids != null) {
            for (int id : ids) {
                RemoteViews rv = new RemoteViews(getPackageName(), R.layout.haf_widget_nearbydepartures_view);
                bindHeader(rv, id);
                rv.setViewVisibility(R.id.widget_nearbydepartures_loading_indicator, View.GONE);
                // The content stub is cleared first, so results or a loading view from an earlier
                // update do not remain beside the error view.
                rv.removeAllViews(R.id.widget_nearbydepartures_content_stub);
                rv.addView(R.id.widget_nearbydepartures_content_stub, new RemoteViews(getPackageName(), R.layout.haf_widget_nearbydepartures_error_view));
                rv.setTextViewText(R.id.text_error_message, message);
                bindFilterBar(rv, id, showFilter);
                // Only given for the permission error, where a tap opens the app settings.
                if (onClickListener != null) {
                    rv.setOnClickPendingIntent(R.id.text_error_message, onClickListener);
                }
                awm.updateAppWidget(id, rv);
            }
        }
    }

    /**
     * Fills the product filter bar of one widget from its stored filter, or hides it when the
     * feature flag is off. A filter value of -1 means favorites, 0 means no filter and a positive
     * value is a product bit mask; each button's click broadcasts the value the filter would take
     * after that tap.
     */
    public final void bindFilterBar(RemoteViews rv, int widgetId, boolean clickable) {
        if (MainConfig.instance.getBoolean("WIDGET_NEARBY_DEPARTURES_FILTER_BAR_SHOW", false)) {
            StorageFactory.init(getApplicationContext());
            KeyValueStorage storage = StorageFactory.getStorage("widget.nearbydepartures.datastorage");

            // The stored filter of this widget, 0 when none has been saved yet.
            int initial = 0;
            if (storage.contains("widget.nearbydepartures.filter" + widgetId)) {
                initial = Integer.parseInt(storage.get("widget.nearbydepartures.filter" + widgetId));
            }

            // total available max width = widget width - not available width where the items may not be hidden (padding)
            int availableWidth = TariffTextFormatter.getWidgetWidth(this, widgetId) - getResources().getDimensionPixelSize(R.dimen.haf_padding_content) * 2;
            int buttonSize = getResources().getDimensionPixelSize(R.dimen.haf_widget_nearbydepartures_filter_bar_button_size);
            int minFilterGap = getResources().getDimensionPixelSize(R.dimen.haf_widget_nearbydepartures_filter_bar_button_min_gap);
            // When this flag is true, the code below shows a favorite button and reserves one
            // button slot for it.
            boolean hideFilterBarFavorite = MainConfig.instance.getBoolean("WIDGET_NEARBY_DEPARTURES_FILTER_BAR_FAVORITE", false);

            ProductGroupList prodGroups = new ProductGroupList(this, R.array.haf_prodgroups_nearby_departures);
            // The filter bar is a stub in the layout; setting its layout and making it visible
            // inflates it inside the RemoteViews.
            rv.setInt(R.id.widget_nearbydepartures_filter_stub, "setLayoutResource", R.layout.haf_widget_nearbydepartures_filter_bar);
            rv.setViewVisibility(R.id.widget_nearbydepartures_filter_stub, View.VISIBLE);

            // Maps a button slot index to its view id; recycled after the loop.
            TypedArray buttonIds = getResources().obtainTypedArray(R.array.widget_nearbydepartures_filter_bar_button_ids);
            int numFilters;
            boolean hideFilterBarScalable = MainConfig.instance.getBoolean("WIDGET_NEARBY_DEPARTURES_FILTER_BAR_SCALABLE", false);

            // In scalable mode numFilters becomes the number of buttons that fit with gaps.
            // Example: width 300, button 40, gap 8: n=5 gives 40*6+5*8=280, still fitting, so n
            // becomes 6; n=6 gives 328 and stops, so six buttons are shown.
            if (hideFilterBarScalable) {
                // count the buttons until their width reaches the available width
                for (numFilters = 0; buttonSize * (numFilters + 1) + numFilters * minFilterGap <= availableWidth; numFilters++) {
                }
            } else {
                numFilters = MainConfig.instance.settings.getInt("WIDGET_NEARBY_DEPARTURES_FILTER_BAR_FILTER_COUNT", 0);
            }
            // This can drop numFilters to -1 when zero buttons fit or the configured count is 0;
            // the loop below then binds no product buttons.
            if (hideFilterBarFavorite) {
                // Reserve space for favorite button
                numFilters--;
            }

            // Bounded by both the configured or fitted count and the number of product groups, so
            // extra slots stay hidden.
            for (int i = 0; (i < prodGroups.groups.length) && (i < numFilters); i++) {
                int idx = prodGroups.getIconResource(i);
                rv.setInt(buttonIds.getResourceId(i, 0), "setLayoutResource", R.layout.haf_widget_nearbydepartures_filter_bar_button);
                rv.setViewVisibility(buttonIds.getResourceId(i, 0), View.VISIBLE);

                // Bindings
                int filterValue = prodGroups.getProductMask(i);
                String isFilter = prodGroups.getName(i);

                // A group is shown as active only for a positive filter that shares a bit with the
                // group's mask; favorites (-1) and no filter (0) mark no group active.
                boolean isActive = (initial > 0) && ((filterValue & initial) != 0);
                boolean hideFilterBarCombined = MainConfig.instance.getBoolean("WIDGET_NEARBY_DEPARTURES_FILTER_BAR_COMBINED", false);
                // Combined mode toggles this group's bits in the current filter. Example: current
                // filter 6 and group mask 4 give 6^4=2, removing it; mask 1 gives 7, adding it.
                // With favorites active (-1), the click selects the group mask alone.
                if (hideFilterBarCombined) { // "all" without current filter
                    if (initial != -1) {
                        filterValue = initial ^ filterValue;
                    }
                } else { // select this filter when activated
                    // Single-select mode: tapping the only selected group clears the filter to 0;
                    // tapping any other group selects just that group.
                    if (initial == filterValue) {
                        filterValue = 0;
                    }
                }

                if (clickable) {
                    // Broadcast the new filter value on click
                    Intent in = new Intent(this, NearbyDeparturesWidgetReceiver.class);
                    in.setAction("widget.nearbydepartures.filter");
                    in.putExtra("widget.nearbystations.id", widgetId);
                    in.putExtra("widget.nearbydepartures.filter", filterValue);
                    // PendingIntents with equal intents are reused even if extras differ, so
                    // putting the full intent URI into the data makes each button's intent
                    // distinct despite sharing the widget id as request code.
                    in.setData(Uri.parse(in.toUri(Intent.URI_INTENT_SCHEME)));
                    // FLAG_UPDATE_CURRENT refreshes the filter value extra if an equal
                    // PendingIntent already exists.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, widgetId, in, PendingIntent.FLAG_UPDATE_CURRENT);

                    rv.setOnClickPendingIntent(buttonIds.getResourceId(i, 0), pendingIntent);
                }

                String state = isActive ? getString(R.string.haf_widget_accessibility_filter_state_selected)
                    : getString(R.string.haf_widget_accessibility_filter_state_not_selected);
                rv.setContentDescription(buttonIds.getResourceId(i, 0), getString(R.string.haf_widget_accessibility_filter, isFilter, state));
                rv.setImageViewBitmap(buttonIds.getResourceId(i, 0), TariffPriceUtils.createBitmap(this, idx, buttonSize));
                if (isActive) {
                    rv.setInt(buttonIds.getResourceId(i, 0), "setBackgroundResource", R.drawable.haf_product_selection);
                }
            }
            buttonIds.recycle();

            // The favorite button toggles between favorites mode (-1) and no filter (0).
            if (hideFilterBarFavorite) {
                boolean isFavoriteActive = initial == -1;
                // Example: while favorites are shown (-1), tapping sends 0 to turn them off;
                // otherwise it sends -1.
                int favoriteFilterValue = isFavoriteActive ? 0 : -1;

                rv.setInt(R.id.widget_nearbydepartures_filter_bar_button_favorite, "setLayoutResource", R.layout.haf_widget_nearbydepartures_filter_bar_button);
                rv.setViewVisibility(R.id.widget_nearbydepartures_filter_bar_button_favorite, View.VISIBLE);
                rv.setImageViewBitmap(R.id.widget_nearbydepartures_filter_bar_button_favorite, TariffPriceUtils.createBitmap(this, R.drawable.haf_ic_filter_favorite, buttonSize));

                if (isFavoriteActive) {
                    rv.setInt(R.id.widget_nearbydepartures_filter_bar_button_favorite,
                        "setBackgroundResource", R.drawable.haf_product_selection);
                }

                String isFavorite = getString(R.string.haf_descr_filter_favorites);
                String state = isFavoriteActive ? getString(R.string.haf_widget_accessibility_filter_state_selected)
                    : getString(R.string.haf_widget_accessibility_filter_state_not_selected);
                rv.setContentDescription(R.id.widget_nearbydepartures_filter_bar_button_favorite,
                    getString(R.string.haf_widget_accessibility_filter, isFavorite, state));
                if (clickable) {
                    // Broadcast the new filter value on click
                    Intent ifavorite = new Intent(this, NearbyDeparturesWidgetReceiver.class);
                    ifavorite.setAction("widget.nearbydepartures.filter");
                    ifavorite.putExtra("widget.nearbystations.id", widgetId);
                    ifavorite.putExtra("widget.nearbydepartures.filter", favoriteFilterValue);
                    ifavorite.setData(Uri.parse(ifavorite.toUri(Intent.URI_INTENT_SCHEME)));
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, widgetId, ifavorite, PendingIntent.FLAG_UPDATE_CURRENT);

                    rv.setOnClickPendingIntent(R.id.widget_nearbydepartures_filter_bar_button_favorite, pendingIntent);
                }
            }
        } else {
            // With the filter bar disabled the stub stays uninflated and takes no space.
            rv.setViewVisibility(R.id.widget_nearbydepartures_filter_stub, View.GONE);
        }
        // Every caller that binds the filter bar also ends up with the loading indicator hidden
        // unless it shows it again afterwards, as the online paths do.
        rv.setViewVisibility(R.id.widget_nearbydepartures_loading_indicator, View.GONE);
    }

    /**
     * Shows a location error on the given widgets whose tap opens this app's system settings page.
     */
    public final void showLocationPermissionError(AppWidgetManager awm, int[] widgetIds) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int errorString = R.string.haf_widget_location_permission_required;

        // With the permission already granted the problem is a missing position, so that message
        // is shown instead of the permission request.
        if (AppFlags.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            errorString = R.string.haf_widget_nearbydepartures_no_position;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        showErrorViews(awm, widgetIds, getString(errorString), false, pendingIntent);
    }

    /**
     * Renders one widget from stored data: saved position, station list filtered by the widget's
     * product filter, current page and cached departures. For modes other than OFFLINE_REFRESH and
     * SLEEP_MODE it shows a loading state, runs a blocking station table request for the current
     * station and then calls itself once with OFFLINE_REFRESH to draw the result.
     */
    public final void updateWidget(AppWidgetManager awm, int widgetId, RefreshMode refreshMode) {
        boolean showStationSwitch = MainConfig.instance.getBoolean("WIDGET_NEARBY_DEPARTURES_SHOW_STATION_SWITCH", true);

        // read the last saved position
        NearbyDeparturesWidgetStore store = widgetStore;
        GeoPoint position = null;
        // The position is read while locked on the store object, as onHandleWork does when it
        // writes the position; a missing or unparsable value leaves position null.
        synchronized (store) {
            try {
                if (store.storage.contains("widget.nearbydepartures.position.latitude")
                        && store.storage.contains("widget.nearbydepartures.position.longitude")) {
                    position = new GeoPoint(Integer.parseInt(store.storage.get("widget.nearbydepartures.position.latitude")),
                            Integer.parseInt(store.storage.get("widget.nearbydepartures.position.longitude")));
                }
            } catch (Exception e) {
            }
        }

        // Without a saved position no distances or station order can be computed, so the location
        // error is shown.
        if (position == null) {
            showLocationPermissionError(awm, new int[]{widgetId});
            return;
        }

        // A filter of -1 selects the user's favorites; any other value filters the stored search
        // results.
        int productFilter = widgetStore.getProductFilter(widgetId);
        List<Location> l;
        // Favorites are sorted nearest first from the saved position, so page 0 is the closest
        // favorite.
        if (productFilter == -1) {
            l = TariffTextFormatter.getFavoriteLocations();
            Collections.sort(l, new LocationDistanceComparator(position));
        } else {
            l = new ArrayList<>();
            // load the stored locations and keep those matching the product filter
            NearbyStationSearch.LocationListLoadListener locationListLoadListener = new NearbyStationSearch.LocationListLoadListener(null);
            LocationQuery locQuery = new LocationQuery();
            locQuery.location = new Location();
            // CacheMode.LOAD reads the locations stored by the last online search, and the list is
            // read right after this call; a null list is treated as empty.
            NearbyStationSearch.loadLocations(this, locQuery, locationListLoadListener, CacheMode.LOAD);

            for (Location favorite : locationListLoadListener.getLocations() != null ? locationListLoadListener.getLocations() : Collections.<Location>emptyList()) {
                // Filter 0 keeps every station, a positive filter keeps stations sharing a product
                // bit, and any other negative value keeps none.
                if (productFilter == 0 || (productFilter > 0 && (favorite.getProductMask() & productFilter) != 0)) {
                    l.add(favorite);
                }
            }
        }
        // Caps the pages at the configured maximum, 15 by default. Example: 20 matching stations
        // with the default give pages 0 to 14.
        List<Location> locations = l.subList(0, Math.min(MainConfig.instance.settings.getInt("WIDGET_NEARBY_DEPARTURES_MAX_STATIONS", 15), l.size()));

        RemoteViews rv = new RemoteViews(getPackageName(), R.layout.haf_widget_nearbydepartures_view);
        bindHeader(rv, widgetId);
        // The filter bar is bound clickable here, unlike during the loading placeholder in
        // onHandleWork.
        bindFilterBar(rv, widgetId, true);
        // if no stations have been retrieved, display an error message
        if (locations.isEmpty()) {
            // An empty list gets its own message for favorites mode and for the product filter
            // case, and the filter bar stays clickable so the user can change the filter.
            if (productFilter == -1) {
                showErrorMessage(awm, new int[]{widgetId}, R.string.haf_widget_nearbydepartures_no_favorites, true);
            } else {
                showErrorMessage(awm, new int[]{widgetId}, R.string.haf_widget_nearbydepartures_no_journeys, true);
            }
            return;
        }

        int currentPosition;
        if (widgetStore.storage.contains("widget.nearbydepartures.currentpos." + widgetId)) {
            try {
                currentPosition = Integer.parseInt(widgetStore.storage.get("widget.nearbydepartures.currentpos." + widgetId));
            } catch (NumberFormatException e) {
                currentPosition = 0;
            }
        } else {
            currentPosition = 0;
        }
        // Clamps a stored page into the current list. Example: stored page 7 with 3 stations gives
        // min(7,2)=2; a stored -1 gives max(-1,0)=0.
        currentPosition = Math.max(Math.min(currentPosition, locations.size() - 1), 0);
        Location currentLocation = locations.get(currentPosition);

        // set view
        rv.removeAllViews(R.id.widget_nearbydepartures_content_stub);
        rv.addView(R.id.widget_nearbydepartures_content_stub, new RemoteViews(getPackageName(), R.layout.haf_widget_nearbydepartures_result_view));

        // click intent
        Intent clickIntent = new Intent(this, NearbyDeparturesWidgetReceiver.class);
        clickIntent.setAction("widget.nearbydepartures.open.stationtable");
        clickIntent.putExtra("widget.nearbystations.id", widgetId);

        // Makes this intent distinct per widget, so widgets do not share one PendingIntent.
        clickIntent.setData(Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME)));

        PendingIntent listClickPI = PendingIntent.getBroadcast(this, widgetId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The same broadcast serves as the template for list item clicks and as the click on the
        // station name area.
        rv.setPendingIntentTemplate(R.id.widget_nearbydepartures_result_list, listClickPI);
        rv.setOnClickPendingIntent(R.id.widget_nearbydepartures_station_switch, listClickPI);

        // station switch buttons
        if (!showStationSwitch) {
            rv.setViewVisibility(R.id.widget_nearbydepartures_previous_station, View.GONE);
            rv.setViewVisibility(R.id.widget_nearbydepartures_next_station, View.GONE);
            rv.setViewVisibility(R.id.widget_nearbydepartures_previous_station_disabled, View.GONE);
            rv.setViewVisibility(R.id.widget_nearbydepartures_next_station_disabled, View.GONE);
            rv.setViewVisibility(R.id.widget_nearbydepartures_pageindicator, View.GONE);
        } else {
            // show the disabled previous button on the first page
            rv.setViewVisibility(R.id.widget_nearbydepartures_previous_station, currentPosition == 0 ? View.GONE : View.VISIBLE);
            rv.setViewVisibility(R.id.widget_nearbydepartures_previous_station_disabled, currentPosition == 0 ? View.VISIBLE : View.GONE);
            // show the disabled next button on the last page
            rv.setViewVisibility(R.id.widget_nearbydepartures_next_station, currentPosition == locations.size() - 1 ? View.GONE : View.VISIBLE);
            rv.setViewVisibility(R.id.widget_nearbydepartures_next_station_disabled, currentPosition == locations.size() - 1 ? View.VISIBLE : View.GONE);
            // accessibility
            rv.setContentDescription(R.id.widget_nearbydepartures_previous_station, getString(R.string.haf_widget_accessibility_closer_station));
            rv.setContentDescription(R.id.widget_nearbydepartures_next_station, getString(R.string.haf_widget_accessibility_further_station));
        }

        // change station
        rv.setOnClickPendingIntent(R.id.widget_nearbydepartures_previous_station,
                createActionPendingIntent("widget.nearbydepartures.scrollprevious", widgetId, currentPosition - 1));
        // Nur ein Nop
        rv.setOnClickPendingIntent(R.id.widget_nearbydepartures_previous_station_disabled,
                createActionPendingIntent("widget.nearbydepartures.nop", widgetId, currentPosition - 1));
        // Previous and next pass the page index the receiver should switch to; at the first or
        // last page the enabled button is hidden, so the out-of-range index is never sent by a
        // visible button.
        rv.setOnClickPendingIntent(R.id.widget_nearbydepartures_next_station,
                createActionPendingIntent("widget.nearbydepartures.scrollnext", widgetId,
                        currentPosition + 1));
        // Nur ein Nop
        rv.setOnClickPendingIntent(R.id.widget_nearbydepartures_next_station_disabled,
                createActionPendingIntent("widget.nearbydepartures.nop", widgetId, currentPosition - 1));

        // page indicator
        rv.removeAllViews(R.id.widget_nearbydepartures_pageindicator);
        Bitmap pageDot = TariffTextFormatter.createIndicatorBitmap(this, R.color.haf_home_module_indicator_pagecolor);
        Bitmap currentPageDot = TariffTextFormatter.createIndicatorBitmap(this, R.color.haf_home_module_indicator_fillcolor);
        // One dot per page, the current page in the fill colour; with the station switch hidden
        // the loop exits at once and adds no dots.
        for (int i = 0; i < locations.size(); i++) {
            if (!showStationSwitch) {
                break;
            }
            RemoteViews indicator = new RemoteViews(getPackageName(),
                    R.layout.haf_widget_nearbydepartures_indicator);
            if (i == currentPosition) {
                indicator.setImageViewBitmap(R.id.widget_nearbydepartures_indicator_image, currentPageDot);
            } else {
                indicator.setImageViewBitmap(R.id.widget_nearbydepartures_indicator_image, pageDot);
            }
            rv.addView(R.id.widget_nearbydepartures_pageindicator, indicator);
        }

        // current station
        rv.setTextViewText(R.id.widget_nearbydepartures_current_station, currentLocation.getName());
        // current station distance
        String distString = TariffTextFormatter.formatDistance(this, GeoUtils.getDistance(currentLocation.getPoint(), position));
        // Distance from the saved position to the station, not from a fresh fix, so it matches the
        // last online search.
        rv.setTextViewText(R.id.widget_nearbydepartures_station_distance, distString);
        rv.setContentDescription(R.id.widget_nearbydepartures_station_distance, getString(R.string.haf_widget_accessibility_station_distance, distString));

        // bind the list view to display the nearby journeys
        Intent journeysIntent = new Intent(this, GroupedDepartureListService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The URI data makes the adapter intent unique per widget, so each widget gets its own
        // list factory.
        journeysIntent.setData(Uri.parse(journeysIntent.toUri(Intent.URI_INTENT_SCHEME)));
        rv.setRemoteAdapter(R.id.widget_nearbydepartures_result_list, journeysIntent);
        // empty view
        rv.setEmptyView(R.id.widget_nearbydepartures_result_list, R.layout.haf_widget_nearbydepartures_no_journey_for_filter_view);

        // In sleep mode an overlay is shown whose tap broadcasts a full online refresh for this
        // widget.
        if (refreshMode == RefreshMode.SLEEP_MODE) {
            Intent refreshIntent = new Intent(this, NearbyDeparturesWidgetReceiver.class);
            refreshIntent.setAction("widget.nearbydepartures.refresh.manual");
            refreshIntent.putExtra("widget.nearbystations.id", widgetId);
            refreshIntent.putExtra("widget.nearbydepartures.refreshmode", RefreshMode.ONLINE_REFRESH_ALL.toString());
            PendingIntent sleepModeClick = PendingIntent.getBroadcast(this, widgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.widget_nearbydepartures_sleep_mode, sleepModeClick);
            rv.setViewVisibility(R.id.widget_nearbydepartures_sleep_mode, View.VISIBLE);
        } else {
            rv.setViewVisibility(R.id.widget_nearbydepartures_sleep_mode, View.GONE);
        }

        // Show/Hide Content views
        if (refreshMode == RefreshMode.OFFLINE_REFRESH || refreshMode == RefreshMode.SLEEP_MODE) {
            // nothing to do here, just update the view
        } else {
            // For online modes the list stays hidden behind the loading indicator until the
            // offline redraw at the end of this method replaces these views.
            rv.setViewVisibility(R.id.widget_nearbydepartures_result_list, View.GONE);
            rv.setViewVisibility(R.id.widget_nearbydepartures_loading_indicator, View.VISIBLE);
        }

        // Pushes the layout before the possibly slow station table request, so the user sees the
        // loading state meanwhile.
        awm.updateAppWidget(widgetId, rv);

        // Makes the list service reload its rows from the current stored data.
        AppWidgetManager.getInstance(this).notifyAppWidgetViewDataChanged(new int[]{widgetId}, R.id.widget_nearbydepartures_result_list);
        pageDot.recycle();
        currentPageDot.recycle();

        // current station update
        if (refreshMode == RefreshMode.OFFLINE_REFRESH || refreshMode == RefreshMode.SLEEP_MODE) {
            // Offline and sleep redraws stop here; this also ends the self-call made with
            // OFFLINE_REFRESH below.
            return;
        }

        // start a stationtable query for the current station and wait for its result
        StationTableRequestParams requestParams = new StationTableRequestParams(currentLocation, new DateTime(), true);
        // The stored filter is read again; only positive masks below Integer.MAX_VALUE narrow the
        // request, so 0 and favorites (-1) request all products.
        int stationFilter = widgetStore.getProductFilter(widgetId);
        // The configured base product mask is always added to the selected groups.
        if (stationFilter > 0 && stationFilter < Integer.MAX_VALUE) {
            requestParams.setProductFilter(TariffTextFormatter.createProductFilter(stationFilter | MainConfig.instance.baseProductMask));
        }
        CacheMode cacheMode = CacheMode.STORE;
        StationTableRequest request = RequestFactory.createStationTableRequest(this, requestParams);
        StationTable stationTable;
        // A request that cannot be cached gives no stored table, so the redraw below only reuses
        // earlier data.
        if (!(request instanceof Cacheable)) {
            stationTable = null;
        } else {
            // The request runs with caching under the widget's station table key, and this thread
            // blocks on the listener's latch until it finishes; an interruption just proceeds with
            // whatever result is set.
            StationTableLoadListener listener = new StationTableLoadListener(null);
            ((Cacheable) request).setCache(cacheMode, NearbyDeparturesWidgetStore.getStationTableKey(widgetId));
            request.addListener(listener);
            request.execute();
            try {
                listener.latch.await();
            } catch (InterruptedException e) {
            }
            stationTable = listener.result;
        }
        // Only a successful load updates the saved request parameters and the refresh time shown
        // in the header; the method then redraws offline in either case, so the loading indicator
        // never stays.
        if (stationTable != null) {
            widgetStore.storage.put("widget.nearbydepartures.stationtable.rp." + widgetId, requestParams.serialize());
            long timestamp = requestParams.requestTime.getTimeMillis();
            widgetStore.storage.put("widget.nearbydepartures.timestamp." + widgetId, "" + timestamp);
        }
        // now redraw the list views with the stored stationtable data
        updateWidget(awm, widgetId, RefreshMode.OFFLINE_REFRESH);
    }

    /**
     * Binds the header: a tap triggers a full online refresh, and the last refresh time is shown
     * when one has been stored.
     */
    public final void bindHeader(RemoteViews rv, int widgetId) {
        if (!MainConfig.instance.getBoolean("HOME_MODULE_CAPTION_SHOW_IMAGE", false)) {
            rv.setViewVisibility(R.id.home_module_caption_image, View.GONE);
        }

        // bind header click (refresh widget)
        Intent in = new Intent(this, NearbyDeparturesWidgetReceiver.class);
        in.setAction("widget.nearbydepartures.refresh.manual");
        in.putExtra("widget.nearbystations.id", widgetId);
        in.putExtra("widget.nearbydepartures.refreshmode", RefreshMode.ONLINE_REFRESH_ALL.toString());
        // Action and widget id form the PendingIntent identity, so FLAG_CANCEL_CURRENT replaces
        // any earlier one for this widget.
        PendingIntent pendingUpdateClick = PendingIntent.getBroadcast(this, widgetId, in, PendingIntent.FLAG_CANCEL_CURRENT);
        rv.setOnClickPendingIntent(R.id.widget_nearbydepartures_header, pendingUpdateClick);

        long lastRefresh;
        if (widgetStore.storage.contains("widget.nearbydepartures.timestamp." + widgetId)) {
            lastRefresh = Long.parseLong(widgetStore.storage.get("widget.nearbydepartures.timestamp." + widgetId));
        } else {
            lastRefresh = -1;
        }
        // -1 marks a widget never refreshed successfully, so the time label is hidden.
        if (lastRefresh == -1) {
            rv.setViewVisibility(R.id.widget_nearbydepartures_last_refresh, View.GONE);
        } else {
            String refresh = TariffTextFormatter.formatTime(this, new DateTime(new Date(lastRefresh)));
            rv.setViewVisibility(R.id.widget_nearbydepartures_last_refresh, View.VISIBLE);
            rv.setTextViewText(R.id.widget_nearbydepartures_last_refresh, refresh);
            rv.setContentDescription(R.id.widget_nearbydepartures_last_refresh, getString(R.string.haf_widget_accessibility_last_refresh, refresh));
        }
    }

    /**
     * Runs one refresh request. It resolves the widget ids and checks the permission, then chooses
     * the mode. Offline and sleep modes redraw at once. Other modes may locate the device and
     * search stations, then show the outcome per widget.
     */
    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // is there a string extra with the refresh mode? If not, refresh everything online
        String extra = intent.getStringExtra("widget.nearbydepartures.refreshmode");

        // Must happen before any helper here runs, since they all read this field.
        widgetStore = new NearbyDeparturesWidgetStore(this);

        AppWidgetManager awm = AppWidgetManager.getInstance(this);
        // getIntArrayExtra gives null when the extra is absent or not an int array, and then every
        // widget of this receiver is refreshed.
        int[] ids = intent.getIntArrayExtra("widget.nearbystations.id");
        if (ids == null) {
            ids = AppWidgetManager.getInstance(this).
                    getAppWidgetIds(new ComponentName(this, NearbyDeparturesWidgetReceiver.class));
        }

        // Without fine location access no search can run; the error is shown and the throttle slot
        // freed so a later request is not blocked for 60 s.
        if (!AppFlags.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionError(awm, ids);
            clearRefreshTimestamp(intent);
            return;
        }

        // Tells startForegroundIfNeeded whether the caller already started this work in the
        // foreground.
        boolean startedForeground = intent.getBooleanExtra("widget.nearbydepartures.foreground", false);

        boolean noLocationsSaved;
        // No mode extra means a full online refresh; sleep mode is taken as is; any other mode
        // needs the saved location list file, otherwise it falls back to a full online refresh.
        if (extra == null) {
            noLocationsSaved = true;
        } else if (RefreshMode.SLEEP_MODE.toString().equals(extra)) {
            noLocationsSaved = false;
        } else {
            // check whether the locations of the last search have been stored
            boolean locationsSaved = false;
            try {
                // Opening and closing the file only tests that it exists and is readable; any
                // failure counts as missing.
                widgetStore.context.openFileInput("widget.nearbydepartures.locations.json").close();
                locationsSaved = true;
            } catch (Exception e) {
            }
            noLocationsSaved = !locationsSaved;
        }
        // Example: extra ONLINE_REFRESH_STATIONTABLE with the locations file present keeps that
        // mode; with the file missing it becomes ONLINE_REFRESH_ALL.
        RefreshMode refreshMode = noLocationsSaved ? RefreshMode.ONLINE_REFRESH_ALL : RefreshMode.fromValue(extra);

        // These modes need no network and draw each widget from stored data.
        if (refreshMode == RefreshMode.OFFLINE_REFRESH || refreshMode == RefreshMode.SLEEP_MODE) {
            if (ids != null) {
                for (int id : ids) {
                    updateWidget(awm, id, refreshMode);
                }
            }
            clearRefreshTimestamp(intent);
            return;
        }

        // Shows a loading placeholder on every widget before the location search, with a
        // non-clickable filter bar and no sleep overlay.
        if (refreshMode == RefreshMode.ONLINE_REFRESH_ALL && ids != null) {
            for (int id : ids) {
                RemoteViews rv = new RemoteViews(getPackageName(), R.layout.haf_widget_nearbydepartures_view);
                bindHeader(rv, id);
                bindFilterBar(rv, id, false);
                // Bind content views
                rv.removeAllViews(R.id.widget_nearbydepartures_content_stub);
                rv.addView(R.id.widget_nearbydepartures_content_stub, new RemoteViews(getPackageName(), R.layout.haf_widget_nearbydepartures_result_view));
                rv.setViewVisibility(R.id.widget_nearbydepartures_loading_indicator, View.VISIBLE);
                rv.setViewVisibility(R.id.widget_nearbydepartures_sleep_mode, View.GONE);
                rv.setViewVisibility(R.id.widget_nearbydepartures_result_list, View.GONE);
                // INVISIBLE rather than GONE keeps the station switch's space, so the layout does
                // not jump when results arrive.
                rv.setViewVisibility(R.id.widget_nearbydepartures_station_switch, View.INVISIBLE);
                awm.updateAppWidget(id, rv);
            }
        }

        // A foreground start may happen for full online refreshes; the returned flag decides the
        // stopForeground call at the end.
        boolean runningForeground = TariffTextFormatter.startForegroundIfNeeded(this, startedForeground, refreshMode == RefreshMode.ONLINE_REFRESH_ALL);
        if (runningForeground) {
            TariffTextFormatter.onForegroundStarted(this);
        }

        // remember the location service timeout to restore it afterwards
        final LocationService sip = TariffTextFormatter.getLocationService(this);
        // The search is given this location service, and the saved timeout is written back after
        // the search so later users see the original value.
        final int timeoutSave = sip.getTimeout();
        NearbyStationSearch.Result stationListLoadResult;
        // Always false here, so the searcher is asked for a non-foreground search.
        boolean fgSearch = false;

        if (refreshMode == RefreshMode.ONLINE_REFRESH_ALL) {
            // Start LocationService and handle possible locator errors
            NearbyStationSearch searcher = new NearbyStationSearch(this, sip, widgetStore);
            // Reset so an error code left from earlier use of the searcher does not affect the
            // classification below.
            searcher.errorCode = RequestError.ErrorCode.NONE;
            stationListLoadResult = searcher.search(fgSearch);
            // Any result other than POSITION_FOUND is kept as is and handled by the switch below.
            if (stationListLoadResult == NearbyStationSearch.Result.POSITION_FOUND) {
                LocationResult locationResult = searcher.locationResult;
                if (locationResult != null) {
                    locationResult.getPoint();
                    LocationQuery searchQuery = new LocationQuery();
                    int latitudeE6 = locationResult.getPoint().getLatitudeE6();
                    int longitudeE6 = locationResult.getPoint().getLongitudeE6();
                    Location current = new Location("current");
                    // The query location takes longitude as x and latitude as y, both in
                    // micro-degrees.
                    current.setX(longitudeE6);
                    current.setY(latitudeE6);
                    current.setType(98);
                    current.setWasCurrentPosition(true);
                    searchQuery.location = current;
                    searchQuery.type = 2;

                    // Up to 25 stations feed the station switch pages; without the switch only the
                    // nearest station is loaded.
                    if (MainConfig.instance.getBoolean("WIDGET_NEARBY_DEPARTURES_SHOW_STATION_SWITCH", true)) {
                        // max count
                        searchQuery.maxCount = 25;
                    } else {
                        // without the station switch only the nearest station is needed
                        searchQuery.maxCount = 1;
                    }
                    NearbyStationSearch.LocationListLoadListener b = new NearbyStationSearch.LocationListLoadListener(null);
                    // The location list is read after the latch wait, so it reflects the final
                    // load. The station count check below depends on it.
                    NearbyStationSearch.loadLocations(searcher.context, searchQuery, b, CacheMode.STORE);

                    try {
                        // Blocks until the station load has finished, so the list and error code
                        // below are final; an interruption continues with what is there.
                        b.latch.await();
                    } catch (InterruptedException e) {
                    }
                    List<Location> result = b.getLocations();
                    searcher.errorCode = b.errorCode;

                    // save position
                    NearbyDeparturesWidgetStore positionStore = searcher.store;
                    GeoPoint position = locationResult.getPoint();
                    // The position is stored even when no stations are found, so later offline
                    // redraws can still compute distances.
                    synchronized (positionStore) {
                        positionStore.storage.put("widget.nearbydepartures.position.latitude", "" + position.getLatitudeE6());
                        positionStore.storage.put("widget.nearbydepartures.position.longitude", "" + position.getLongitudeE6());
                    }
                    // A non-empty list is success; otherwise a connection error, then any other
                    // error code, then the plain no-data case decide the outcome.
                    if (result != null && result.size() > 0) {
                        stationListLoadResult = NearbyStationSearch.Result.RESULT_OK;
                    } else if (searcher.errorCode.equals(RequestError.ErrorCode.SERVER_CONNECTION_ERROR)) {
                        stationListLoadResult = NearbyStationSearch.Result.INET_ERROR;
                    } else if (!searcher.errorCode.equals(RequestError.ErrorCode.NONE)) {
                        stationListLoadResult = NearbyStationSearch.Result.ERROR;
                        // The code is kept on the enum constant so the error branch of the switch
                        // can build the message from it.
                        stationListLoadResult.errorCode = searcher.errorCode;
                    } else {
                        stationListLoadResult = NearbyStationSearch.Result.NO_DATA;
                    }
                } else {
                    // A found position without a location result is reported as an inaccurate
                    // position.
                    stationListLoadResult = NearbyStationSearch.Result.POSITION_INACCURATE;
                }
            }
        } else {
            // Modes that only refresh departures skip location and station search and go straight
            // to redrawing with the stored list.
            stationListLoadResult = NearbyStationSearch.Result.RESULT_OK;
        }

        // Restored on every path of the search, whatever its result.
        sip.setTimeout(timeoutSave);

        // Branches on the declaration position of the result constant: a location error, a redraw
        // of every widget in the current mode, a no-nearby-stations message, an internet message,
        // or a message built from the stored error code; other positions change nothing.
        switch (stationListLoadResult.ordinal()) {
            case 1:
                showLocationPermissionError(awm, ids);
                break;
            case 2:
                if (ids != null) {
                    for (int id : ids) {
                        updateWidget(awm, id, refreshMode);
                    }
                }
                break;
            case 3:
                showErrorMessage(awm, ids, R.string.haf_error_no_nearby_stations, false);
                break;
            case 4:
                showErrorMessage(awm, ids, R.string.haf_error_push_internet, false);
                break;
            case 5:
                RequestError error = new RequestError(stationListLoadResult.errorCode, null);
                // The formatter's result is cast to a SpannableStringBuilder and flattened to
                // plain text for the error view.
                String errMsg = ((SpannableStringBuilder) TariffTextFormatter.getErrorMessage(this, error)).toString();
                showErrorViews(awm, ids, errMsg, false, null);
                break;
            default:
                break;
        }

        // Ends the foreground state only if this run started or continued it.
        if (runningForeground) {
            stopForeground(true);
        }

        // Frees the throttle slot so the next request of the same kind is enqueued at once.
        clearRefreshTimestamp(intent);
    }
}
