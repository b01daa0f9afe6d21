/*
 * Shows the details of one journey connection: a header (a single view, or a swipeable pager over
 * the whole result list), the section list, message lists, the tariff area, quick actions and an
 * optional embedded map. The constructor stores the connection, its result list and the search
 * controller, and onCreate builds the adapters, tariff data and menu actions. onCreateView
 * inflates the layout once, reuses it on later calls, and wires the listeners that onDestroyView
 * clears again. Refreshed or newly paged connections come back from the SearchController through
 * ConnectionUpdateListener. setSelectedConnection then swaps the shared connection field and
 * rebinds every adapter, the tariffs and the map marker. Map display is tracked by mapVisible and
 * mapTransition, which the animation listeners update once the list-to-map fade has finished.
 */
package de.talnolor.ui.planner.screen;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import de.talnolor.app.MainConfig;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.app.menu.actions.SimpleMenuAction;
import de.talnolor.data.ExternalLink;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.TalnolorDataTypes$ConnectionGisType;
import de.talnolor.data.Location;
import de.talnolor.location.LocationScreen;
import de.talnolor.map.viewmodel.MapViewModel;
import de.talnolor.tariff.TariffUpdateTask;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.CirclePageIndicator;
import de.talnolor.ui.view.ConnectionView;
import de.talnolor.ui.view.CustomListView;
import de.talnolor.ui.view.ExpandView;
import de.talnolor.ui.view.ProductLineView;
import de.talnolor.ui.view.QuickactionView;

import app.core.config.AppConfig;
import base.core.app.ScreenNavigator;
import base.core.app.layout.registry.ConfigRegistry;
import base.core.calendar.CalendarEntry;
import base.core.data.Attribute;
import base.core.data.AttributeEntry;
import app.core.data.Connection;
import base.core.data.ConnectionList;
import base.core.data.ConnectionSection;
import base.core.data.ConnectionSubscription;
import app.data.DateTime;
import base.core.data.ExternalContentType;
import base.core.data.IndividualSection;
import base.core.data.JourneySection;
import app.core.data.Stop;
import base.core.data.lazy.LazyConnection;
import base.core.data.legend.ItemStyle;
import base.core.data.legend.LegendItem;
import base.core.data.legend.LegendItems;
import base.core.data.request.RequestError;
import base.core.data.request.search.ConnectionRequestParams;
import base.core.data.request.search.SearchController;
import base.core.data.request.search.SearchListenerAdapter;
import base.core.data.request.search.event.SearchAction;
import base.core.data.storage.StoredConnection;
import base.core.data.storage.StoredConnectionRepository;
import base.core.data.storage.StoredConnections;
import base.core.data.storage.StoredItem;
import base.core.geo.camera.ZoomPositionBuilder;
import base.core.helper.AppActions;
import base.core.location.TabKey;
import base.core.map.camera.ZoomMode;
import base.core.map.fragment.LiveMapFragment;
import base.core.map.marker.LocationMarker;
import base.core.navigation.screen.NavigationMapScreen;
import base.core.navigation.state.NavigationEvent;
import base.core.navigation.state.NavigationListener;
import base.core.navigation.state.NavigationOption;
import base.core.net.RequestHandle;
import base.core.push.export.ConnectionExporter;
import base.core.push.export.ExportCallback;
import base.core.push.reminder.ReminderStore;
import base.core.push.store.SubscriptionStore;
import app.core.tariff.format.TariffTextFormatter;
import base.core.review.ReviewHelper;
import base.core.screen.ParentLink;
import app.core.screen.ScreenState;
import base.core.screeninfo.LocationType;
import base.core.screeninfo.ScreenInfo;
import base.core.sot.hint.SotHint;
import base.core.sot.hint.SotHintView;
import base.core.tariff.TariffDefinition;
import base.core.tariff.TariffGroupAdapter;
import base.core.tariff.TariffGroupHandler;
import base.core.tariff.TariffScreen;
import base.core.ticketing.Modules;
import base.core.ticketing.TicketingProvider;
import base.core.ui.adapter.ConnectionDetailsAdapter;
import base.core.ui.adapter.ConnectionPagerAdapter;
import base.core.ui.adapter.LegendAdapter;
import base.core.ui.adapter.MessageAdapter;
import base.core.ui.adapter.SectionListAdapter;
import base.core.ui.adapter.TariffMessageAdapter;
import base.core.ui.details.ConnectionProvider;
import base.core.ui.details.actions.AlternativesRequestTask;
import base.core.ui.details.actions.AlternativesScreen;
import base.core.ui.details.actions.CancelRequestListener;
import base.core.ui.details.actions.CommuterSubscribeCallback;
import base.core.ui.details.actions.ConnectionUpdateTask;
import base.core.ui.details.actions.DialogDismisser;
import base.core.ui.details.actions.ExportAction;
import base.core.ui.details.actions.ExportDoneTask;
import base.core.ui.details.actions.ExportErrorTask;
import base.core.ui.details.actions.ExportStartTask;
import base.core.ui.details.actions.ExternalContentClick;
import base.core.ui.details.actions.MapButtonClick;
import base.core.ui.details.actions.NavigationConsentCallback;
import base.core.ui.details.actions.NavigationStateObserver;
import base.core.ui.details.actions.PushDialogClickListener;
import base.core.ui.details.actions.PushDialogDismissListener;
import base.core.ui.details.actions.RefreshIndicatorTask;
import base.core.ui.details.actions.ReloadDetailsTask;
import base.core.ui.details.actions.ResultAppendTask;
import base.core.ui.details.actions.ResultUpdateTask;
import base.core.ui.details.actions.SaveOptionsCallback;
import base.core.ui.details.actions.ShowListAction;
import base.core.ui.details.actions.ShowMapAction;
import base.core.ui.details.actions.SubscribeCallback;
import base.core.ui.details.actions.TariffUpdateCallback;
import base.core.ui.details.actions.TripRefreshHandler;
import base.core.ui.details.actions.UndoRemoveClick;
import base.core.ui.details.actions.WearNodeCallback;
import base.core.ui.dialog.ExportDialog;
import base.core.ui.dialog.JourneyDetailsScreen;
import base.core.ui.dialog.SaveOptionsDialog;
import base.core.ui.list.ListItemClickListener;
import base.core.ui.push.CommuterSubscribeScreen;
import base.core.ui.push.ConnectionSubscribeScreen;
import base.core.ui.push.SubscriptionDetailsScreen;
import app.core.util.AppFlags;
import app.core.util.BaseViewUtils;
import base.core.wear.CapabilityCallback;
import base.core.wear.NodesFailureListener;
import base.core.wear.NodesSuccessListener;
import base.core.wear.SendTask;
import base.core.wear.WearClient;
import base.core.wear.WearConnector;
import base.core.wear.WearState;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Executor;

public class ConnectionDetailsScreen extends ScreenState implements ConnectionProvider {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Connection currently shown. Every adapter, tariff lookup and quick action reads this field,
     * and setSelectedConnection replaces it when the pager or a result update picks another one.
     * It is matched against entries of connections by identity (==), not by equals.
     */
    public Connection connection;
    /**
     * Result list the connection was picked from, or null when the screen was opened for a single
     * connection. It drives the header pager, sectionRef, commuter section checks and the hybrid
     * offline test.
     */
    public ConnectionList connections;
    /**
     * Controller used to refresh the connection and page through results. It may be null; then no
     * refresh menu, pull-to-refresh request or ConnectionUpdateListener is set up.
     */
    public final SearchController tripListener;
    /**
     * Subscription this screen was opened for. When present, getConnectionKey takes its key
     * instead of looking one up in SubscriptionStore.
     */
    public ConnectionSubscription connectionRequest;

    public CustomListView lowerMessageList;
    public CustomListView upperMessageList;
    public ConnectionView headView;
    public ViewPager headPager;
    public CirclePageIndicator headIndicator;
    /**
     * When true, updateHeaderViews shows the single header view even if a result list and the
     * pager option are present.
     */
    public boolean fromCache;
    public TextView dateView;
    public CustomListView connectionList;
    public TextView noteView;
    public QuickactionView quickActions;
    public ViewGroup detailContainer;
    public ViewGroup rootView;
    public SwipeRefreshLayout refreshLayout;
    public TextView offlineView;
    public View stickyContainer;
    public View alternativesButton;
    /**
     * Request parameters built from the result list, or null when there is no list or the list has
     * no parameters. Subscription, tariff, export and navigation calls receive it as is, so they
     * must accept null.
     */
    public final ConnectionRequestParams requestInfo;

    public ProgressBar tariffProgress;
    /**
     * Set by updateExternalContentButton when the external content button is shown in its sticky
     * container; showMap reads it to decide whether that container must be hidden as well.
     */
    public boolean stickyVisible = false;

    public ConnectionUpdateListener tariffListener;
    public ConnectionDetailsAdapter connectionAdapter;
    public MessageAdapter<Connection> headerAdapter;
    public MessageAdapter<Connection> footerAdapter;
    public List<TariffDefinition.TariffGroup> tariffGroups;
    public TariffDefinition.TariffInfo tariffInfo;
    /**
     * Background tariff load in progress, if any. A new load, a refresh or updateTariffs cancels
     * it or clears it, so at most one load is tracked at a time.
     */
    @Nullable
    public TariffUpdateTask tariffTask;

    public UiUpdateReceiver uiReceiver;
    public LiveMapFragment mapFragment;
    public LocationMarker mapConnectionHandle;
    public LocationMarker footwalkHandle;
    /**
     * Set only by the single-connection constructor; onCreate then refreshes the connection at
     * once if the device is online.
     */
    public boolean autoRefresh;
    /**
     * True while the map replaces the detail list. It is set at the end of the list-to-map fade,
     * and onCreateView re-opens the map without animation when it is already true.
     */
    public boolean mapVisible;
    public SimpleMenuAction mapAction;
    public SimpleMenuAction listAction;
    public boolean navigateEnabled;
    /**
     * True for right-to-left layouts. Pager pages then run in reverse list order, and swiping to
     * either end asks for the opposite direction of results.
     */
    public boolean reversedOrder;

    public ConnectionCallback connectionCallback;
    public QuickActionSettings quickActionSettings;

    public SotHint sotHint;
    public ConnectionPagerAdapter pagerAdapter;

