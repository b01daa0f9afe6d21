/*
 * Builds the tabs of the trip-planner quick input panel. setupWithStoredTabs stores the selection
 * handler and lifecycle owner and runs the base setup. It then either reuses a caller-supplied tab
 * list or builds one from the CONN_REQUEST_HISTORY_TABS config list, one tab per recognised alias,
 * in config order. setupWithCombinedConnectionDeparture builds only the connections tab.
 * setPagerVisible sends a tracking event when the pager is shown on a configured history tab.
 */
package de.talnolor.ui.planner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import de.talnolor.common.R;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.QuickInputPanel;

import app.core.util.AppFlags;
import app.core.tariff.format.TariffTextFormatter;
import app.selection.handler.SelectionHandler;
import app.core.config.AppConfig;
import app.core.main.MenuHolder;
import app.main.MenuState;
import app.data.relation.ConnectionRelationStorage;
import app.data.relation.RelationCache;
import app.data.relation.RelationHolder;
import app.data.relation.RelationSource;
import app.data.relation.Relations;
import app.ticket.TicketSelectAction;
import app.ui.TabDefinition;
import app.ui.draganddrop.tab.DragAndDropListener;
import app.ui.draganddrop.tab.DragAndDropTab;
import app.ui.draganddrop.helper.DragAndDropHelper;
import app.ui.history.controller.RelationController;
import app.ui.history.tab.HistoryTab;
import app.ui.history.listener.ConnectionTabListener;
import app.ui.history.listener.LocationHistoryListener;
import app.ui.history.listener.LocationSelectionListener;
import app.ui.history.listener.RelationTabListener;
import app.ui.history.config.HistoryConfig;

import java.util.ArrayList;
import java.util.List;

public class ConnectionQuickInputPanel extends QuickInputPanel {

    public ConnectionQuickInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPagerVisible(boolean visible) {
        // Tracks a tab display when the pager becomes visible and the current tab is
        // listed as a history tab.
        if (visible && TariffTextFormatter.isTabInHistory("CONN_REQUEST_HISTORY_TABS", getCurrentTabTag())) {
            // The event's "type" parameter is derived from the current tab tag.
            Webbug.trackEvent("tripplanner-tab-displayed", new Webbug.Param("type", TariffTextFormatter.getTabTypeName(getCurrentTabTag())));
        }
    }

    /**
     * Adds nothing while tickets are disabled. Otherwise it adds exactly one tab, and both
     * variants share the ticket icon.
     */
    public final void addTicketTab(MenuHolder menuHolder, List<TabDefinition> tabs, boolean topSeller) {
        if (AppFlags.ticketsDisabled) {
            return;
        }
        // The opener's mode is 0 for top sellers and 1 for favorites; for example, topSeller=false
        // yields "htd_favorites" with mode 1.
        TicketSelectAction simpleTicketFragmentOpener = new TicketSelectAction(menuHolder, !topSeller ? 1 : 0);
        if (topSeller) {
            tabs.add(new TabDefinition("htd_topseller", R.string.haf_ticket_topseller, de.talnolor.android.R.drawable.haf_ic_ticket, simpleTicketFragmentOpener));
        } else {
            tabs.add(new TabDefinition("htd_favorites", R.string.haf_ticket_favorites, de.talnolor.android.R.drawable.haf_ic_ticket, simpleTicketFragmentOpener));
        }
    }

    public void setupWithCombinedConnectionDeparture(LifecycleOwner lifecycleOwner, MenuHolder menuHolder, FragmentManager fragmentManager, SelectionHandler selectionHandler) {
        this.selectionHandler = selectionHandler;
        this.lifecycleOwner = lifecycleOwner;

        // The base setup runs before any tab definitions are set.
        super.setup(getHistoryTabStyle(), fragmentManager);
        List<TabDefinition> tabs = new ArrayList<>();
        QuickInputPanel.addConnectionsTab(menuHolder, tabs, false, true, new ConnectionTabListener(menuHolder.getMenuState(), menuHolder));
        setTabDefinitions(tabs);
    }

