/*
 * A tab host that fills its tabs with history lists and an optional map picker. Each add method
 * builds a HistoryListConfig over a History repository, creates a HistoryFragment, and attaches
 * the return handler to the fragment and, if one already exists, to its adapter. It then appends a
 * TabDefinition to the caller's list. The three setup methods first call super.setup with the tab
 * style from config. Next they collect definitions in the requested order and hand them to
 * setTabDefinitions. Filtered repositories are kept in static History fields and created lazily,
 * so all panels share them. The map tab needs selectionHandler and lifecycleOwner to be set
 * beforehand.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import de.talnolor.app.MainConfig;
import de.talnolor.common.R;
import de.talnolor.map.viewmodel.MapViewModel;

import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import shared.core.data.history.FavoriteFilter;
import shared.core.data.history.FilteredHistoryRepository;
import shared.core.data.history.FutureConnectionFilter;
import shared.core.data.history.History;
import shared.core.data.history.PastConnectionFilter;
import shared.core.location.selection.LocationSelectionListener;
import shared.core.location.selection.StationListener;
import shared.core.map.fragment.LiveMapFragment;
import shared.core.map.selection.MapLocationSelectionHandler;
import shared.core.ui.TabDefinition;
import shared.core.ui.history.adapter.HistoryAdapter;
import shared.core.ui.history.config.HistoryListConfig;
import shared.core.ui.history.handler.BaseReturnHandler;
import shared.core.ui.history.handler.ConnectionContextExtension;
import shared.core.ui.history.handler.ConnectionReturnHandler;
import shared.core.ui.history.handler.HistoryContextExtension;
import shared.core.ui.history.handler.LocationMenuReturnHandler;
import shared.core.ui.history.handler.LocationReturnHandler;
import shared.core.ui.history.handler.StationTableReturnHandler;
import shared.core.ui.history.handler.StoredConnectionHandler;
import shared.core.ui.history.view.HistoryFragment;
import shared.core.ui.panel.AddTripsPlaceholderIntegration;
import shared.core.ui.panel.MapGeoEventObserver;
import app.core.util.AppFlags;

import java.util.ArrayList;
import java.util.List;

public class QuickInputPanel extends TabHostView {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * bindMapViewModel wraps this in a MapLocationSelectionHandler. It is read when addMapTab
     * runs, so it has to be assigned before that call.
     */
    public LocationSelectionListener selectionHandler;
    /**
     * Used as the owner when bindMapViewModel observes map geo events, so it has to be set before
     * addMapTab.
     */
    public LifecycleOwner lifecycleOwner;

    public QuickInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(false);
    }

    /**
     * Static, so it needs no panel instance. The context extension is built from the holder's
     * context and navigation and from the configured history item action. The switch button flag
     * and the header flag go into the list config.
     */
    public static void addConnectionsTab(MenuHolder holder, List<TabDefinition> tabDefinitions, boolean hideOwnHeader, boolean showSwitchButton, HistoryAdapter.ReturnHandler returnHandler) {
        HistoryListConfig.Builder builder = new HistoryListConfig.Builder<>(History.getConnectionHistory());
        builder.hideHeader = hideOwnHeader;
        builder.placeholderText = R.string.haf_history_connections_hint;
        builder.showSwitchButton = showSwitchButton;
        HistoryFragment fragment = HistoryFragment.newInstance(holder, builder.build());
        fragment.contextExtension = new ConnectionContextExtension(holder.getContext(), holder.getNavigation(), holder, MainConfig.instance.getHistoryItemAction());
        fragment.returnHandler = returnHandler;
        // The handler is set on the adapter as well when the fragment already has one. A null
        // adapter is skipped, and then only the fragment field holds the handler.
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.returnHandler = returnHandler;
        }

        // Tab id "cr", shown with the connections title and connection icon.
        tabDefinitions.add(new TabDefinition("cr", R.string.haf_history_title_connections, de.talnolor.android.R.drawable.haf_ic_connection, fragment));
    }

    /**
     * Returns without touching the list when ENABLE_STORED_CONNECTIONS is off, so the caller just
     * gets one tab fewer. A new StoredConnectionHandler is created per call and shared by the
     * fragment and its adapter.
     */
    public void addStoredConnectionsTab(MenuHolder holder, List<TabDefinition> tabDefinitions) {
        if(!AppConfig.instance.getBoolean("ENABLE_STORED_CONNECTIONS", false))
            return;
        // UI-Elemente
        HistoryListConfig.Builder builder = new HistoryListConfig.Builder<>(History.getStoredConnections());
        builder.placeholderText = R.string.haf_no_saved_trips;
        HistoryFragment fragment = HistoryFragment.newInstance(holder, builder.build());
        StoredConnectionHandler itemHandler = new StoredConnectionHandler(holder);
        fragment.returnHandler = itemHandler;
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.returnHandler = itemHandler;
        }

        // The id "st" is the same one addStationsTab uses. None of the setup methods here adds
        // both tabs to one list.
        tabDefinitions.add(new TabDefinition("st", R.string.haf_history_title_conndetails, de.talnolor.android.R.drawable.haf_ic_journey, fragment));
    }

    /**
     * Adds nothing unless STBOARD_SHOW_STBOARD_FAVORITES is on. The favorites repository is a
     * static FilteredHistoryRepository over the station-table history with FavoriteFilter. It is
     * created on first use and reused by later calls and other panels.
     */
    public static void addStationTablesTab(MenuHolder holder, List<TabDefinition> tabDefinitions, boolean hideOwnHeader, HistoryAdapter.ReturnHandler returnHandler) {
        if (!AppConfig.instance.getBoolean("STBOARD_SHOW_STBOARD_FAVORITES", false)) {
            return;
        }
        if (History.stationTableFavorites == null)
            History.stationTableFavorites = new FilteredHistoryRepository<>(History.getStationTableHistory(), FavoriteFilter.INSTANCE);
        HistoryListConfig.Builder builder = new HistoryListConfig.Builder<>(History.stationTableFavorites);
        builder.hideHeader = hideOwnHeader;
        HistoryFragment fragment = HistoryFragment.newInstance(holder, builder.build());
        fragment.returnHandler = returnHandler;
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.returnHandler = returnHandler;
        }
        tabDefinitions.add(new TabDefinition("str", R.string.haf_history_title_stationtables, de.talnolor.android.R.drawable.haf_menu_timetable_inactive, fragment));
    }

    /**
     * Returns the fragment so the caller can keep working with it. contextExtension may be null,
     * which setupForStandaloneView passes for its location tab.
     */
    public HistoryFragment addLocationsTab(MenuHolder holder, List<TabDefinition> tabDefinitions, boolean hideOwnHeader, BaseReturnHandler returnHandler, boolean showSwitchButton, HistoryContextExtension contextExtension) {
        HistoryListConfig.Builder builder = new HistoryListConfig.Builder<>(History.getLocationHistory());
        builder.hideHeader = hideOwnHeader;
        builder.placeholderText = R.string.haf_history_locations_hint;
        builder.showSwitchButton = showSwitchButton;
        HistoryFragment fragment = HistoryFragment.newInstance(holder, builder.build());
        fragment.contextExtension = contextExtension;
        fragment.returnHandler = returnHandler;
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.returnHandler = returnHandler;
        }

        tabDefinitions.add(new TabDefinition("loc", R.string.haf_history_title_locations, de.talnolor.android.R.drawable.haf_ic_spot, fragment));
        return fragment;
    }

    /**
     * Uses the station history with its own placeholder hint. It sets no context extension and no
     * switch button.
     */
    public HistoryFragment addStationsTab(MenuHolder holder, List<TabDefinition> tabDefinitions, boolean hideOwnHeader, BaseReturnHandler returnHandler) {
        HistoryListConfig.Builder builder = new HistoryListConfig.Builder<>(History.getStationHistory());
        builder.hideHeader = hideOwnHeader;
        builder.placeholderText = R.string.haf_history_stations_hint;
        HistoryFragment fragment = HistoryFragment.newInstance(holder, builder.build());
        fragment.returnHandler = returnHandler;
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.returnHandler = returnHandler;
        }

        tabDefinitions.add(new TabDefinition("st", R.string.haf_history_title_stations, de.talnolor.android.R.drawable.haf_ic_spot, fragment));
        return fragment;
    }

    /**
     * Returns without adding a tab when AppFlags.mapUnavailable is set.
     */
    public void addMapTab(MenuHolder holder, List<TabDefinition> tabDefinitions, StationListener returnHandler) {
        if (AppFlags.mapUnavailable)
            return;

        int overviewButtonsMask = getOverviewButtonsMask();

        // The map id includes the runtime class name, so a subclass gets an id distinct from this
        // class.
        String mapId = "picker" + this.getClass().getSimpleName();

        // Das Mapfragment
        LiveMapFragment mapFragment = LiveMapFragment.factory.create(LiveMapFragment.defaultMode, "picker", overviewButtonsMask, true, false, mapId, false, 32);

        // The view model is provided for the holder's activity and the new fragment, then bound
        // before the tab is added.
        MapViewModel mapViewModel = MapViewModel.provideViewModel(holder.getActivity(), mapFragment);
        bindMapViewModel(mapFragment, mapViewModel);
        tabDefinitions.add(new TabDefinition("map", R.string.haf_title_stationlist_map, de.talnolor.android.R.drawable.haf_ic_map, mapFragment));
    }

    /**
     * Overrides have to call super, since this is what installs the geo-event observer and the
     * selection handler.
     */
    @CallSuper
    public void bindMapViewModel(LiveMapFragment mapFragment, MapViewModel mapViewModel) {
        // MapGeoEventObserver receives this panel, and events are delivered under lifecycleOwner's
        // lifecycle.
        mapViewModel.getGeoEvent().observe(lifecycleOwner, new MapGeoEventObserver(this));
        mapViewModel.setLocationSelectionHandler(new MapLocationSelectionHandler(selectionHandler));
    }

    public int getOverviewButtonsMask() {
        // Read from MainConfig settings. A missing key gives a mask of 0.
        return MainConfig.instance.settings.getInt("MAP_INPUT_OVERVIEW_BUTTONS_MASK", 0);
    }

    public IndicatorType getHistoryTabStyle() {
        // Only "ICON" and "CUSTOM" pick another style. A missing key or any other value falls back
        // to TEXT.
        String historyTabStyle = AppConfig.instance.settings.getString("HISTORY_TAB_STYLE", "TEXT");
        switch (historyTabStyle) {
            case "ICON":
                return IndicatorType.ICON;
            case "CUSTOM":
                return IndicatorType.CUSTOM;
            default:
                return IndicatorType.TEXT;
        }
    }

    /**
     * Tabs are added in the order of the tabs array, and names the switch does not know are
     * skipped. STATIONTABLE and STORED_CONNECTION can add nothing when their config flags are off.
     * Each tab gets its own new return handler. showSwitchButton reaches only the connections tab,
     * and locations always get false.
     */
    public void setupForStandaloneView(MenuHolder holder, FragmentManager children, @NonNull String[] tabs, boolean showSwitchButton) {
        super.setup(getHistoryTabStyle(), children);
        List<TabDefinition> tabDefinitions = new ArrayList<>();
        for (String tab : tabs) {
            switch (tab) {
                case "CONNECTION" -> addConnectionsTab(holder, tabDefinitions, false, showSwitchButton, new ConnectionReturnHandler(holder.getNavigation(), holder));
                case "STATIONTABLE" -> addStationTablesTab(holder, tabDefinitions, false, new StationTableReturnHandler(holder));
                case "LOCATION" -> {
                    BaseReturnHandler returnHandler;
                    // HISTORY_SHOW_LOCATION_MENU picks a handler that opens a location menu
                    // instead of the plain location handler.
                    if(AppConfig.instance.getBoolean("HISTORY_SHOW_LOCATION_MENU", false))
                        returnHandler = new LocationMenuReturnHandler(holder);
                    else
                        returnHandler = new LocationReturnHandler(holder);
                    addLocationsTab(holder, tabDefinitions, false, returnHandler, false, null);
                }
                case "STORED_CONNECTION" -> addStoredConnectionsTab(holder, tabDefinitions);
            }
        }
        setTabDefinitions(tabDefinitions);
    }

    /**
     * All tabs share the one returnHandler passed in. Only CONNECTION and STATIONTABLE are
     * handled, and the capacity of 1 is just an initial size hint.
     */
    public void setupForWidgetCreation(MenuHolder holder, FragmentManager children, BaseReturnHandler returnHandler, String[] tabs) {
        super.setup(getHistoryTabStyle(), children);
        List<TabDefinition> tabDefinitions = new ArrayList<>(1);
        for (String tab : tabs) {
            switch (tab) {
                case "CONNECTION":
                    addConnectionsTab(holder, tabDefinitions, false, false, returnHandler);
                    break;
                case "STATIONTABLE":
                    // When station-table favorites are off, the stations history takes its place.
                    // Checking the flag here means addStationTablesTab, which checks the same
                    // flag, is only called when it will add a tab.
                    if(AppConfig.instance.getBoolean("STBOARD_SHOW_STBOARD_FAVORITES", false))
                        addStationTablesTab(holder, tabDefinitions, false, returnHandler);
                    else
                        addStationsTab(holder, tabDefinitions, false, returnHandler);
                    break;
            }
        }
        setTabDefinitions(tabDefinitions);
    }

    /**
     * Builds up to two tabs, future trips then past trips, each only when
     * ENABLE_STORED_CONNECTIONS is on. With the flag off, an empty list goes to setTabDefinitions.
     */
    public void setupForSavedTrips(MenuHolder holder, FragmentManager children) {
        super.setup(getHistoryTabStyle(), children);
        List<TabDefinition> tabDefinitions = new ArrayList<>();
        if(AppConfig.instance.getBoolean("ENABLE_STORED_CONNECTIONS", false)) {
            // A static repository of stored connections filtered by FutureConnectionFilter,
            // created on first use and shared afterwards.
            if (History.futureStoredConnections == null)
                History.futureStoredConnections = new FilteredHistoryRepository<>(History.getStoredConnections(), FutureConnectionFilter.INSTANCE, null);
            HistoryListConfig.Builder builder = new HistoryListConfig.Builder<>(History.futureStoredConnections);
            builder.placeholderText = R.string.haf_no_future_trips;
            builder.placeholderTextAction = R.string.haf_add_future_trips;
            HistoryFragment fragment = HistoryFragment.newInstance(holder, builder.build());
            StoredConnectionHandler itemHandler = new StoredConnectionHandler(holder);
            fragment.returnHandler = itemHandler;
            HistoryAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.returnHandler = itemHandler;
            }

            // Only the future tab gets an add-trips placeholder action. It is attached to the
            // fragment and, when present, to its adapter, the same way as the return handler.
            AddTripsPlaceholderIntegration placeholderIntegration = new AddTripsPlaceholderIntegration(holder);
            fragment.placeholderIntegration = placeholderIntegration;
            if (adapter != null) {
                adapter.placeholderIntegration = placeholderIntegration;
            }

            tabDefinitions.add(new TabDefinition("FUTURE_STORED_CONNECTION", R.string.haf_history_title_future_trips, de.talnolor.android.R.drawable.haf_ic_journey, fragment));
        }
        if(AppConfig.instance.getBoolean("ENABLE_STORED_CONNECTIONS", false)) {
            // The past counterpart uses PastConnectionFilter over the same stored connections, and
            // is also created lazily and shared.
            if (History.pastStoredConnections == null)
                History.pastStoredConnections = new FilteredHistoryRepository<>(History.getStoredConnections(), PastConnectionFilter.INSTANCE, null);
            HistoryListConfig.Builder builder = new HistoryListConfig.Builder<>(History.pastStoredConnections);
            builder.placeholderText = R.string.haf_no_past_trips;
            HistoryFragment fragment = HistoryFragment.newInstance(holder, builder.build());
            StoredConnectionHandler itemHandler = new StoredConnectionHandler(holder);
            fragment.returnHandler = itemHandler;
            HistoryAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.returnHandler = itemHandler;
            }

            tabDefinitions.add(new TabDefinition("PAST_STORED_CONNECTION", R.string.haf_history_title_past_trips, de.talnolor.android.R.drawable.haf_ic_journey, fragment));
        }
        setTabDefinitions(tabDefinitions);
    }
}