    /**
     * Request time saved together with the connection when the user stores it; null when neither
     * the result list nor a stored record supplies one.
     */
    @Nullable
    public DateTime sectionRef;

    /**
     * Journey section the user tapped while its details were not loaded yet. A refresh is started,
     * and ConnectionUpdateListener opens the matching section of the refreshed connection once it
     * arrives.
     */
    public JourneySection pendingStation = null;

    /**
     * Description put on new or loaded subscriptions in subscribeConnection; setupSubscriptionInfo
     * fills it with the listed section names.
     */
    public String subscriptionText = null;
    /**
     * Set by setupSubscriptionInfo when subscribing is not possible for this connection;
     * subscribeConnection then shows an explanation dialog instead of the subscription screen.
     */
    public boolean subscriptionDisabled = false;

    public MapViewModel mapViewModel;
    /**
     * True from the start of an animated switch to the map until 300 ms after the fade ends, or
     * until the screen is hidden. It is volatile, so reads from other threads see the latest
     * value.
     */
    public volatile boolean mapTransition;
    public NavigationStateListener navigationListener;
    /**
     * Makes sure canPinToWatch starts the wear capability lookup only once per screen instance.
     */
    public boolean wearRequested = false;

    /**
     * Observer attached to each map fragment this screen opens. When that fragment is destroyed,
     * it removes the connection marker and clears the map flyouts, then unregisters itself so it
     * runs once per fragment.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (mapViewModel != null) {
                    if (mapConnectionHandle != null) {
                        mapConnectionHandle.remove();
                    }
                    mapViewModel.clearDirectionsFlyout();
                    mapViewModel.showFlyout(null);
                }
                owner.getLifecycle().removeObserver(this);
            }
        }
    };

    /**
     * Single-connection entry point: no result list, so no pager and no requestInfo. autoRefresh
     * is set after delegating because the main constructor does not touch it.
     */
    public ConnectionDetailsScreen(ScreenState parent, Connection detailConnection, SearchController listener) {
        this(parent, detailConnection, null, listener, false, null);
        autoRefresh = true;
    }

    public ConnectionDetailsScreen(ScreenState parent, Connection detailConnection, ConnectionList connections, SearchController listener, boolean fromCache) {
        this(parent, detailConnection, connections, listener, fromCache, null);
    }

