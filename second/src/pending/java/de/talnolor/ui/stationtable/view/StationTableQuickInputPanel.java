/*
 * The quick input panel for station board requests. onFinishInflate sets up an optional product
 * filter bar from config flags. setup builds tabs from the STATIONTABLE_HISTORY_TABS config list
 * in config order and keeps the station, nearby and location tabs in fields.
 * setupWithCombinedConnectionDeparture builds only the stations tab. bindMapViewModel keeps the
 * map model and observes its summed activated product bits using the lifecycleOwner field that
 * both setup methods assign.
 */
package de.talnolor.ui.stationtable.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import de.talnolor.app.MainConfig;
import de.talnolor.common.R;
import de.talnolor.data.Location;
import de.talnolor.map.viewmodel.MapViewModel;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.ProductFilterBar;
import de.talnolor.ui.view.QuickInputPanel;

import app.core.util.AppFlags;
import app.map.fragment.LiveMapFragment;
import app.core.tariff.format.TariffTextFormatter;
import app.selection.handler.SelectionHandler;
import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import app.data.relation.RelationCache;
import app.data.relation.RelationHolder;
import app.data.relation.RelationSource;
import app.data.relation.Relations;
import app.data.relation.StationRelationStorage;
import app.ui.TabDefinition;
import app.ui.history.controller.RelationController;
import app.ui.history.tab.HistoryTab;
import app.ui.history.listener.LocationSelectionListener;
import app.ui.history.listener.RelationTabListener;
import app.ui.history.listener.StationTabListener;
import app.ui.history.config.HistoryConfig;
import app.ui.nearby.NearbyTab;
import app.ui.stationtable.listener.ProductBitsObserver;
import app.ui.stationtable.listener.ProductItemClickListener;
import app.ui.stationtable.listener.ProductSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class StationTableQuickInputPanel extends de.talnolor.ui.view.QuickInputPanel {

    public static final int DEFAULT_FLAGS2;

    public ProductFilterBar productFilterBar;
    public MapViewModel mapViewModel;

    /**
     * Each of these holds the tab created for its alias and stays null when that alias is not
     * configured.
     */
    public HistoryTab stationTab;
    public NearbyTab nearbyTab;
    public HistoryTab locationTab;

    static {
        DEFAULT_FLAGS2 = 0;
    }

    public StationTableQuickInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPagerVisible(boolean visible) {
        // When the pager becomes visible on a history tab, a tracking event is sent with a type
        // derived from the current tab tag.
        if (visible && TariffTextFormatter.isTabInHistory(getCurrentTabTag(), "STATIONTABLE_HISTORY_TABS")) {
            Webbug.trackEvent("stationboard-tab-displayed", new Webbug.Param("type", TariffTextFormatter.getTabTypeName(getCurrentTabTag())));
        }
    }

    @Override
    public int getOverviewButtonsMask() {
        // Read from settings; the mask is 0 when the key is absent.
        return MainConfig.instance.settings.getInt("MAP_STATIONTABLE_OVERVIEW_BUTTONS_MASK", 0);
    }

    @Override
    public void onFinishInflate() {
        // The base handling runs first, and the filter bar is looked up only after inflation has
        // finished, once the child views exist.
        super.onFinishInflate();

        productFilterBar = findViewById(R.id.check_products_filter);
        if (productFilterBar != null) {
            // Item text stays off unless the config enables it.
            productFilterBar.setShowText(AppConfig.instance.getBoolean("STATIONTABLE_HISTORY_PRODUCT_FILTER_WITH_TEXT", false));

            // The filter is off by default, so a missing key hides the bar. When it is enabled,
            // the bar stretches its items, loads the station table product groups and gets
            // selection and click listeners.
            if (!AppConfig.instance.getBoolean("STATIONTABLE_HISTORY_PRODUCT_FILTER_ENABLED", false)) {
                productFilterBar.setVisibility(GONE);
            } else {
                productFilterBar.setStretchItems(true);
                productFilterBar.setAvailableProducts(-1, R.array.haf_prodgroups_stationtable_request);
                productFilterBar.setSelectionChangedListener(new ProductSelectionListener(this));
                productFilterBar.setOnItemClickListener(ProductItemClickListener.INSTANCE);
            }
        }
    }

    @Override
    public void bindMapViewModel(LiveMapFragment mapFragment, MapViewModel mapViewModel) {
        super.bindMapViewModel(mapFragment, mapViewModel);
        this.mapViewModel = mapViewModel;

        // The observer receives this panel, so changes to the map's product bits reach the panel.
        mapViewModel.getSumActivatedProductBits().observe(
                lifecycleOwner, new ProductBitsObserver(this));
    }

    public void setup(LifecycleOwner lifecycleOwner, MenuHolder menuHolder, FragmentManager fragmentManager, SelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
        this.lifecycleOwner = lifecycleOwner;

        super.setup(getHistoryTabStyle(), fragmentManager);
        List<TabDefinition> tabs = new ArrayList<>();
        // Each recognised alias adds one tab in list order, and unknown aliases are skipped. A
        // repeated alias builds another tab and overwrites the matching field with the later one.
        for (String tabAlias : AppConfig.instance.getStringList("STATIONTABLE_HISTORY_TABS", "")) {
            switch (tabAlias) {
                case "STATION":
                    stationTab = addStationsTab(menuHolder, tabs, false, new LocationSelectionListener(menuHolder, selectionHandler));
                    break;

                case "NEARBY":
                    // A new Location with its type set to 98 is passed to NearbyTab as the active
                    // location.
                    Location activeLocation = new Location();
                    activeLocation.setType(98);
                    nearbyTab = new NearbyTab(menuHolder, null, activeLocation, selectionHandler);
                    tabs.add(new TabDefinition("nearby", R.string.haf_history_title_nearby, de.talnolor.android.R.drawable.haf_ic_nearby, nearbyTab));
                    break;
                case "LOCATION":
                    // Unlike the connection panel, the locations tab here gets no history
                    // listener.
                    locationTab = addLocationsTab(menuHolder, tabs, false, new LocationSelectionListener(menuHolder, selectionHandler),
                            false, null);
                    break;
                case "RELATION":
                    RelationTabListener listener = new RelationTabListener(menuHolder);
                    // The station relation cache is created lazily and stored statically in
                    // RelationHolder, separate from the connection relations, and is shared by
                    // later panels.
                    if (RelationHolder.stationRelations == null) {
                        RelationSource source = RelationHolder.createRelationSource();
                        StationRelationStorage storage = new StationRelationStorage();
                        RelationHolder.stationRelations = new RelationCache<>(source, storage);
                    }
                    Relations relations = RelationHolder.stationRelations;
                    HistoryConfig.Builder builder = new HistoryConfig.Builder<>(relations);
                    builder.showRecent = false;
                    builder.hintResId = R.string.haf_history_relations_hint;
                    // Recent entries are off. The listener is set on the tab and, when the tab has
                    // a controller, on the controller too.
                    HistoryTab tab = HistoryTab.newInstance(menuHolder, builder.build());
                    tab.listener = listener;
                    RelationController controller = tab.controller;
                    if (controller != null) {
                        controller.listener = listener;
                    }

                    tabs.add(new TabDefinition("cro", R.string.haf_history_title_relations, de.talnolor.android.R.drawable.haf_ic_offline_station, tab));
                    break;
                case "MAP":
                    // While tickets are disabled no map tab is added.
                    if (AppFlags.ticketsDisabled) {
                        break;
                    }

                    // When the expanding map is configured, only a "map" tab with null content is
                    // added; otherwise the base class builds the map tab.
                    if (!AppConfig.instance.getBoolean("STATIONTABLE_REQUEST_EXPANDING_MAP", false)) {
                        super.addMapTab(menuHolder, tabs, selectionHandler);
                    } else {
                        tabs.add(new TabDefinition("map", R.string.haf_title_stationlist_map,
                                de.talnolor.android.R.drawable.haf_ic_map, null));
                    }
                    break;
                case "STATIONTABLE":
                    QuickInputPanel.addStationTablesTab(menuHolder, tabs, false, new StationTabListener(menuHolder));
                    break;
            }
        }
        // If no alias matched, the panel gets an empty tab list.
        setTabDefinitions(tabs);
    }

    public void setupWithCombinedConnectionDeparture(LifecycleOwner lifecycleOwner, MenuHolder menuHolder, FragmentManager fragmentManager, SelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
        this.lifecycleOwner = lifecycleOwner;

        super.setup(getHistoryTabStyle(), fragmentManager);

        List<TabDefinition> tabs = new ArrayList<>();
        // Only stationTab is refreshed here; nearbyTab and locationTab keep whatever values they
        // had before.
        stationTab = addStationsTab(menuHolder, tabs, false, new LocationSelectionListener(menuHolder, selectionHandler));

        setTabDefinitions(tabs);

    }

}
