/*
 * Drives a home-screen quick search card with start and target fields, a current-position button
 * and a search button. Tapping a field opens a location picker screen, whose result goes to a
 * SimpleSearchLocationListener holding a fresh ConnectionRequest. The position button launches a
 * connection search from the current position and prompts for location permission when it is
 * missing. The search button launches a search with no request set. searchProfile and
 * navigationHandler must be set from outside before any tap, since every click path uses
 * navigationHandler.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import de.talnolor.android.R;
import de.talnolor.ui.view.OnlineOfflineSearchButton;

import app.core.data.request.connection.ConnectionRequest;
import app.core.data.request.connection.RequestDefaults;
import app.core.home.module.LocationResultListener;
import app.core.home.module.RequestLocationPermissionListener;
import app.core.home.module.SimpleSearchLocationListener;
import app.core.home.screen.HomeScreen;
import app.core.location.GeoPosition;
import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import app.core.main.location.LocationPermissionChecker;
import app.core.screen.ScreenState;
import app.core.search.ConnectionSearchLauncher;
import app.core.tariff.format.TariffTextFormatter;
import app.core.ui.picker.LocationSearchScreens;
import app.core.util.BaseViewUtils;

public class HomeModuleSimpleSearchView extends HomeModuleView implements View.OnClickListener, OnlineOfflineSearchButton.OnSearchListener, LocationResultListener {

    public TextView startInput;
    public TextView targetInput;
    public ImageButton currentPositionButton;

    /**
     * Built during construction from getContext(), which is available because field initialisers
     * run after the super constructor.
     */
    public LocationPermissionChecker positionProvider = new LocationPermissionChecker(getContext());
    /**
     * Read from app config with true as the default. When false, the position button is hidden and
     * createRequest never fills the start.
     */
    public boolean requestCurrentPosition = AppConfig.instance.getBoolean("REQUEST_START_CURRENT_POS", true);

    public HomeScreen searchProfile;
    public MenuHolder navigationHandler;

    public HomeModuleSimpleSearchView(Context context) {
        super(context);
        inflateLayout(R.layout.haf_view_home_module_simple_search);
        startInput = contentView.findViewById(de.talnolor.common.R.id.input_start);
        targetInput = contentView.findViewById(de.talnolor.common.R.id.input_target);
        currentPositionButton = contentView.findViewById(de.talnolor.common.R.id.button_current_position);
        OnlineOfflineSearchButton searchButton = contentView.findViewById(de.talnolor.common.R.id.button_search);

        startInput.setOnClickListener(this);
        targetInput.setOnClickListener(this);
        if (!requestCurrentPosition) {
            currentPositionButton.setVisibility(GONE);
        }
        currentPositionButton.setOnClickListener(this);
        // The search button is optional in the layout; without it, searches start only from the
        // fields and the position button.
        if (searchButton != null) {
            searchButton.setOnSearchListener(this);
        }
    }

    public final void showLocationPicker(boolean target) {
        // The target flag doubles as the createRequest argument. The current position is therefore
        // prefilled as start only when picking the target and the config allows it. For example,
        // tapping the target field with REQUEST_START_CURRENT_POS true yields a request starting
        // at the current position.
        ConnectionRequest request = createRequest(target);

        LocationSearchScreens.Builder builder = new LocationSearchScreens.Builder(getContext(), searchProfile, new SimpleSearchLocationListener(this, request));
        builder.params.mode = target ? 200 : 100;
        builder.applyParams();
        builder.params.hint = getContext().getString(target ? de.talnolor.common.R.string.haf_hint_target : de.talnolor.common.R.string.haf_hint_start);
        builder.options.autoConfirm = true;
        ScreenState stationTablePlan = builder.build();
        // The title reuses the hint string, start or target depending on the field tapped.
        stationTablePlan.setTitle(getContext().getString(target ? de.talnolor.common.R.string.haf_hint_target : de.talnolor.common.R.string.haf_hint_start));
        navigationHandler.getNavigation().showScreen(stationTablePlan, searchProfile, 12);
    }

    public final ConnectionRequest createRequest(boolean requestCurrentPosition) {
        // Starts from defaults, then clears options and both endpoints, so only the optional
        // current-position start remains.
        ConnectionRequest request = new ConnectionRequest(RequestDefaults.create());
        request.resetOptions();
        request.target = null;
        request.start = null;
        // Both the config flag and the argument must be true. The parameter shadows the field, so
        // the field is read through this.
        if (this.requestCurrentPosition && requestCurrentPosition) {
            request.start = TariffTextFormatter.getCurrentPosition(getContext());
        }
        return request;
    }

    @Override
    public void onClick(View view) {
        // Press tracking runs once for any of the three wired views, before the action itself.
        if (view == startInput || view == targetInput || view == currentPositionButton) {
            trackPressed();
        }

        if (view == startInput) {
            showLocationPicker(false);
        } else if (view == targetInput) {
            showLocationPicker(true);
        } else if (view == currentPositionButton) {

            // Permission is checked before building the request. Without it the start stays null,
            // and the search still launches after the snackbar offering to request permission is
            // shown.
            ConnectionRequest request = createRequest(positionProvider.isGranted());
            if (!positionProvider.isGranted()) {
                BaseViewUtils.makeSnackbar(contentView, de.talnolor.common.R.string.haf_permission_location_snackbar, Snackbar.LENGTH_LONG)
                        .setAction(de.talnolor.common.R.string.haf_permission_location_snackbar_action, new RequestLocationPermissionListener(this))
                        .show();
            }
            ConnectionSearchLauncher.Builder launcher = new ConnectionSearchLauncher.Builder();
            launcher.request = request;
            // The request and a fixed request code are set before launching on the navigation
            // stack.
            launcher.requestCode = 200;
            launcher.launch(navigationHandler.getNavigation());
        }
    }

    @Override
    public void onSearch(View originView, boolean isOnline) {
        trackPressed();
        // Launches with neither a request nor a request code, unlike the position-button path.
        new ConnectionSearchLauncher.Builder()
                .launch(navigationHandler.getNavigation());
    }

    @Override
    public void onLocationResult(GeoPosition location, LocationResultListener.Result result, boolean fromGps) {

    }
}