    /**
     * Main constructor. setupScreen runs after parent and parentLink are assigned. requestInfo is
     * derived last from the result list.
     */
    public ConnectionDetailsScreen(ScreenState parent, Connection detailConnection, ConnectionList connections, SearchController listener, boolean fromCache, ConnectionSubscription request) {
        connection = detailConnection;
        this.connections = connections;
        this.tripListener = listener;
        this.connectionRequest = request;
        setTitle(de.talnolor.common.R.string.haf_title_conn_details);
        this.parent = parent;
        parentLink = new ParentLink(this, parent);
        setupScreen();
        this.fromCache = fromCache;
        this.requestInfo = connections != null && connections.getRequestParams() != null ? new ConnectionRequestParams(connections.getRequestParams()) : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once per creation; both header positioning and page-change handling depend on it.
        reversedOrder = AppFlags.isRightToLeft(requireContext());

        connectionAdapter = new ConnectionDetailsAdapter(requireActivity(), getHost(), getNavigator(), connection);

        ConfigRegistry config = ConfigRegistry.getInstance(getContext());
        // Header and footer message lists use the layout configs registered under these names;
        // both are bound to the same connection.
        headerAdapter = new TariffMessageAdapter<>(getContext(), config.layouts.get("ConnectionDetailsHeader"), connection);
        footerAdapter = new TariffMessageAdapter<>(getContext(), config.layouts.get("ConnectionDetailsFooter"), connection);
        // Listener and trip refresh handler exist only with a controller; onCreateView and the
        // destroy callbacks register and remove the listener with the same null guard.
        if (tripListener != null) {
            tariffListener = new ConnectionUpdateListener();
            connectionAdapter.refreshHandler = new TripRefreshHandler(tripListener);
        }
        // First tariff snapshot of the initial connection. updateTariffs recomputes both values
        // after a tariff load or a connection change.
        tariffInfo = TariffDefinition.createInfo(requireContext(), connection.getTariff(), true, connection);
        tariffGroups = TariffDefinition.createGroups(requireContext(), connection.getTariff(), connection);

        // Request time for storing: taken from the result list if there is one, else from the
        // stored record if the connection is already saved and that record is a StoredConnection.
        // Otherwise it stays null.
        if (connections != null) {
            this.sectionRef = connections.getRequestTime();
        } else if (StoredConnections.isStored(connection)) {
            StoredItem detail = ((StoredConnectionRepository) StoredConnections.getRepository()).find(connection);
            sectionRef = detail instanceof StoredConnection ? ((StoredConnection) detail).getRequestTime() : null;
        }

        uiReceiver = new UiUpdateReceiver();

        // Refresh menu entry only when the config enables it, refresh-on-resume applies (not
        // offline, not a hybrid offline result) and there is a controller to refresh through.
        if (AppConfig.instance.isRefreshMenuEnabled() && shouldRefreshOnResume() && tripListener != null) {
            addMenuAction(new RefreshMenuAction(10, this::refreshConnection));
        }
        // When the export command sits in the menu, QuickActionSettings.isExportVisible hides the
        // export quick action, so only one of the two is shown.
        if (AppConfig.instance.getBoolean("DETAILS_EXPORT_COMMAND", false)) {
            addMenuAction(de.talnolor.common.R.string.haf_details_export, de.talnolor.android.R.drawable.haf_action_share, 5,
                    new ExportAction(this));
        }
        // Both map and list actions are always added; updateMenuVisibility shows at most one of
        // them depending on mapVisible.
        mapAction = addMenuAction(de.talnolor.common.R.string.haf_show_map, de.talnolor.android.R.drawable.haf_action_map, 5,
                new ShowMapAction(this));
        listAction = addMenuAction(de.talnolor.common.R.string.haf_show_list, de.talnolor.android.R.drawable.haf_action_connection, 5,
                new ShowListAction(this));
        updateMenuVisibility();

        if (autoRefresh && AppFlags.isOnline(requireContext())) {
            refreshConnection();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        quickActionSettings = new QuickActionSettings();
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(de.talnolor.android.R.layout.haf_screen_connection_details, container, false);
            detailContainer = rootView.findViewById(de.talnolor.common.R.id.view_connection_detail_container);
            // Pull-to-refresh is available only when the layout's detail container is itself a
            // SwipeRefreshLayout; otherwise refreshLayout stays null and every refresh call skips
            // it.
            refreshLayout = detailContainer instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) detailContainer : null;

            headView = rootView.findViewById(de.talnolor.common.R.id.connection_detail_head);
            headView.setWalkInfoVisible(false);
            dateView = rootView.findViewById(de.talnolor.common.R.id.text_date);
            connectionList = rootView.findViewById(de.talnolor.common.R.id.list_connection);
            upperMessageList = rootView.findViewById(de.talnolor.common.R.id.rt_upper_message_list);
            lowerMessageList = rootView.findViewById(de.talnolor.common.R.id.rt_lower_message_list);
            noteView = rootView.findViewById(de.talnolor.common.R.id.text_note);
            quickActions = rootView.findViewById(de.talnolor.common.R.id.connection_detail_navigation_quickactions);
            tariffProgress = rootView.findViewById(de.talnolor.common.R.id.progress_load_tariffs);
            CustomListView connectionLegendList = rootView.findViewById(de.talnolor.common.R.id.connection_detail_legend_list);
            // Builds the legend from the attribute entries of the product line views the adapter
            // has created. The LinkedHashMap keeps the order of first appearance: ids A, B, A give
            // legend items A then B, with the later A replacing the stored value but not its
            // place.
            if (connectionLegendList != null) {
                // Collect the attributes of all product lines, unique by id
                HashMap<Object, Attribute> mappedAttributes = new LinkedHashMap<>();
                for (View sectionView : connectionAdapter.sectionViews) {
                    if (sectionView instanceof ExpandView) {
                        ViewGroup content = ((ExpandView) sectionView).content;
                        if (content instanceof ProductLineView) {
                            for (AttributeEntry entry : ((ProductLineView) content).attributeEntries) {
                                Attribute attribute = (Attribute) entry.getItem();
                                mappedAttributes.put(attribute.getId(), attribute);
                            }
                        }
                    }
                }
                LegendItems<Attribute> legendAttributes = new LegendItems<>();
                for (Attribute attribute : mappedAttributes.values()) {
                    legendAttributes.items.add(new LegendItem<>(attribute, new ItemStyle(-1, -1, null)));
                }
                // An empty legend is hidden rather than shown as an empty list.
                if (legendAttributes.size() == 0) {
                    connectionLegendList.setVisibility(View.GONE);
                } else {
                    connectionLegendList.setAdapter(new LegendAdapter(getContext(), legendAttributes, null));
                }
            }
            sotHint = new SotHintView(rootView.findViewById(de.talnolor.common.R.id.sot_hint_layout));
            // The hint view receives the result list as is, which is null for single-connection
            // screens.
            sotHint.bind(connections);
            offlineView = rootView.findViewById(de.talnolor.common.R.id.text_offline);
            alternativesButton = rootView.findViewById(de.talnolor.common.R.id.button_show_alternatives);
            if (alternativesButton != null) {
                alternativesButton.setOnClickListener(new AlternativesClickListener());
            }
            rootView.findViewById(de.talnolor.android.R.id.hvv_details_map_button).setOnClickListener(new MapButtonClick(this));
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Runs on every view creation, after the views exist, because the tariff update methods
        // look up their views in rootView.
        loadTariffs();
        headPager = rootView.findViewById(de.talnolor.common.R.id.connection_detail_head_pager);
        headIndicator = rootView.findViewById(de.talnolor.common.R.id.connection_detail_head_pager_indicator);
        // Header pager and indicator are looked up just before this call, which reads them.
        updateHeaderViews();

        // Pull to refresh
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new RefreshListener());
            BaseViewUtils.setupRefreshLayout(refreshLayout);
        }
        quickActionSettings = new QuickActionSettings();
        // Set again on each creation because onDestroyView clears it.
        connectionAdapter.contentRefreshHandler = new PagerCallback();
        connectionList.setAdapter(connectionAdapter);
        connectionList.setOnItemClickListener(new ConnectionItemClickListener());
        if (upperMessageList != null) {
            upperMessageList.setAdapter(headerAdapter);
            upperMessageList.setOnItemClickListener(new ListItemClickListener(getContext()));
        }
        if (lowerMessageList != null) {
            lowerMessageList.setAdapter(footerAdapter);
            lowerMessageList.setOnItemClickListener(new ListItemClickListener(getContext()));
        }
        if (quickActions != null) {
            // Quick action visibility is taken from the QuickActionSettings created above, which
            // answers from config and the current connection each time it is asked.
            quickActions.setState(quickActionSettings);

            quickActions.setPushListener(new PushClickListener());
            quickActions.setExportListener(new ShareClickListener());
            quickActions.setCalendarListener(new CalendarClickListener());
            quickActions.setMapListener(new MapClickListener());
            quickActions.setSaveListener(new SaveClickListener());
            quickActions.setTicketListener(new TrackingClickListener("tariffcontent-bar-pressed", "tariff-overview"));
            quickActions.setExtContentTariffsListener(new TariffLinkClickListener());
            quickActions.setWearListener(new WearClickListener());

            // Subscription state is rebuilt on every view creation from the connection's current
            // subscribed flags.
            setupSubscriptionInfo(connection, rootView, quickActions);
        }
        // Restores the map after the view was recreated; no animation, because the list is already
        // meant to be hidden.
        if (mapVisible) {
            showMap(false);
        }
        // Matching removal happens in onDestroyView and again in onDestroy.
        if (tripListener != null) {
            tripListener.addListener(tariffListener);
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Navigation state is observed only while the screen is started; onStop detaches the
        // current NavigationStateListener.
        AppActions.observeNavigation(this, new NavigationStateObserver(this));
        mapAction.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (navigationListener != null) {
            navigationListener.navigationOption.removeListener(navigationListener);
        }
        navigationListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (quickActions != null) {
            quickActions.setPushListener(null);
            quickActions.setExportListener(null);
            quickActions.setCalendarListener(null);
            quickActions.setMapListener(null);
            quickActions.setNavigateListener(null);
            quickActions.setSaveListener(null);
            quickActions.setTicketListener(null);
            quickActions.setWearListener(null);
            quickActions.setExtContentTariffsListener(null);
        }
        if (connectionAdapter != null) {
            connectionAdapter.contentRefreshHandler = null;
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }
        if (connectionList != null) {
            connectionList.setOnItemClickListener(null);
        }
        if (lowerMessageList != null) {
            lowerMessageList.setOnItemClickListener(null);
        }
        if (upperMessageList != null) {
            upperMessageList.setOnItemClickListener(null);
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(uiReceiver);
        // Needed because each updateHeaderViews call adds a new HeaderPageChangeListener; without
        // clearing, recreated views would handle every swipe several times.
        headPager.clearOnPageChangeListeners();
        if (headIndicator != null) {
            headIndicator.setViewPager(null);
        }
        if (tripListener != null && tariffListener != null) {
            tripListener.removeListener(tariffListener);
        }
    }

    @Override
    public boolean isToolbarVisible() {
        if (mapVisible && mapFragment != null) {
            return mapFragment.isToolbarVisible();
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (tripListener != null && tariffListener != null) {
            tripListener.removeListener(tariffListener);
        }
    }

    @Override
    public void onScreenHidden() {
        connectionAdapter.autoRedraw.stop();
        super.onScreenHidden();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(uiReceiver);
        mapTransition = false;
    }

    @Override
    public void onScreenShown() {
        super.onScreenShown();
        String originName = null;
        if (requestInfo != null && requestInfo.origin != null) {
            originName = requestInfo.origin.getName();
        }
        if (originName != null) {
            Webbug.trackScreen(requireActivity(), "tripplanner-details", new Webbug.Param("start_station", originName));
        } else {
            Webbug.trackScreen(requireActivity(), "tripplanner-details");
        }
        ReviewHelper.getInstance(getContext()).trackVisit(3);
        reloadDetails();
        if (connectionAdapter.autoRedrawActive) {
            connectionAdapter.autoRedraw.start();
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(uiReceiver, new IntentFilter("de.talnolor.notification.NotificationAction.UPDATE_UI"));
    }

    @Nullable
    @Override
    public ScreenInfo getScreenInfo() {
        return new ScreenInfo(LocationType.CONNECTION_DETAILS);
    }

    @Override
    public final Connection getConnection() {
        return connection;
    }

    @Override
    public void removeFromMap(MapViewModel mapViewModel) {
        if (footwalkHandle != null) {
            footwalkHandle.remove();
        }
        if (mapViewModel != null) {
            mapViewModel.selectCurrentFootwalkSection(null);
            mapViewModel.showFlyout(null);
        }
    }

    @Override
    public boolean showOnMap(MapViewModel mapViewModel) {
        if (connection == null) {
            return false;
        }
        if (AppFlags.isTablet) {
            if (footwalkHandle != null) {
                footwalkHandle.remove();
            }
            footwalkHandle = mapViewModel.addConnection(connection, ZoomMode.ZOOM_ANIMATED);
        }
        return true;
    }

    /**
     * Switches the whole screen to another connection. The field is set first because loadTariffs
     * reads it. Section views are cleared and rebound so none of the previous connection's views
     * remain, and the adapters are then told to redraw. The menu is invalidated, the callback
     * notified, and the map marker updated only if a map fragment exists.
     */
    public final void setSelectedConnection(Connection c) {
        connection = c;
        loadTariffs();
        connectionAdapter.connection = c;
        connectionAdapter.autoRedraw.setConnection(c);
        connectionAdapter.sectionViews.clear();
        connectionAdapter.bindViews(connectionAdapter.sectionViews);
        connectionAdapter.notifyChanged();
        headerAdapter.setConnection(c);
        headerAdapter.notifyChanged();
        footerAdapter.setConnection(c);
        footerAdapter.notifyChanged();
        reloadDetails();
        getHost().invalidateMenu();
        if (connectionCallback != null) {
            connectionCallback.onConnectionChanged(connection);
        }
        if (mapFragment != null) {
            updateMapConnection(c, null);
        }
    }

    /**
     * Chooses between the swipeable header pager and the single header view. The pager is used
     * only with a result list, the pager option on and a result not from cache. The page index is
     * found by identity; the last match wins, and a connection not in the list leaves page 0.
     * Example: 5 connections, current at index 1: page 1, or 3 when reversed. With an earlier page
     * and load-more pages both become 2 and 4, because page 0 is then the load-earlier page.
     */
    public final void updateHeaderViews() {
        if (headIndicator != null && AppConfig.instance.isConnectionPagerEnabled()) {
            headIndicator.setVisibility(connections != null ? View.VISIBLE : View.INVISIBLE);
        } else {
            BaseViewUtils.setVisible(headIndicator, false);
        }
        if (connections != null && AppConfig.instance.isConnectionPagerEnabled() && !fromCache) {
            if (pagerAdapter == null) {
                // The pager adapter is created once and reused; later calls only replace its
                // connections.
                pagerAdapter = new ConnectionPagerAdapter(requireContext());
                if (headPager != null) {
                    headPager.setAdapter(pagerAdapter);
                }
            }
            // Update connection pager
            pagerAdapter.setConnections(connections);
            pagerAdapter.notifyDataSetChanged();
            int currentPosition = 0;
            for (int counter2 = 0; counter2 < connections.size(); counter2++) {
                if (connection == connections.get(counter2)) {
                    currentPosition = counter2;
                }
            }
            int reversePosition = connections.size() - 1 - currentPosition;
            if (connections.hasEarlierPage() && AppConfig.instance.hasLoadMorePages()) {
                currentPosition++;
                reversePosition++;
            }
            if (headPager != null) {
                headPager.setCurrentItem(reversedOrder ? reversePosition : currentPosition);
                // A new page listener is added on each call; onDestroyView clears them all.
                headPager.addOnPageChangeListener(new HeaderPageChangeListener());
                headPager.setVisibility(View.VISIBLE);
            }

            if (headIndicator != null) {
                headIndicator.setVisibility(View.VISIBLE);
                headIndicator.setViewPager(headPager);
            }

            if (headView != null) {
                headView.setVisibility(View.GONE);
            }
        } else {
            if (headPager != null) {
                headPager.setVisibility(View.GONE);
            }
            if (headView != null) {
                // Without the pager, the single header view shows the connection with the request
                // parameters, which may be null.
                headView.setConnection(requestInfo, connection, -1, -1, false, true, null, "ConnectionDetailsHeaderInfo", null);
                headView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Cancels any tariff load first because the refreshed connection will carry its own tariff.
     * Without a controller there is nothing to refresh, so only the pull-to-refresh spinner is
     * stopped.
     */
    public void refreshConnection() {
        if (tariffTask != null) {
            tariffTask.cancel(true);
        }
        tariffTask = null;
        if (tripListener != null) {
            tripListener.refresh(connection);
        } else if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Posts the reload to the UI thread, so the broadcast receiver and background callbacks can
     * call it directly.
     */
    public final void reloadDetails() {
        AppFlags.runOnUiThread(new ReloadDetailsTask(this));
    }

    /**
     * Exports the connection as a subscription request while showing a progress dialog. Cancelling
     * the dialog cancels the request through its handle. A null subscription shows an error and
     * returns before anything is sent. The callbacks may arrive off the UI thread, so each one
     * posts a task; inside them, this is the ExportCallback, not the screen.
     */
    public final void exportConnectionWithProgress() {
        Context context = getContext();
        RequestHandle subscriber = new RequestHandle(context);

        ProgressDialog progress = new ProgressDialog(getContext());
        progress.setOnCancelListener(new CancelRequestListener(subscriber));
        ConnectionSubscription request = AppActions.createSubscription(getContext(), connection, requestInfo, true);
        if (request == null) {
            TariffTextFormatter.showSubscriptionError(getContext(), false);
            return;
        }
        new ConnectionExporter(getContext(), subscriber).export(request, new ExportCallback() {
            @Override
            public void onError(CharSequence message) {
                AppFlags.runOnUiThread(new ExportErrorTask(this, progress, message));
            }

            @Override
            public void onSuccess() {
                AppFlags.runOnUiThread(new ExportDoneTask(this, progress));
                TariffTextFormatter.trackExport(1, request.getType());
            }

            @Override
            public void onStart() {
                AppFlags.runOnUiThread(new ExportStartTask(this, progress));
            }
        });
    }

    /**
     * False without a result list; otherwise asks the list whether the section key of the current
     * connection is subscribed.
     */
    public final boolean hasSubscribedSection() {
        return connections != null && connections.isSectionSubscribed(connections.getSectionKey(connection));
    }

    /**
     * Recomputes tariff groups and info from the connection's current tariff and shows them. It
     * returns early when the screen has no context, for example after detaching. The task
     * reference is cleared because any load has finished or been replaced.
     */
    public final void updateTariffs() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        tariffTask = null;
        tariffGroups = TariffDefinition.createGroups(context, connection.getTariff(), connection);
        tariffInfo = TariffDefinition.createInfo(context, connection.getTariff(), true, connection);
        updateTariffViews(false);
    }

    /**
     * Loads tariffs in the background only when the connection's tariff is incomplete and the
     * config asks for loading on the details screen. The views switch to the loading state first
     * and any older load is cancelled, so its result cannot overwrite the new one. In every other
     * case tariffs are computed at once.
     */
    public final void loadTariffs() {
        if (!connection.hasCompleteTariff() && AppConfig.instance.getTariffRefreshMode() == MainConfig.TariffRefreshMode.CON_DETAILS) {
            updateTariffViews(true);
            if (tariffTask != null) {
                tariffTask.cancel(true);
            }
            (tariffTask = new TariffUpdateTask(this, requireContext(), new TariffUpdateCallback(this))).execute(new Connection[]{connection});
        } else {
            updateTariffs();
        }
    }

    /**
     * Tariff list and its button are shown only when the caller allows it, the tariff info enables
     * them and the configured list mode is not OFF; the mode defaults to UNGROUPED.
     */
    public final void updateTariffList(boolean visible) {
        MainConfig.TariffListMode listModePage = MainConfig.TariffListMode.OFF;

        RecyclerView tariffList = rootView.findViewById(de.talnolor.common.R.id.list_overview_tariff);
        MainConfig.TariffListMode tariffListMode = MainConfig.instance.getTariffListMode("DETAILS_TARIFF_LIST_MODE", MainConfig.TariffListMode.UNGROUPED);
        if (tariffList != null) {
            if (visible && tariffInfo.listVisible && tariffListMode != listModePage) {
                tariffList.setVisibility(View.VISIBLE);
                if (MainConfig.instance.getTariffLayoutMode() == MainConfig.TariffLayoutMode.SIMPLE) {
                    // In the simple tariff layout the list gets a transparent background.
                    tariffList.setBackgroundColor(ContextCompat.getColor(getContext(), de.talnolor.android.R.color.haf_transparent));
                }
                tariffList.setAdapter(TariffTextFormatter.createTariffListAdapter(requireActivity(), getNavigator(), tariffInfo, false, null, tariffListMode));
            } else {
                tariffList.setVisibility(View.GONE);
            }
        }
        Button tariffListButton = rootView.findViewById(de.talnolor.common.R.id.button_show_tariff_list);
        if (tariffListButton != null) {
            if (visible && tariffInfo.listButtonVisible && tariffListMode != listModePage) {
                tariffListButton.setOnClickListener(new ConnectionDetailsScreen.TrackingClickListener("tariff-overview-pressed", null));
                tariffListButton.setVisibility(View.VISIBLE);
            } else {
                tariffListButton.setVisibility(View.GONE);
            }
        }
    }

    public final void updateTariffInfoBoxes(boolean visible) {
        // A new adapter is built on each visible call, so groups and info texts always match the
        // current connection.
        RecyclerView infoBoxGroups = rootView.findViewById(de.talnolor.common.R.id.list_tariff_infobox_groups);
        if (infoBoxGroups != null) {
            if (visible) {
                infoBoxGroups.setVisibility(View.VISIBLE);
                TariffGroupAdapter adapter = new TariffGroupAdapter(getContext(), new TariffGroupHandler(requireActivity(), getNavigator(), connection, requestInfo));
                adapter.setGroups(tariffGroups, connection.getTariff().getInfoTexts());
                infoBoxGroups.setAdapter(adapter);
            } else {
                infoBoxGroups.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the sticky or the inline button according to config. Nothing changes, stickyVisible
     * included, unless both that button and the sticky container exist. The link is read only when
     * visible is true, so callers pass null together with false.
     */
    public final void updateExternalContentButton(ExternalLink link, boolean visible) {
        boolean stickyMode = AppConfig.instance.getBoolean("TARIFF_EXTERNAL_CONTENT_BUTTON_STICKY", false);

        Button externalContentButton = rootView.findViewById(stickyMode ? de.talnolor.common.R.id.button_external_content_sticky : de.talnolor.common.R.id.button_external_content);
        stickyContainer = rootView.findViewById(de.talnolor.common.R.id.button_external_content_sticky_container);
        if (externalContentButton != null && stickyContainer != null) {
            stickyVisible = stickyMode && visible;

            if (visible) {
                externalContentButton.setText(link.getText());

                BaseViewUtils.setVisible(stickyMode ? stickyContainer : externalContentButton, true);
                externalContentButton.setOnClickListener(new ExternalContentClick(this, link));
            } else {
                BaseViewUtils.setVisible(stickyMode ? stickyContainer : externalContentButton, false);
            }
        }
    }

    /**
     * Loading state hides the external button, info boxes and list, and shows the spinner.
     * Otherwise groups decide the layout: with groups, the info boxes are shown unless the
     * external link is inline content; without groups, only the overview list may be shown.
     * Example: 2 groups and an inline link show just the button; 0 groups and no link show just
     * the list, subject to its own flags.
     */
    public final void updateTariffViews(boolean isLoading) {
        if (isLoading) {
            updateExternalContentButton(null, false);
            updateTariffInfoBoxes(false);
            updateTariffList(false);
            BaseViewUtils.setVisible(tariffProgress, true);
        } else {
            boolean tariffGroupsMode = tariffGroups.size() > 0;
            boolean krweb = tariffInfo.externalLink != null && TariffTextFormatter.isInlineContent(tariffInfo.externalLink.getType());
            boolean tariffListMode = !krweb && tariffGroupsMode;
            boolean overviewMode = !tariffGroupsMode;

            updateExternalContentButton(tariffInfo.externalLink, krweb);
            updateTariffInfoBoxes(tariffListMode);
            updateTariffList(overviewMode);
            BaseViewUtils.setVisible(tariffProgress, false);
        }
    }

    public interface ConnectionCallback {
        void onConnectionChanged(Connection connection);
    }

    /**
     * Quick action visibility rules. Each method answers from config and the screen's current
     * connection and tariff info at the moment it is asked.
     */
    public class QuickActionSettings extends QuickactionView.QuickActionState {

        public final AppConfig settings = AppConfig.instance;
        public boolean pushActivated = false;

        @Override
        public boolean isCalendarVisible() {
            return settings.getBoolean("DETAILS_SAVE_CALENDAR", false);
        }

        @Override
        public boolean isSaveVisible() {
            // Saving needs a reconstruction key as well as the stored connections option.
            return connection.getReconstructionKey() != null && settings.getBoolean("ENABLE_STORED_CONNECTIONS", false);
        }

        @Override
        public boolean isPushVisible() {
            // Push is offered when connection or commuter push mode is on, or when reminders are
            // on together with the new push activation flow, and never for individual-only
            // connections if the config hides push for them.
            return (settings.isPushModeEnabled(1) || settings.isPushModeEnabled(2) || (settings.isReminderEnabled() && settings.getBoolean("DETAILS_NEW_PUSH_ACTIVATION", false))) && !isPushHiddenForIv();
        }

        @Override
        public boolean isNavigateVisible() {
            // Navigation also needs pushActivated, which starts false.
            return settings.isNavigationEnabled() && pushActivated;
        }

        @Override
        public boolean isTicketsVisible() {
            return tariffInfo.ticketsAvailable && settings.getBoolean("DETAILS_TARIFF_QUICK_ACTION_SHOW", false);
        }

        @Override
        public boolean isExportVisible() {
            // Export is hidden when the menu export command is on; otherwise at least one enabled
            // channel is needed, and SMS counts only if the device can send it.
            return !settings.getBoolean("DETAILS_EXPORT_COMMAND", false)
                    && (settings.getBoolean("EXPORT_DIALOG_EMAIL", true)
                    || settings.getBoolean("EXPORT_DIALOG_SMS", true) && AppFlags.canSendSms(getContext())
                    || settings.getBoolean("EXPORT_DIALOG_CALENDAR", true)
                    || settings.getBoolean("EXPORT_DIALOG_LOCATION", false));
        }

        @Override
        public boolean isMapVisible() {
            // Not on tablets (showOnMap draws there), and not when the map is offered as a menu
            // command instead.
            return settings.getBoolean("USE_MAPS", true) && !AppFlags.isTablet && !settings.getBoolean("DETAILS_MAP_COMMAND", false);
        }

        @Override
        public boolean isWearVisible() {
            // Calling this can start the one-time wear capability lookup.
            return canPinToWatch(ConnectionDetailsScreen.this);
        }

        @Override
        public boolean isExtContentTariffsVisible() {
            return tariffInfo.tariffsLink != null;
        }

        @Override
        public String getTariffsText() {
            ExternalLink tariffLink = tariffInfo.tariffsLink;
            return tariffLink != null ? tariffLink.getText() : null;
        }
    }

    public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            refreshConnection();
        }
    }

    /**
     * Dispatches a tapped row by the type of its tag: a journey section opens its details, an
     * individual (walk, bike or car) section opens a map zoomed to it, and a stop opens its
     * location screen. Rows without a matching tag are ignored.
     */
    public class ConnectionItemClickListener implements CustomListView.OnItemClickListener {
        @Override
        public void onItemClick(ViewGroup list, View view, int position) {
            Object item = view == null ? null : view.getTag();

            if (item instanceof JourneySection) {
                applyDetailSelection(ConnectionDetailsScreen.this, (JourneySection) item);
            } else if (item instanceof IndividualSection) {
                // IV Section
                IndividualSection section = (IndividualSection) item;
                LiveMapFragment screen = LiveMapFragment.create("default", "ivSection");

                // The view model is tied to the new map fragment, and the connection is drawn on
                // it before the zoom is set.
                mapViewModel = MapViewModel.provideViewModel(requireActivity(), screen);
                updateMapConnection(connection, null);

                ZoomPositionBuilder zoomBuilder = new ZoomPositionBuilder();
                // Zooms to the section's path when it has points, otherwise to the line between
                // its departure and arrival stops.
                if (section.hasPath() && !section.getPath().getPoints().isEmpty()) {
                    zoomBuilder.points = section.getPath().getPoints().toArray(new GeoPoint[0]);
                } else {
                    zoomBuilder.points = new GeoPoint[]{section.getDepartureStop().getLocation().getPoint(), section.getArrivalStop().getLocation().getPoint()};
                }
                mapViewModel.zoom(zoomBuilder);
                screen.setOrigin(ConnectionDetailsScreen.this);
                getNavigator().show(screen, ConnectionDetailsScreen.this, 7);
            } else if (item instanceof Stop) {
                Stop stop = (Stop) item;
                Location stopLocation = stop.getLocation();
                // With main mast support, the stop's main mast location is opened instead of the
                // stop itself when it has one.
                if (AppConfig.instance.getBoolean("MAIN_MAST_SUPPORT", false) && stopLocation.getMainMast() != null) {
                    stopLocation = stopLocation.getMainMast();
                }
                DateTime dateTime = null;
                // A time of -1 means none. The arrival time is preferred, then the departure time,
                // both on the connection's day. Without either, the current time is used only when
                // REQUEST_NOW_SETS_NOW_MODE is off; otherwise dateTime stays null.
                if (stop.getArrivalTime() > -1) {
                    dateTime = new DateTime(connection.getDate().getDayNumber(), stop.getArrivalTime());
                } else if (stop.getDepartureTime() > -1) {
                    dateTime = new DateTime(connection.getDate().getDayNumber(), stop.getDepartureTime());
                } else if (!AppConfig.instance.getBoolean("REQUEST_NOW_SETS_NOW_MODE", true)) {
                    dateTime = new DateTime();
                }
                LocationScreen locScreenIntern = AppActions.createLocationScreen(getContext(), ConnectionDetailsScreen.this, new LocationScreen.TabSelection(null, TabKey.INFO), stopLocation, dateTime);
                getNavigator().show(locScreenIntern, ConnectionDetailsScreen.this, 7);
            }
        }
    }

    /**
     * A null section is ignored. A section without details triggers one refresh if the connection
     * is lazy and no section is pending yet; a second tap during that refresh does nothing. A
     * non-lazy connection without details also does nothing. A section with details clears the
     * pending one and opens journey details from its departure stop.
     */
    public static void applyDetailSelection(ConnectionDetailsScreen screen, JourneySection detail) {
        if (detail != null) {
            if (!detail.hasDetails()) {
                if (screen.connection instanceof LazyConnection && screen.pendingStation == null) {
                    screen.pendingStation = detail;
                    screen.refreshConnection();
                }
            } else {
                screen.pendingStation = null;
                JourneyDetailsScreen request = new JourneyDetailsScreen(screen, detail, detail.getDepartureStop());
                screen.getNavigator().show(request, screen, 7);
            }
        }
    }

    /**
     * Always stops the refresh indicator, but shows the toast only when the screen is visible.
     */
    public static void showToast(ConnectionDetailsScreen screen, CharSequence text) {
        AppFlags.runOnUiThread(new RefreshIndicatorTask(screen, false));
        if (screen.isVisible()) {
            BaseViewUtils.showToast(screen.getContext(), text, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Acts in onPageScrolled once the pager has settled (offset 0 pixels), not in onPageSelected.
     * The page is shifted back by one when a load-earlier page leads, so -1 is that page and
     * size() is the trailing load-more page. Example without reversal, 3 connections with an
     * earlier page: page 0 becomes -1 and searches earlier, page 4 becomes 3 and searches later,
     * page 2 selects index 1.
     */
    public class HeaderPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (connections == null) {
                return;
            }
            if (positionOffsetPixels != 0) {
                return;
            }
            if (connections.hasEarlierPage() && AppConfig.instance.hasLoadMorePages()) {
                position--;
            }

            if (position == -1) {
                if (tripListener != null) {
                    if (reversedOrder) {
                        tripListener.searchLater();
                    } else {
                        tripListener.searchEarlier();
                    }
                }
            } else if (position == connections.size()) {
                if (tripListener != null) {
                    if (reversedOrder) {
                        tripListener.searchEarlier();
                    } else {
                        tripListener.searchLater();
                    }
                }
            } else {
                // Reversed pages are mirrored: with 3 connections, position 0 selects index 2.
                final int reversePosition = connections.size() - 1 - position;
                final Connection selectedConnection = connections.get(reversedOrder ? reversePosition : position);
                // onPageScrolled fires repeatedly while settled, so the connection is switched
                // only when it really differs.
                if (connection != selectedConnection) {
                    setSelectedConnection(selectedConnection);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public class CalendarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Webbug.trackEvent("calendar-pressed");
            AppActions.addToCalendar(requireContext(), new CalendarEntry(connection), true);
        }
    }

    /**
     * New activation flow: collects dialog labels in items and matching operation codes in
     * operation; each code is the label's string resource id, which PushDialogClickListener
     * receives. Without a subscription key the options set alerts, with a key they delete them.
     * Reminders can be set or deleted in both cases. The old flow subscribes directly or opens the
     * existing subscription.
     */
    public class PushClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Webbug.trackEvent("push-pressed");
            if (AppConfig.instance.getBoolean("DETAILS_NEW_PUSH_ACTIVATION", false)) {
                AppConfig settings = AppConfig.instance;
                final Vector<String> items = new Vector<>();
                final Vector<Integer> operation = new Vector<>();
                Context ctx = requireContext();
                Resources resources = ctx.getResources();
                String connectionKey = getConnectionKey();

                boolean connectionPushActive = settings.isPushModeEnabled(1);

                if (connectionKey == null) {
                    if (connectionPushActive) {
                        v.b.a.a.a.q(resources, de.talnolor.common.R.string.haf_pushdialog_set_connection_alert, items, de.talnolor.common.R.string.haf_pushdialog_set_connection_alert, operation);
                    }
                    if (connectionPushActive && !settings.isAutoConnectionPush()) {
                        v.b.a.a.a.q(resources, de.talnolor.common.R.string.haf_pushdialog_individual_alert_settings, items, de.talnolor.common.R.string.haf_pushdialog_individual_alert_settings, operation);
                    }
                    if (settings.isCommuterPushEnabled() && hasSubscribedSection()) {
                        v.b.a.a.a.q(resources, de.talnolor.common.R.string.haf_pushdialog_set_commuter_alert, items, de.talnolor.common.R.string.haf_pushdialog_set_commuter_alert, operation);
                    }
                } else {
                    if (connectionPushActive) {
                        v.b.a.a.a.q(resources, de.talnolor.common.R.string.haf_pushdialog_delete_connection_alert, items, de.talnolor.common.R.string.haf_pushdialog_delete_connection_alert, operation);
                    }
                    if (connectionPushActive && !settings.isAutoConnectionPush()) {
                        v.b.a.a.a.q(resources, de.talnolor.common.R.string.haf_pushdialog_individual_alert_settings, items, de.talnolor.common.R.string.haf_pushdialog_individual_alert_settings, operation);
                    }
                    if (settings.isCommuterPushEnabled() && hasSubscribedSection()) {
                        v.b.a.a.a.q(resources, de.talnolor.common.R.string.haf_pushdialog_set_commuter_alert, items, de.talnolor.common.R.string.haf_pushdialog_set_commuter_alert, operation);
                    }
                    if (connectionPushActive && !settings.getBoolean("PUSH_HIDE_SINGLE_PUSH_MESSAGES", false)) {
                        // The stored subscription is loaded only to show its message count in
                        // brackets after the label.
                        ConnectionSubscription savedConnection = SubscriptionStore.load(ctx, connectionKey);
                        items.add(resources.getString(de.talnolor.common.R.string.haf_pushdialog_show_messages) + " [" + savedConnection.getMessageCount() + "]");
                        operation.add(de.talnolor.common.R.string.haf_pushdialog_show_messages);
                    }
                }
                if (settings.isReminderEnabled()) {
                    if (ReminderStore.getInstance(ctx).hasReminders(connection)) {
                        v.b.a.a.a.q(resources, de.talnolor.common.R.string.haf_pushdialog_delete_reminders, items, de.talnolor.common.R.string.haf_pushdialog_delete_reminders, operation);
                    } else {
                        v.b.a.a.a.q(resources, de.talnolor.common.R.string.haf_pushdialog_set_change_reminder, items, de.talnolor.common.R.string.haf_pushdialog_set_change_reminder, operation);
                    }
                }
                // AlertDialog.setItems needs an array, so the labels are copied in order;
                // positions stay aligned with operation.
                String[] itemArray = new String[items.size()];
                items.copyInto(itemArray);

                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle(de.talnolor.common.R.string.haf_pushdialog_title)
                        .setItems(itemArray, new PushDialogClickListener(ConnectionDetailsScreen.this, operation, connectionKey))
                        .setOnDismissListener(new PushDialogDismissListener(ConnectionDetailsScreen.this));
                builder.create().show();
            } else {
                final String connectionKey = getConnectionKey();
                if (connectionKey == null) {
                    subscribeConnection(null);
                } else {
                    SubscriptionDetailsScreen request = new SubscriptionDetailsScreen(ConnectionDetailsScreen.this, connectionKey);
                    getNavigator().show(request, ConnectionDetailsScreen.this, 7);
                }
            }
        }
    }

    public class PagerCallback implements SectionListAdapter.ContentRefreshHandler {
    }

    public final void subscribeCommuterAlert() {
        // Without a result list there is no section key, and the commuter subscription is created
        // with null.
        String sectionKey = connections == null ? null : connections.getSectionKey(connection);
        ConnectionSubscription request = AppActions.createCommuterSubscription(getContext(), connection, requestInfo, false, sectionKey);
        if (request == null) {
            TariffTextFormatter.showSubscriptionError(getContext(), false);
            return;
        }
        ScreenNavigator navigator = getNavigator();
        CommuterSubscribeScreen screen = new CommuterSubscribeScreen(request, true, this, new CommuterSubscribeCallback(this, navigator));
        getNavigator().show(screen, this, 7);
    }

    /**
     * Declines with a dialog when subscribing is disabled, and with a toast when the connection
     * has expired. A null key creates a new subscription and marks it to be added; otherwise the
     * stored subscription for that key is loaded and edited instead. Either way the description
     * from setupSubscriptionInfo is applied before the screen opens.
     */
    public final void subscribeConnection(@Nullable String subscribeConnectionKey) {
        if (subscriptionDisabled) {
            new AlertDialog.Builder(requireContext())
                    .setTitle(de.talnolor.common.R.string.haf_pushdialog_set_connection_alert)
                    .setMessage(de.talnolor.common.R.string.haf_connection_subscription_disabled)
                    .setPositiveButton(de.talnolor.android.R.string.haf_ok, DialogDismisser.INSTANCE).show();
            return;
        }
        if (isConnectionExpired(connection)) {
            Toast.makeText(getContext(), getString(de.talnolor.common.R.string.haf_navigation_reminder_expiration_message), Toast.LENGTH_SHORT).show();
            return;
        }
        ConnectionSubscription request;
        boolean addToSubscribe = true;
        if (subscribeConnectionKey == null) {
            request = AppActions.createSubscription(getContext(), connection, requestInfo, addToSubscribe);
            if (request == null) {
                TariffTextFormatter.showSubscriptionError(getContext(), false);
                return;
            }
        } else {
            addToSubscribe = false;
            request = SubscriptionStore.load(getContext(), subscribeConnectionKey);
        }
        request.setDescription(subscriptionText);
        ScreenNavigator navigator = getNavigator();
        navigator.show(new ConnectionSubscribeScreen(request, addToSubscribe, this, new SubscribeCallback(this, navigator)), this, 7);
    }

    public class MapClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Webbug.trackEvent("map-pressed");
            showMap(true);
        }

    }

    /**
     * Reuses the existing map fragment unless a section detail is given. A new fragment is the
     * swipeable navigation map only for a whole connection with swipe enabled, otherwise a plain
     * live map. The current map mode is applied in every case.
     */
    public final LiveMapFragment createMapFragment(@Nullable ConnectionSection detail) {
        LiveMapFragment fragment = mapFragment;
        if (fragment == null || detail != null) {
            if (AppConfig.instance.getBoolean("DETAILS_MAP_SWIPE_ENABLED", false) && detail == null) {
                fragment = NavigationMapScreen.create(true);
            } else {
                fragment = LiveMapFragment.create("default", "connectionDetails");
            }
        }
        fragment.setMapMode(mapMode);
        return fragment;
    }

    /**
     * Replaces the detail list with the map. The fragment, its view model and the destroy observer
     * are set up, and the connection is drawn before the fragment is committed. With animation the
     * list fades and ListToMapAnimationListener sets mapVisible when done. Without animation the
     * list is hidden at once and mapVisible is left as it was; this is the path onCreateView uses
     * when it is already true.
     */
    public final void showMap(boolean animate) {
        mapFragment = createMapFragment(null);

        mapViewModel = MapViewModel.provideViewModel(requireActivity(), mapFragment);
        mapFragment.getLifecycle().addObserver(lifecycleObserver);

        updateMapConnection(connection, null);

        setMapScreen(mapFragment);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(de.talnolor.android.R.anim.haf_fade_in, de.talnolor.android.R.anim.haf_fade_out);
        }
        transaction.replace(de.talnolor.common.R.id.fragment_connection_detail, mapFragment).commit();

        if (detailContainer != null) {
            if (animate) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), de.talnolor.android.R.anim.haf_fade_out);
                anim.setAnimationListener(new ListToMapAnimationListener(detailContainer));
                this.detailContainer.startAnimation(anim);
            } else {
                detailContainer.setVisibility(View.GONE);
            }
            // The sticky tariff button sits outside the detail container, so it needs its own fade
            // or hide.
            if (stickyVisible && stickyContainer != null) {
                if (animate) {
                    Animation anim = AnimationUtils.loadAnimation(getContext(), de.talnolor.android.R.anim.haf_fade_out);
                    anim.setAnimationListener(new ConnectionDetailsScreen.VisibilityAnimationListener(false));
                    stickyContainer.startAnimation(anim);
                } else {
                    BaseViewUtils.setVisible(stickyContainer, false);
                }
            }
        }
        t.a.b.b.g.h_2.M0(requireActivity(), mapFragment.isToolbarVisible());
        // Only an animated switch counts as a transition; the animation listener clears it again.
        mapTransition = animate;
        Webbug.trackScreen(requireActivity(), "map", new Webbug.Param("type", "tripdetails"));
    }

    /**
     * Removes the previous connection marker before drawing the new one, so at most one is
     * tracked. The zoom is animated only for a whole connection on a non-navigation map. Without a
     * view model nothing new is drawn.
     */
    public final void updateMapConnection(@NonNull Connection newConnection, @Nullable ConnectionSection detail) {
        if (mapConnectionHandle != null) {
            mapConnectionHandle.remove();
        }
        if (mapViewModel != null) {
            mapConnectionHandle = mapViewModel.addConnection(newConnection,
                    detail == null && !(mapFragment instanceof NavigationMapScreen) ? ZoomMode.ZOOM_ANIMATED : ZoomMode.NONE);
        }
    }

    public class ListToMapAnimationListener implements Animation.AnimationListener {

        public final ViewGroup animatedView;

        public ListToMapAnimationListener(@NonNull ViewGroup animatedView) {
            this.animatedView = animatedView;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        /**
         * Hides the list only after the fade so it stays visible while fading, then updates the
         * menu. mapTransition is cleared 300 ms later on the current thread's looper.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            animatedView.setVisibility(View.GONE);
            mapVisible = true;
            updateMenuVisibility();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapTransition = false;
                    handler.removeCallbacks(this);
                }
            }, 300);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    public class MapToListAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        /**
         * Marks the list as visible again and swaps the menu actions back, with the same delayed
         * clearing of mapTransition.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            mapVisible = false;
            updateMenuVisibility();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapTransition = false;
                    handler.removeCallbacks(this);
                }
            }, 300);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Applies the requested visibility to the sticky container when the animation ends, so the
     * fade can play first.
     */
    public class VisibilityAnimationListener implements Animation.AnimationListener {
        public final boolean visible;

        public VisibilityAnimationListener(boolean visibility) {
            this.visible = visibility;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            BaseViewUtils.setVisible(stickyContainer, visible);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * On phones exactly one of map and list is visible, and the map entry is hidden when the map
     * is a separate menu command. On tablets both stay hidden in list mode and in map mode,
     * because of the isTablet checks.
     */
    public final void updateMenuVisibility() {
        if (!mapVisible) {
            mapAction.setVisible(!AppConfig.instance.getBoolean("DETAILS_MAP_COMMAND", false)
                    && !AppFlags.isTablet);
            listAction.setVisible(false);
        } else {
            listAction.setVisible(!AppFlags.isTablet);
            mapAction.setVisible(false);
        }
    }

    public class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The export dialog may not build a Dialog; then nothing is shown.
            Webbug.trackEvent("share-pressed");
            ExportDialog exp = new ExportDialog(getContext(), connection);
            Dialog dialog = exp.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public class SaveClickListener implements View.OnClickListener {

        /**
         * Toggles storage. Removing shows a snackbar with undo. Saving is refused with a toast
         * when the connection has expired, yet the saved event is still tracked. With the save
         * dialog option, subscribe and reminder choices are offered when applicable; otherwise the
         * connection is stored directly.
         */
        @Override
        public void onClick(View v) {
            if (StoredConnections.isStored(connection)) {
                Webbug.trackEvent("mytrips-deleted");
                StoredConnections.remove(connection, true);
                quickActions.setSaveButtonState(false);
                Snackbar snack = BaseViewUtils.makeSnackbar(detailContainer, de.talnolor.common.R.string.haf_toast_connection_erased, Snackbar.LENGTH_LONG);
                snack.setAction(de.talnolor.common.R.string.haf_undo, new UndoRemoveClick(this));
                snack.show();
            } else {
                if (isConnectionExpired(connection)) {
                    Webbug.trackEvent("mytrips-saved");
                    Toast.makeText(getContext(), getString(de.talnolor.common.R.string.haf_toast_connection_not_stored_expired), Toast.LENGTH_SHORT).show();
                    return;
                }

                Webbug.trackEvent("mytrips-saved");
                if (AppConfig.instance.getBoolean("STORED_CONNECTIONS_SHOW_DIALOG", false)) {
                    // Subscribing is offered only with connection push on, no existing
                    // subscription and quick action dividers not hidden.
                    boolean canSubscribe = AppConfig.instance.isPushModeEnabled(1)
                            && SubscriptionStore.findKey(getContext(), connection) == null
                            && !quickActions.hideDividersFrom;
                    // Reminders are offered only when enabled, none exist yet and the connection
                    // is not a single individual section; a one-section walk gives false.
                    boolean showPush = AppConfig.instance.isReminderEnabled()
                            && !ReminderStore.getInstance(getContext()).hasReminders(connection)
                            && (connection.getSectionCount() != 1 || !(connection.getSection(0) instanceof IndividualSection));

                    if (canSubscribe || showPush) {
                        new SaveOptionsDialog(getActivity(), getContext(), de.talnolor.common.R.string.haf_save_options, canSubscribe, showPush, new SaveOptionsCallback(this)).dialog.show();
                    } else if (!StoredConnections.isStored(connection)) {
                        saveConnection();
                    }
                } else if (!StoredConnections.isStored(connection)) {
                    saveConnection();
                }
            }
        }

        /**
         * Stores with sectionRef, which may be null, and flips the quick action to the saved
         * state.
         */
        public final void saveConnection() {
            StoredConnections.store(connection, sectionRef);
            quickActions.setSaveButtonState(true);
            BaseViewUtils.makeSnackbar(detailContainer, de.talnolor.common.R.string.haf_toast_connection_stored, Snackbar.LENGTH_SHORT).show();
        }
    }

    public class NavigateClickListener implements View.OnClickListener {
        public final NavigationOption navigationOption;

        public NavigateClickListener(NavigationOption option) {
            this.navigationOption = option;
        }

        /**
         * Blocked connections do nothing. If navigation is already possible (enabled, connection
         * stored, option active), the navigation map opens directly. An active option on an
         * unstored connection asks for consent. Otherwise navigation starts at once, after a
         * confirmation when required.
         */
        @Override
        public void onClick(View v) {
            int needsConfirmation = 0;
            Webbug.trackEvent("navigate-pressed");
            if (AppActions.isNavigationBlocked(connection)) {
                return;
            }
            if (canNavigate(navigationOption)) {
                ScreenState screen = NavigationMapScreen.create();
                screen.parent = ConnectionDetailsScreen.this;
                screen.parentLink = new ParentLink(screen, ConnectionDetailsScreen.this);
                getNavigator().show(screen, ConnectionDetailsScreen.this, 7);
            } else if (navigationOption.active) {
                AppActions.requestNavigationConsent(getContext(), true, new NavigationConsentCallback(ConnectionDetailsScreen.this, navigationOption));
            } else {
                Context optionContext = navigationOption.context;
                StoredConnections.getStorage();
                if (AppConfig.instance.isPushModeEnabled(1) && requestInfo != null && SubscriptionStore.findKey(optionContext, connection) == null) {
                    // Confirmation is needed once a section other than an individual one is found
                    needsConfirmation = 0;
                    // Once set to 1, the flag stays 1. Example: walk, train, walk gives 0, 1, 1,
                    // so confirmation is needed; walk only stays 0. The check runs only with
                    // connection push on, request parameters present and no existing subscription.
                    for (int index = 0; index < connection.getSectionCount(); index++) {
                        if (needsConfirmation == 0 && connection.getSection(index) instanceof IndividualSection) {
                            needsConfirmation = 0;
                        } else {
                            needsConfirmation = 1;
                        }
                    }
                }
                if (needsConfirmation != 0) {
                    AppActions.confirmNavigation(getContext(), () -> startNavigation(navigationOption));
                } else {
                    startNavigation(navigationOption);
                }
            }
        }
    }

    public class NavigationStateListener implements NavigationListener {
        public NavigationOption navigationOption;

        @Override
        public boolean onNavigationEvent(NavigationEvent event) {
            int ordinal = event.ordinal();
            if (ordinal != 0 && ordinal != 3) {
                if (ordinal != 18) {
                    return true;
                }
                quickActions.setPushButtonState(hasSavedConnection());
            }
            boolean navigationPossible = canNavigate(navigationOption);
            quickActions.setNavigateButtonState(navigationPossible);
            navigateEnabled = navigationPossible;
            return true;
        }

        @Override
        public void onProgress(int current, int total) {
        }
    }

    /**
     * Any broadcast it is registered for, in onScreenShown, triggers a details reload.
     */
    public class UiUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadDetails();
        }
    }

    public class ConnectionUpdateListener extends SearchListenerAdapter {

        @Override
        public void onConnectionUpdated(Connection updatedConnection, ConnectionList connections) {
            if (canPinToWatch(ConnectionDetailsScreen.this)) {
                WearConnector connector = WearConnector.instance;
                WearClient client = WearClient.of(connector.context);
                SendTask sendTask = new SendTask(connector, updatedConnection, client, null);
                v.c.a.e.m.x.l0 nodeClient = (v.c.a.e.m.x.l0) client.nodeClient;
                v.c.a.e.d.k.d apiClient = nodeClient.g;
                v.c.a.e.l.h_2 nodesTask = v.c.a.e.d.n.q.a(apiClient.a(new v.c.a.e.m.x.h0(apiClient)), v.c.a.e.m.x.n0.a);
                NodesSuccessListener successListener = new NodesSuccessListener(client, "/talnolor/dashboard/connection_phone", sendTask);
                v.c.a.e.l.c0 taskImpl = (v.c.a.e.l.c0) nodesTask;
                Executor executor = v.c.a.e.l.j.a;
                taskImpl.d(executor, successListener);
                taskImpl.c(executor, new NodesFailureListener(client, sendTask));
            }

            AppFlags.runOnUiThread(new ConnectionUpdateTask(this, connections, updatedConnection));

            // Resolves a section tapped before its details existed: the screen's current
            // connection is searched for a journey section with the same departure station number
            // and departure time. Without a match the null is ignored by applyDetailSelection and
            // pendingStation stays set.
            ConnectionSection pending = pendingStation;
            if (pending != null) {
                Stop detail = pending.getDepartureStop();
                JourneySection matchingDetail = null;
                for (int index = 0; index < connection.getSectionCount(); index++) {
                    if (connection.getSection(index) instanceof JourneySection) {
                        JourneySection section = (JourneySection) connection.getSection(index);
                        if (section.getDepartureStop().getLocation().getStationNumber() == detail.getLocation().getStationNumber() && section.getDepartureStop().getDepartureTime() == detail.getDepartureTime()) {
                            matchingDetail = section;
                            break;
                        }
                    }
                }
                applyDetailSelection(ConnectionDetailsScreen.this, matchingDetail);
            }
        }

        @Override
        public void onCancel() {
            showToast(ConnectionDetailsScreen.this, getContext().getString(de.talnolor.common.R.string.haf_search_cancelled));
        }

        @Override
        public void onError(RequestError type) {
            showToast(ConnectionDetailsScreen.this, TariffTextFormatter.getErrorMessage(getContext(), type));
        }

        @Override
        public void onRequestFinished(SearchAction action) {
            AppFlags.runOnUiThread(new RefreshIndicatorTask(ConnectionDetailsScreen.this, false));
        }

        @Override
        public void onRequestStarted(SearchAction action) {
            AppFlags.runOnUiThread(new RefreshIndicatorTask(ConnectionDetailsScreen.this, true));
        }

        /**
         * Action ordinal 3 replaces the shown results and ordinal 4 appends to them; other actions
         * change nothing here.
         */
        @Override
        public void onActionCompleted(SearchAction action, ConnectionList updatedConnections) {
            int ordinal = action.ordinal();
            if (ordinal == 3) {
                AppFlags.runOnUiThread(new ResultUpdateTask(this));
            } else if (ordinal == 4) {
                AppFlags.runOnUiThread(new ResultAppendTask(this));
            }
        }

        /**
         * Returns the index of the current connection in the list, the last identity match, or the
         * given fallback when it is not present.
         */
        public final int findCurrentIndex(int connectionIndex) {
            for (int index = 0; index < connections.size(); index++) {
                if (connections.get(index) == connection) {
                    connectionIndex = index;
                }
            }
            return connectionIndex;
        }

        /**
         * Hands the new list to the pager first so the target page exists, then selects the
         * connection and moves the pager without smooth scrolling. Example: 4 connections, index
         * 1, reversed gives page 2, or 3 with an earlier page.
         */
        public final void selectTab(int newConnectionIndex) {
            if (pagerAdapter != null) {
                pagerAdapter.setConnections(connections);
                pagerAdapter.notifyDataSetChanged();
            }

            setSelectedConnection(connections.get(newConnectionIndex));

            int newIndex = reversedOrder ? connections.size() - 1 - newConnectionIndex : newConnectionIndex;
            // This shift uses the same earlier-page and load-more condition as updateHeaderViews.
            // Both must agree for the pager to land on the right item.
            if (connections.hasEarlierPage() && AppConfig.instance.hasLoadMorePages()) {
                newIndex++;
            }

            if (headPager != null) {
                headPager.setCurrentItem(newIndex, false);
            }
        }
    }

    /**
     * True when the connection has either a push subscription or change reminders.
     */
    public final boolean hasSavedConnection() {
        boolean old = SubscriptionStore.findKey(getContext(), connection) != null;
        boolean saved = ReminderStore.getInstance(getContext()).hasReminders(connection);

        return old || saved;
    }

    /**
     * Starts navigation on the option, switches the navigate button on, redraws the connection on
     * the current map model, and opens the navigation map. The destroy observer removes that
     * marker when the navigation map is destroyed.
     */
    public final void startNavigation(NavigationOption option) {
        option.start(connection, requestInfo, this);
        quickActions.setNavigateButtonState(true);
        NavigationMapScreen frag = NavigationMapScreen.create();
        updateMapConnection(connection, null);
        frag.parent = ConnectionDetailsScreen.this;
        frag.parentLink = new ParentLink(frag, ConnectionDetailsScreen.this);
        frag.getLifecycle().addObserver(lifecycleObserver);

        getNavigator().show(frag, ConnectionDetailsScreen.this, 7);

        Webbug.trackEvent("navigation-started");
    }

    /**
     * Expired once arrival plus CONNECTION_EXPIRATION_TIME minutes (default 120) lies before now.
     * Example on the same day: arrival 10:00 gives 600 + 120 = 720, so at 12:01 (721) it is
     * expired and at 12:00 it is not.
     */
    public final boolean isConnectionExpired(Connection connection) {
        DateTime connectionClosedDate = new DateTime(connection.getDate().getDayNumber(), connection.getArrivalStop().getArrivalTime());
        DateTime cur = new DateTime();

        return connectionClosedDate.getTotalMinutes() + MainConfig.instance.settings.getInt("CONNECTION_EXPIRATION_TIME", 120) < cur.getTotalMinutes();
    }

    /**
     * Requires navigation enabled, the connection found in stored connections and the option
     * active; false if any is missing.
     */
    public final boolean canNavigate(NavigationOption option) {
        return AppConfig.instance.isNavigationEnabled() && StoredConnections.getStorage().find(connection) != null && option.active;
    }

    public final String getConnectionKey() {
        return connectionRequest == null ? SubscriptionStore.findKey(requireContext(), connection) : connectionRequest.getKey();
    }

    /**
     * True only for walk-only, bike-only or car-only connections.
     */
    public final boolean isIndividualOnly() {
        return connection.getGisType() == TalnolorDataTypes$ConnectionGisType.WALKONLY
                || connection.getGisType() == TalnolorDataTypes$ConnectionGisType.BIKEONLY
                || connection.getGisType() == TalnolorDataTypes$ConnectionGisType.CARONLY;
    }

    public final boolean isPushHiddenForIv() {
        return AppConfig.instance.getBoolean("PUSH_HIDE_FOR_IV_CONNECTIONS",
                false) && isIndividualOnly();
    }

    /**
     * True only in hybrid offline mode with a result list that came from offline data.
     */
    public final boolean isHybridOfflineResult() {
        if (AppConfig.instance.getOfflineMode() == MainConfig.OfflineMode.HYBRID) {
            if (connections != null && connections.isOffline()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Refresh applies only when enabled in config, the app is not fully offline, and the result is
     * not a hybrid offline one.
     */
    public final boolean shouldRefreshOnResume() {
        AppConfig settings = AppConfig.instance;
        return settings.getBoolean("REFRESH_DETAIL_SCREEN_ENABLED", false) && settings.getOfflineMode() != MainConfig.OfflineMode.OFFLINE
                && !isHybridOfflineResult();
    }

    /**
     * Shows which sections a push subscription covers, or that subscribing is unavailable. It
     * counts journey sections and collects the unsubscribed ones; in positive mode it also records
     * their indices. It returns early when info is not always shown, the connection has journey
     * sections and request parameters exist. The message lists sections when push modes 1 and 2
     * are both off, or, with request parameters, when push is hidden for individual-only
     * connections or some section is subscribed. Any other case marks subscribing as disabled,
     * including a connection without request parameters.
     */
    public final void setupSubscriptionInfo(Connection connection, View rootView, QuickactionView quickactions) {
        if (!AppConfig.instance.isPushModeEnabled(Integer.MAX_VALUE)) {
            return;
        }

        boolean isSubNegative = AppConfig.instance.getSubscriptionInfoMode().equals(MainConfig.ConsectionSubscriptionInfo.NEGATIVE);

        int activeSubscriptions = 0;
        LinkedList<JourneySection> unsubscribeLocations = new LinkedList<>();
        LinkedList<Integer> negativeStopIndex = new LinkedList<>();
        for (int index = 0; index < connection.getSectionCount(); index++) {
            // Count subscribable travelpoints
            if (connection.getSection(index) instanceof JourneySection) {
                activeSubscriptions++;

                if (!isSubNegative) {
                    negativeStopIndex.add(index);
                }
                // Gather unsubscribed sections
                if (!connection.getSection(index).isSubscribed()) {
                    unsubscribeLocations.add((JourneySection) connection.getSection(index));
                }
            }
        }

        // Reset before the checks, so an earlier disabled state does not carry over when the view
        // is rebuilt.
        subscriptionDisabled = false;
        if (!AppConfig.instance.isSubscriptionInfoAlwaysShown() && activeSubscriptions > 0 && requestInfo != null) {
            return;
        }
        if (!AppConfig.instance.isPushModeEnabled(1) && !AppConfig.instance.isPushModeEnabled(2)
                || (isPushHiddenForIv() || activeSubscriptions != unsubscribeLocations.size()) && requestInfo != null) {
            if (!unsubscribeLocations.isEmpty()) {
                // Negative mode names unsubscribed sections, each with a direction suffix;
                // positive mode names the subscribed journey sections. In both modes the text is
                // shown only if at least one section is unsubscribed.
                if (isSubNegative) {
                    StringBuilder destations = new StringBuilder();
                    int subStop = 0;
                    while (subStop < unsubscribeLocations.size()) {
                        JourneySection stop = unsubscribeLocations.get(subStop);
                        String dest = stop.getDirection();
                        // Adds the direction label and destination after the name only when the
                        // section has a direction; otherwise nothing is added.
                        String direction = TextUtils.isEmpty(dest) ? "" : v.b.a.a.a.j(" ").append(getContext().getString(de.talnolor.common.R.string.haf_title_stationlist_direction)).append(" ").append(dest).toString();
                        destations.append(stop.getName()).append(direction).append(", ");
                        subStop++;
                    }
                    // Cut of last comma
                    if (destations.length() >= 2) {
                        destations = new StringBuilder(destations.subSequence(0, destations.length() - 2));
                    }
                    showSubscriptionState(rootView, getContext().getString(de.talnolor.android.R.string.haf_connection_subscription_sub_negative, destations.toString()), de.talnolor.android.R.drawable.haf_subscription);
                    subscriptionText = destations.toString();
                } else {
                    StringBuilder destations = new StringBuilder();
                    for (int subStop = 0; subStop < negativeStopIndex.size(); subStop++) {
                        ConnectionSection stop = connection.getSection(negativeStopIndex.get(subStop));
                        if (stop instanceof JourneySection && stop.isSubscribed()) {
                            destations.append(stop.getName()).append(", ");
                        }
                    }
                    // Cut of last comma
                    if (destations.length() >= 2) {
                        destations = new StringBuilder(destations.subSequence(0, destations.length() - 2));
                    }
                    showSubscriptionState(rootView, rootView.getContext().getString(de.talnolor.android.R.string.haf_connection_subscription_sub, destations.toString()), de.talnolor.android.R.drawable.haf_subscription);
                    subscriptionText = destations.toString();
                }
            }
        } else {
            subscriptionDisabled = true;
            showSubscriptionState(rootView, rootView.getContext().getString(de.talnolor.common.R.string.haf_connection_subscription_disabled), de.talnolor.android.R.drawable.haf_subscription_disabled);
            // The push quick action is marked unavailable only in this disabled case.
            quickactions.setPushButtonUnavailable(true);
        }
    }

    /**
     * On first use the ViewStub is inflated and leaves the hierarchy, so later calls no longer
     * find the stub and look up the container by its own id instead. Nothing is shown if neither
     * exists.
     */
    public final void showSubscriptionState(View rootView, String subscriptionText, int iconRes) {
        View messageContainer;
        if (rootView.findViewById(de.talnolor.common.R.id.stub_subscription_state_message) != null) {
            ViewStub stub = rootView.findViewById(de.talnolor.common.R.id.stub_subscription_state_message);
            messageContainer = stub.inflate();
        } else {
            messageContainer = rootView.findViewById(de.talnolor.common.R.id.subscription_state_message);
        }

        if (messageContainer != null) {
            ((ImageView) messageContainer.findViewById(de.talnolor.common.R.id.attribute_icon)).setImageResource(iconRes);
            ((TextView) messageContainer.findViewById(de.talnolor.common.R.id.attribute_text)).setText(subscriptionText);
            messageContainer.setVisibility(View.VISIBLE);
        }
    }

    public class TrackingClickListener implements View.OnClickListener {
        public final String trackingEvent;
        public final String trackingType;

        public TrackingClickListener(@NonNull String trackingEvent, @Nullable String trackingType) {
            this.trackingEvent = trackingEvent;
            this.trackingType = trackingType;
        }

        @Override
        public void onClick(View view) {
            if (trackingType == null) {
                Webbug.trackEvent(trackingEvent);
            } else {
                Webbug.trackEvent(trackingEvent, new Webbug.Param("type", trackingType));
            }

            if (AppFlags.getApiVersion() < 1.24
                    && AppConfig.instance.settings.getInt("TICKETING_SYSTEM", 0) == 4) {
                List<TariffDefinition.TariffCategory> groups = tariffInfo.categories;

                // Handle only by ByteMark feature if available
                if (groups != null) {
                    for (TariffDefinition.TariffCategory group : groups) {
                        for (TariffDefinition.TariffEntry tariffData : group.entries) {
                            if (tariffData.content.getType() == ExternalContentType.TARIFF_WITH_BYTEMARK) {
                                TicketingProvider byteMark = Modules.get(TicketingProvider.class);
                                if (byteMark != null) {
                                    byteMark.open(requireActivity(), tariffData.content.getContent());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            TariffScreen screen = new TariffScreen(ConnectionDetailsScreen.this, connection, requestInfo);
            getNavigator().show(screen, ConnectionDetailsScreen.this, 7);
        }
    }

    public class TariffLinkClickListener implements View.OnClickListener {

        /**
         * The link gets the current connection and request parameters before opening; the button
         * is visible only when tariffsLink is set.
         */
        @Override
        public void onClick(View v) {
            ExternalLink tariffLink = tariffInfo.tariffsLink;
            tariffLink.setConnection(connection, requestInfo);
            TariffTextFormatter.openExternalLink(requireActivity(), tariffLink, getNavigator(), "tariffcontent-bar-pressed");
        }
    }

    public class WearClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Sends the current connection to the watch and reports the result with a snackbar on
            // success or a toast on failure.
            Webbug.trackEvent("pin2watch-pressed");
            WearConnector.instance.send(connection, new WearClient.Callback() {
                @Override
                public void onSuccess(Object result) {
                    Snackbar snack = BaseViewUtils.makeSnackbar(rootView, de.talnolor.common.R.string.haf_details_send_to_wear_confirm, Snackbar.LENGTH_SHORT);
                    snack.show();
                }

                @Override
                public void onFailure(int errorType) {
                    Toast.makeText(getContext(), de.talnolor.common.R.string.haf_error_connection_not_sent_to_wear, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public class AlternativesClickListener implements View.OnClickListener {

        /**
         * The alternatives screen is prepared and shown before its request task runs; the request
         * uses the current parameters and connection.
         */
        @Override
        public void onClick(View v) {
            AlternativesScreen alternativesScreen = new AlternativesScreen(ConnectionDetailsScreen.this, null, true);
            alternativesScreen.prepare();
            getNavigator().show(alternativesScreen, ConnectionDetailsScreen.this, 7);

            ConnectionRequestParams info = ConnectionRequestParams.forAlternatives(requestInfo, connection);
            alternativesScreen.execute(new AlternativesRequestTask(alternativesScreen, info));
        }
    }

    /**
     * Available only with the config flag on and a connection that is not individual-only. The
     * first such call per screen starts a wear capability lookup when wear is supported. The
     * result is the shared WearState.available value at call time, so it can still be an earlier
     * value while the lookup runs.
     */
    public static boolean canPinToWatch(ConnectionDetailsScreen screen) {
        boolean available = false;
        if (AppConfig.instance.getBoolean("DETAILS_PIN_TO_WATCH_AVAILABLE", false) && !screen.isIndividualOnly()) {
            if (!screen.wearRequested && AppFlags.isWearSupported()) {
                screen.wearRequested = true;
                WearClient.of(screen.getContext()).findCapability("wear_device", new CapabilityCallback(new WearNodeCallback(screen)));
            }
            available = WearState.available;
        }
        return available;
    }
}
