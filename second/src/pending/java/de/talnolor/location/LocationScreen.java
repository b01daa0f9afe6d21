/*
 * Shows a station's timetable screen: a tab host whose pages come from `tabDefinitions`, an
 * optional options overlay, a product filter, a location head, a journey head and, when
 * configured, an embedded live map filtered to the station. Nearly every widget is driven by
 * LiveData in `viewModel`, wired up in `onCreateView` through small observer and callback classes
 * that receive this screen. `viewModel` and `tabDefinitions` must be assigned before the view is
 * created, because `onCreateView` dereferences both. `currentTabIndex` carries the open tab across
 * view recreation: it is read when the tab host is built and written back in `onDestroyView`. Menu
 * preparation and item clicks are first handed to the screen of the current tab.
 */
package de.talnolor.location;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;
import de.talnolor.location.stationtable.StationTableOverviewOptions;
import de.talnolor.map.viewmodel.MapViewModel;
import de.talnolor.trm.TrmLocationType;
import de.talnolor.ui.view.JourneyDirectionView;
import de.talnolor.ui.view.LocationView;
import de.talnolor.ui.view.OptionDescriptionView;
import de.talnolor.ui.view.ProductFilterBar;
import de.talnolor.ui.view.TabHostView;

import app.core.base.AppConfig;
import app.core.base.OptionsMenu;
import app.core.data.stationtable.StationRequest;
import app.core.data.stationtable.impl.StationTableRequest;
import app.core.factory.ScreenFactory;
import app.core.location.AvailableProductsObserver;
import app.core.location.CurrentTabObserver;
import app.core.location.DynamicProductsObserver;
import app.core.location.HeadLocationObserver;
import app.core.location.LiveMapObserver;
import app.core.location.LocationHeadModel;
import app.core.location.LocationScreenResultListener;
import app.core.location.LocationScreenViewModel;
import app.core.location.LocationTab;
import app.core.location.OptionsCallback;
import app.core.location.OptionsObserver;
import app.core.location.OptionsVisibilityCallback;
import app.core.location.OverlayStateObserver;
import app.core.location.ProductFilterBarObserver;
import app.core.location.ProductFilterDataFunction;
import app.core.location.ProductSelectionBarObserver;
import app.core.location.ProductSelectionObserver;
import app.core.location.ShowListAction;
import app.core.location.ShowMapAction;
import app.core.location.ShowOptionsAction;
import app.core.location.StationProductsObserver;
import app.core.location.TabsObserver;
import app.core.location.model.JourneyHeadModel;
import app.core.location.model.OptionsModel;
import app.core.location.model.ProductFilterModel;
import app.core.location.model.ProductSelectionListener;
import app.core.location.options.OptionsDescriptionModel;
import app.core.map.camera.CameraMode;
import app.core.map.content.MapLocation;
import app.core.map.screen.MapScreen;
import app.core.screen.ActionConfig;
import app.core.screen.BaseScreen;
import app.core.screen.ForwardingResultListener;
import app.core.screen.ScreenAction;
import app.core.tabs.TabDefinition;
import app.core.trm.TrmContext;
import app.core.trm.TrmScreenType;
import app.core.util.AppFlags;
import app.core.util.BaseViewUtils;
import app.core.view.binding.ViewBindings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class LocationScreen extends BaseScreen {

    public static final int DEFAULT_TAB = 0;
    /**
     * Index of the tab opened when the view is built; refreshed from the tab host in
     * `onDestroyView`, so a recreated view reopens the same tab.
     */
    public int currentTabIndex;
    public ScreenAction optionsAction;
    public ScreenAction showMapAction;
    public ScreenAction showListAction;
    public View overviewContainer;
    /**
     * Selects which screen type `getNavigationTarget` reports: location details when true,
     * departure results otherwise.
     */
    public boolean showsLocationDetails;
    /**
     * Set together with `mapLocation` only when the live map is embedded and the request has a
     * station location; both are read by `liveMapLifecycleObserver` to remove the station marker.
     */
    public MapViewModel mapViewModel = null;
    public MapLocation mapLocation = null;

    public TabHostView tabHost;
    public StationTableOverviewOptions optionsOverlay;
    public ActionConfig actionConfig;
    public List<TabDefinition> tabDefinitions;
    /**
     * Created at most once per screen instance; the null check in `onCreateView` keeps a recreated
     * view from building a second embedded map.
     */
    public MapScreen liveMapScreen = null;
    public LocationScreenViewModel viewModel;

    /**
     * Tab-to-position lookup consulted by `InfoClickListener` to decide between switching tabs
     * here and opening a new screen.
     */
    public final Map<LocationTab, Integer> tabIndices = new Hashtable<>();

    @Override
    @Nullable
    public TrmContext getNavigationTarget() {
        // The target location is the view model's current value and can be null if no location has
        // been posted yet.
        TrmScreenType targetType = showsLocationDetails ? TrmScreenType.LOCATION_DETAILS : TrmScreenType.DEPARTURE_RESULTS;
        return new TrmContext(targetType, TrmLocationType.DEPARTURE, viewModel.location.getValue());
    }

    @Override
    public boolean onPrepareMenu(final OptionsMenu menuBuilder, Menu menu) {
        TabHostView tabHost = this.tabHost;
        if (tabHost != null && tabHost.getCurrentScreen() != null) {
            // The current tab's screen prepares its menu entries first, then the base class adds
            // its own.
            tabHost.getCurrentScreen().onPrepareMenu(menuBuilder, menu);
        }
        return super.onPrepareMenu(menuBuilder, menu);
    }

    @Override
    public void onMapDeselect(MapViewModel mapViewModel) {
        Location location = viewModel.location.getValue();
        if (mapViewModel != null) {
            mapViewModel.deselect(location);
        }
    }

    @Override
    public boolean onMapSelect(MapViewModel mapViewModel) {
        // deselect old first
        Location location = viewModel.location.getValue();
        if (mapViewModel != null) {
            mapViewModel.deselect(location);
        }

        // Re-read after deselecting so the selection uses the current value; nothing is selected
        // while the location is null, yet the call still reports true.
        location = viewModel.location.getValue();
        if (mapViewModel != null && location != null) {
            mapViewModel.select(location);
        }
        return true;
    }

    @Override
    public boolean hasMap() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        prepareActions();

        resultListener = new LocationScreenResultListener(this);

        // All three toolbar actions start hidden; other code such as the observers created in
        // `onCreateView` must make them visible.
        optionsAction = addAction(de.talnolor.common.R.string.haf_options, de.talnolor.android.R.drawable.haf_action_stationtable_filter, 0, new ShowOptionsAction(this)).setVisible(false);
        showMapAction = addAction(de.talnolor.common.R.string.haf_show_map, de.talnolor.android.R.drawable.haf_action_map, 5, new ShowMapAction(this)).setVisible(false);
        showListAction = addAction(de.talnolor.common.R.string.haf_show_list, de.talnolor.android.R.drawable.haf_action_connection, 5, new ShowListAction(this)).setVisible(false);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(de.talnolor.android.R.layout.haf_screen_location_overview, container, false);

        overviewContainer = layout.findViewById(de.talnolor.common.R.id.location_overview_container);

        this.tabHost = layout.findViewById(de.talnolor.common.R.id.tabHost_view_stationtable);
        TabHostView tabHost = this.tabHost;
        tabHost.setup(TabHostView.IndicatorType.TEXT, getChildFragmentManager());
        // The tab host only takes touch focus when this screen is the topmost screen in
        // navigation.
        tabHost.setFocusableInTouchMode(getScreenNavigation().getCurrentScreen(true) == this);
        // Automatic saving of the last tab is turned off; the starting tab comes from
        // `currentTabIndex`, set two lines below.
        tabHost.setSaveLastTab(false);
        tabHost.setTabDefinitions(tabDefinitions);
        tabHost.setCurrentTab(currentTabIndex);
        tabHost.setOnTabChangeListener(new TabChangeListener());

        // Rebuilds the menu so it includes the items of the newly shown tab screen.
        getActivityHost().refreshMenu();

        // With one tab the screen title is that tab's title; with several, a generic title is used
        // and the divider follows the dep/arr tab setting.
        if (tabDefinitions.size() == 1) {
            setScreenTitle(tabDefinitions.get(0).title);
        } else {
            BaseViewUtils.setVisible(layout.findViewById(de.talnolor.common.R.id.divider_top_of_product_subitems), AppConfig.instance.showDepArrTabs());
            setScreenTitle(de.talnolor.common.R.string.haf_title_stationtable_result);
        }

        // Embed the live map, filtered to this station
        if (AppConfig.instance.getBoolean("STATIONTABLE_LIVEMAP_COMMAND", false)
                && !AppFlags.liveMapDisabled && liveMapScreen == null) {
            // Results from the embedded map are forwarded to this screen, and its lifecycle
            // observer cleans up the marker when the map is destroyed.
            liveMapScreen = MapScreen.newInstance("livemapdepstation");
            liveMapScreen.hostScreen = this;
            liveMapScreen.resultListener = new ForwardingResultListener(liveMapScreen, this);

            Lifecycle livemapviewLifecycle = liveMapScreen.getLifecycle();
            livemapviewLifecycle.addObserver(liveMapLifecycleObserver);

            // The station comes from the request held in the head model; without a request or
            // location, the map is embedded but no marker or filter is set.
            StationRequest stationData = viewModel.headModel.requestModel.request.getValue();
            Location stationLocation = stationData != null ? stationData.location : null;

            if (stationLocation != null) {
                // Use the default icon if none is set.
                if (TextUtils.isEmpty(stationLocation.getIconName())) {
                    stationLocation.setIconName("default");
                }

                // The map view model is obtained for the activity and the live map screen. The
                // station is added with an animated zoom, and live vehicles are filtered to it.
                mapViewModel = MapViewModel.provideViewModel(requireActivity(), liveMapScreen);
                mapLocation = mapViewModel.addLocation(stationLocation, CameraMode.ZOOM_ANIMATED);
                mapViewModel.filterLiveStationWith(stationLocation);
            }
        }

        // The options overlay is optional in the layout; when it is absent, none of its observers
        // or callbacks are registered.
        optionsOverlay = layout.findViewById(de.talnolor.common.R.id.opts_overlay);
        if (optionsOverlay != null) {
            OptionsModel optionsModel = viewModel.optionsModel;
            optionsModel.overlayState.observe(getViewLifecycleOwner(), new OverlayStateObserver(this));
            optionsModel.options.observe(getViewLifecycleOwner(), new OptionsObserver(this));

            optionsOverlay.setCallback(new OptionsCallback(this, optionsModel));
            optionsOverlay.setCountdownVisibility(optionsModel.countdownVisible);
            optionsOverlay.setGroupVisibilty(optionsModel.groupVisible);
            optionsOverlay.setVisibilityCallback(new OptionsVisibilityCallback(this));

            // With filter type "OVERLAY", product selection lives in the overlay. Both directions
            // go through `selectedProducts`: the observers push model changes into the overlay,
            // and the selection listener writes user changes back.
            if ("OVERLAY".equals(AppConfig.instance.settings.getString("STATION_TABLE_PRODUCT_FILTER_TYPE", null))) {
                viewModel.productFilterModel.selectedProducts.observe(getViewLifecycleOwner(), new ProductSelectionObserver(this));
                viewModel.productFilterModel.availableProducts.observe(getViewLifecycleOwner(), new AvailableProductsObserver(this));

                optionsOverlay.setProductFilterVisibilty(true);
                optionsOverlay.setOnSelectionChangedListener(new ProductSelectionListener(viewModel.productFilterModel.selectedProducts));
            } else {
                optionsOverlay.setProductFilterVisibilty(false);
            }
        }

        LocationHeadModel headModel = viewModel.headModel;

        LocationView rootLocationHead = layout.findViewById(de.talnolor.common.R.id.root_location_head);
        rootLocationHead.setOnClickListener(new InfoClickListener());
        ViewBindings.bind(rootLocationHead, this, headModel.visible);
        headModel.location.observe(getViewLifecycleOwner(), new HeadLocationObserver(this, rootLocationHead));

        // With "DYNAMIC" filter data, `switchMap` re-derives the product data each time
        // `currentTab` changes, dropping the source of the previous tab. Switching from one tab to
        // another therefore replaces the products shown in the filter.
        if ("DYNAMIC".equals(AppConfig.instance.settings.getString("STATION_TABLE_PRODUCT_FILTER_DATA", null))) {
            Transformations
                    .switchMap(headModel.currentTab, new ProductFilterDataFunction(headModel))
                    .observe(getViewLifecycleOwner(), new DynamicProductsObserver(this));
        }

        headModel.tabs.observe(getViewLifecycleOwner(), new TabsObserver(this));

        // Same configuration test as for embedding the map, so live map data is only observed when
        // an embedded map can exist.
        if (AppConfig.instance.getBoolean("STATIONTABLE_LIVEMAP_COMMAND", false) && !AppFlags.liveMapDisabled) {
            headModel.liveMapData.observe(getViewLifecycleOwner(), new LiveMapObserver(this));
        }

        headModel.currentTab.observe(getViewLifecycleOwner(), new CurrentTabObserver(this));

        // The description view is optional; its visibility and text are both bound to the request
        // model's description model.
        OptionDescriptionView optionstbScheduleDescription = layout.findViewById(de.talnolor.common.R.id.options_description);
        if (optionstbScheduleDescription != null) {
            OptionsDescriptionModel description = viewModel.getRequestModel(true).descriptionModel;
            ViewBindings.bind(optionstbScheduleDescription, this, description.visible);
            description.descriptionText.observe(getViewLifecycleOwner(), optionstbScheduleDescription::setDescriptionText);
        }

        ProductFilterBar productFilterBar = layout.findViewById(de.talnolor.common.R.id.check_products_filter);
        View divider = layout.findViewById(de.talnolor.common.R.id.divider_top_of_product_subitems);
        ProductFilterModel productFilterModel = viewModel.productFilterModel;
        // The bar is used only when present and when the filter type is "BAR". Because "OVERLAY"
        // and "BAR" are values of the same setting, at most one of the two filter UIs is active.
        if (productFilterBar != null && "BAR".equals(AppConfig.instance.settings.getString("STATION_TABLE_PRODUCT_FILTER_TYPE", null))) {
            productFilterModel.availableProducts.observe(getViewLifecycleOwner(), new ProductFilterBarObserver(this, productFilterBar));
            productFilterModel.selectedProducts.observe(getViewLifecycleOwner(), new ProductSelectionBarObserver(productFilterBar));

            // The station's own products feed a separate observer that also gets the filter model,
            // the bar and the divider, so it can adjust all of them.
            viewModel.headModel.products.observe(getViewLifecycleOwner(), new StationProductsObserver(this, productFilterModel, productFilterBar, divider));

            productFilterBar.setStretchItems(true);
            productFilterBar.setSelectionChangedListener(new ProductSelectionListener(viewModel.productFilterModel.selectedProducts));
        } else {
            BaseViewUtils.setVisible(productFilterBar, false);
        }

        JourneyDirectionView journeyDirectionView = layout.findViewById(de.talnolor.common.R.id.journey_details_head);
        if (journeyDirectionView != null) {
            JourneyHeadModel journeyModel = viewModel.journeyModel;
            ViewBindings.bind(journeyDirectionView, this, journeyModel.visible);
            journeyModel.journey.observe(getViewLifecycleOwner(), journeyDirectionView::setJourney);
            journeyModel.depArrTimes.observe(getViewLifecycleOwner(), journeyDirectionView::setDepArrTimes);
        }

        return layout;
    }

    @Override
    public void onDestroyView() {
        // Selection listeners are detached before base teardown, so the old views stop writing
        // into the view model's `selectedProducts`.
        View layout = getView();
        if (layout != null) {
            StationTableOverviewOptions topControl = layout.findViewById(de.talnolor.common.R.id.opts_overlay);
            if (topControl != null) {
                topControl.setOnSelectionChangedListener(null);
            }
            ProductFilterBar productFilterBar = layout.findViewById(de.talnolor.common.R.id.check_products_filter);
            if (productFilterBar != null) {
                productFilterBar.setSelectionChangedListener(null);
            }
        }
        super.onDestroyView();

        // Runs after base teardown; it relies on the `tabHost` field still referring to the old
        // view's tab host.
        currentTabIndex = tabHost.getCurrentTab();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        TabHostView tabHost = this.tabHost;
        // Delegates the item to the current tab's screen and falls back to the base class when
        // there is no tab screen or it does not consume the item.
        if ((tabHost == null || tabHost.getCurrentScreen() == null || !tabHost.getCurrentScreen().onOptionsItemSelected(item))) {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /**
     * Works out which tabs a new location screen shows and which of them is selected. A null
     * `visibleTabs` argument means every configured tab.
     */
    public static final class TabSelection {
        public final LocationTab selectedTab;
        public LocationTab[] visibleTabs;

        public TabSelection(LocationTab[] visibleTabs, LocationTab selectedTab) {
            // When dep/arr tabs are off, only the requested tab is kept and the configured list
            // below is skipped.
            if (!MainConfig.instance.showDepArrTabs()) {
                visibleTabs = new LocationTab[] { selectedTab };
            }
            List<LocationTab> tmpTabs = new ArrayList<>();
            if (MainConfig.instance.showDepArrTabs()) {
                // Tabs follow the configured order, not the caller's order. An unknown tag throws,
                // and `binarySearch` needs `visibleTabs` sorted in the order LocationTab compares
                // by.
                for (String desc : AppConfig.instance.getStringList("STATION_TABLE_TABS", "")) {
                    LocationTab tab = LocationTab.byTag.get(desc);
                    if (tab == null) {
                        throw new IllegalArgumentException(desc);
                    }
                    if (visibleTabs == null || Arrays.binarySearch(visibleTabs, tab) >= 0) {
                        tmpTabs.add(tab);
                    }
                }
                this.visibleTabs = tmpTabs.toArray(new LocationTab[tmpTabs.size()]);
            } else {
                this.visibleTabs = visibleTabs;
            }

            boolean contained = false;
            for (LocationTab visibleTab : this.visibleTabs) {
                if (selectedTab == visibleTab) {
                    contained = true;
                    break;
                }
            }

            // A selected tab that is not visible falls back to the first visible one. For example,
            // configured [A, B, C], visible {A, C} and selected B give tabs [A, C] with A
            // selected. An empty result makes this index throw.
            this.selectedTab = contained ? selectedTab : this.visibleTabs[0];
        }
    }

    /**
     * Clicking the location head opens the info tab. If this screen has it, the screen just
     * switches to it; otherwise a new screen is opened with INFO selected among all configured
     * tabs. Nothing happens while there is no request.
     */
    public class InfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (tabIndices.containsKey(LocationTab.INFO)) {
                tabHost.setCurrentTab(tabIndices.get(LocationTab.INFO));
            } else {
                TabSelection selection = new TabSelection(null, LocationTab.INFO);
                StationTableRequest stationData = viewModel.headModel.requestModel.request.getValue();
                if (stationData != null) {
                    LocationScreen screen = ScreenFactory.createLocationScreen(requireContext(), LocationScreen.this, selection, stationData);
                    getScreenNavigation().showForResult(screen, LocationScreen.this, 7);
                }
            }
        }
    }

    /**
     * Maps the tab host's tag back to a LocationTab and throws on an unknown tag. `postValue`
     * delivers the change later on the main thread, so `currentTab` observers (including the
     * dynamic product `switchMap`) see it after this method returns. The menu refresh happens
     * immediately.
     */
    public class TabChangeListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            MutableLiveData<LocationTab> currentTab = LocationScreen.this.viewModel.headModel.currentTab;
            LocationTab tab = LocationTab.byTag.get(tabId);
            if (tab == null) {
                throw new IllegalArgumentException(tabId);
            }
            currentTab.postValue(tab);
            getActivityHost().refreshMenu();
        }
    }

    /**
     * When the embedded live map is destroyed, its station marker is removed if one was added. The
     * observer then unregisters itself, so it runs at most once per map lifecycle.
     */
    public final LifecycleObserver liveMapLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                MapLocation location = mapLocation;
                if (location != null && mapViewModel != null) {
                    location.remove();
                }
                source.getLifecycle().removeObserver(this);
            }
        }
    };
}