    public void setupWithStoredTabs(LifecycleOwner lifecycleOwner, MenuHolder menuHolder, FragmentManager fragmentManager, SelectionHandler selectionHandler, @Nullable List<TabDefinition> storedTabs) {
        this.selectionHandler = selectionHandler;
        this.lifecycleOwner = lifecycleOwner;

        super.setup(getHistoryTabStyle(), fragmentManager);
        // Any non-null list is used as given, even an empty one, which yields no tabs; only null
        // falls through to the config.
        if (storedTabs != null) {
            setTabDefinitions(storedTabs);
            return;
        }

        List<TabDefinition> tabs = new ArrayList<>();
        // Tabs follow the order of the config list. For example, ["LOCATION", "CONNECTION"] puts
        // locations first. Unrecognised aliases add nothing, and a repeated alias is handled again
        // each time.
        for (String tabAlias : AppConfig.instance.getStringList("CONN_REQUEST_HISTORY_TABS", "")) {
            switch (tabAlias) {
                // The drag-and-drop tab gets its own helper and a listener that forwards to
                // selectionHandler.
                case "DRAG_AND_DROP":
                    Context context = getContext();
                    DragAndDropHelper helper = new DragAndDropHelper(context);
                    DragAndDropTab tab = new DragAndDropTab();
                    tab.helper = helper;
                    tab.listener = new DragAndDropListener(selectionHandler);
                    tabs.add(new TabDefinition("drag_and_drop", R.string.haf_history_title_drag_and_drop,
                            de.talnolor.android.R.drawable.haf_ic_drag_and_drop, tab));

                    break;
                case "CONNECTION":
                    MenuState connectionMenuState = menuHolder.getMenuState();
                    QuickInputPanel.addConnectionsTab(menuHolder, tabs, false, true, new ConnectionTabListener(connectionMenuState, menuHolder));
                    break;
                case "LOCATION":
                    // Unlike the connections tab, the locations tab here also gets a history
                    // listener.
                    addLocationsTab(menuHolder, tabs, false, new LocationSelectionListener(menuHolder, selectionHandler),
                            true, new LocationHistoryListener(selectionHandler));
                    break;
                case "STORED_CONNECTION":
                    addStoredConnectionsTab(menuHolder, tabs);
                    break;
                case "MAP":
                    // While tickets are disabled no map tab is added at all.
                    if (AppFlags.ticketsDisabled) {
                        break;
                    }

                    // When the map station list is enabled, a "map" tab with null content is
                    // added; otherwise the base class builds the map tab.
                    if (!AppConfig.instance.isMapStationListEnabled()) {
                        super.addMapTab(menuHolder, tabs, selectionHandler);
                    } else {
                        tabs.add(new TabDefinition("map", R.string.haf_title_stationlist_map,
                                de.talnolor.android.R.drawable.haf_ic_map, null));
                    }
                    break;
                case "RELATION":
                    RelationTabListener listener = new RelationTabListener(menuHolder);
                    // The connection relation cache is created lazily on first use and stored
                    // statically in RelationHolder, so later panels reuse the same instance.
                    if (RelationHolder.connectionRelations == null) {
                        RelationSource source = RelationHolder.createRelationSource();
                        ConnectionRelationStorage storage = new ConnectionRelationStorage();
                        RelationHolder.connectionRelations = new RelationCache<>(source, storage);
                    }
                    Relations relations = RelationHolder.connectionRelations;
                    HistoryConfig.Builder builder = new HistoryConfig.Builder<>(relations);
                    // Recent entries are turned off and a relations hint is shown.
                    builder.showRecent = false;
                    builder.hintResId = R.string.haf_history_relations_hint;
                    HistoryTab historyTab = HistoryTab.newInstance(menuHolder, builder.build());
                    // The same listener is set on the tab and, when the tab has a controller, on
                    // the controller too.
                    historyTab.listener = listener;
                    RelationController controller = historyTab.controller;
                    if (controller != null) {
                        controller.listener = listener;
                    }

                    tabs.add(new TabDefinition("cro", R.string.haf_history_title_relations, de.talnolor.android.R.drawable.haf_ic_offline_conn, historyTab));
                    break;
                case "TICKET_FAVORITES":
                    addTicketTab(menuHolder, tabs, false);
                    break;
                case "TICKET_TOPSELLER":
                    addTicketTab(menuHolder, tabs, true);
                    break;
            }
        }
        // If no alias matched, the panel gets an empty tab list.
        setTabDefinitions(tabs);
    }
}
