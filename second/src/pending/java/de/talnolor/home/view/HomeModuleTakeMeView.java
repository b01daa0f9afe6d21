/*
 * Drives a home card that embeds a take-me-there view and, when the config allows it, a target
 * field. Tapping the field opens a location search screen on top of the currently active screen.
 * Choosing a location goes back to that screen and launches a connection search from the current
 * position to the chosen location. navigationHandler must be set before the field is tapped.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.view.View;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.ui.takemethere.view.TakeMeThereView;

import app.core.data.request.connection.ConnectionRequest;
import app.core.home.module.RefreshableModule;
import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import app.core.screen.ScreenState;
import app.core.search.ConnectionSearchLauncher;
import app.core.station.listener.StationListener;
import app.core.tariff.format.TariffTextFormatter;
import app.core.ui.picker.LocationSearchScreens;

public class HomeModuleTakeMeView extends HomeModuleView implements RefreshableModule {

    public MenuHolder navigationHandler;
    public TakeMeThereView takeMeThereView;

    public HomeModuleTakeMeView(Context context) {
        super(context);
        inflateLayout(R.layout.haf_view_home_module_takeme);

        takeMeThereView = contentView.findViewById(de.talnolor.common.R.id.home_module_takeme_view);

        View targetInput = contentView.findViewById(de.talnolor.common.R.id.input_target);
        // The config flag defaults to true. A layout without the field is left as it is, neither
        // shown nor hidden.
        if(targetInput != null && AppConfig.instance.getBoolean("HOME_MODULE_TAKE_ME_SHOW_LOCATION_SEARCH", true)) {
            targetInput.setOnClickListener(new LocationClickHandler());
            targetInput.setVisibility(View.VISIBLE);
        } else if (targetInput != null){
            targetInput.setVisibility(GONE);
        }
    }

    @Override
    public void refresh() {
    }

    public class LocationClickHandler implements View.OnClickListener, StationListener {
        /**
         * Remembers the screen that was active at tap time so a selection can return to it. It is
         * null until the first tap.
         */
        public ScreenState searchDialog;

        @Override
        public void onLocationSelected(Location station, int type) {
            // Goes back to the screen captured on tap before the search is launched.
            navigationHandler.getNavigation().returnToScreen(searchDialog, null, navigationHandler.getNavigation().getTopScreen(), 9);
            // Use the selected location as target for the request and the current position
            // as start
            Location startLocation = TariffTextFormatter.getCurrentPosition(navigationHandler.getContext());
            Location targetLocation = station;
            ConnectionRequest request = new ConnectionRequest(startLocation, targetLocation, null);
            ConnectionSearchLauncher.Builder launcher = new ConnectionSearchLauncher.Builder();
            launcher.request = request;
            launcher.startImmediately = true;
            launcher.launch(navigationHandler.getNavigation());
        }

        @Override
        public void onClick(View view) {
            trackPressed();
            // The captured screen serves both as the parent of the picker screen and as the return
            // target in onLocationSelected.
            searchDialog = navigationHandler.getNavigation().getActiveScreen();
            LocationSearchScreens.Builder builder = new LocationSearchScreens.Builder(navigationHandler.getContext(), searchDialog, this);
            // Set before build so the built screen carries it.
            builder.options.inputEnabled = false;
            ScreenState screen = builder.build();
            screen.setTitle(navigationHandler.getContext().getString(de.talnolor.common.R.string.haf_hint_target));
            navigationHandler.getNavigation().showScreen(screen, searchDialog, 7);
        }
    }
}
