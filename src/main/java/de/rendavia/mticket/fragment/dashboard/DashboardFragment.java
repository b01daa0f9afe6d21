/*
 * Builds and keeps current a dashboard screen that shows valid tickets, customer credits, personal
 * top sellers, product categories and optional link and button rows. Lifecycle methods start
 * ticket and manifest syncs. Library listeners registered between onStart and onStop report sync
 * and download progress, and the async tasks created here report back through the listener methods
 * of this fragment. Two flags, isSyncing and isDownloading, are set by those events and fed into
 * updateLoadingState, which drives the progress bar and the pull-to-refresh spinner. Each panel is
 * rebuilt by clearing it and inflating a configurable layout block through inflateLayoutBlock, and
 * a Timer redraws the tickets when the next ticket ends or after one day.
 */
package de.rendavia.mticket.fragment.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseMessageFragment;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.TickeosLibraryProductSyncEventListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.dashboard.CreditLoadTask;
import de.rendavia.mticket.buyticket.dashboard.CreditsUpdateListener;
import de.rendavia.mticket.buyticket.dashboard.DashboardCallbacks;
import de.rendavia.mticket.buyticket.dashboard.DashboardListener;
import de.rendavia.mticket.buyticket.dashboard.DashboardNavigation;
import de.rendavia.mticket.buyticket.dashboard.DashboardSyncListener;
import de.rendavia.mticket.buyticket.dashboard.DashboardTicketListener;
import de.rendavia.mticket.buyticket.dashboard.ExpiredTicketsTask;
import de.rendavia.mticket.buyticket.dashboard.ManifestStartTask;
import de.rendavia.mticket.buyticket.dashboard.ProductTreeTask;
import de.rendavia.mticket.buyticket.dashboard.ProductsUpdateListener;
import de.rendavia.mticket.buyticket.dashboard.TicketDownloadTask;
import de.rendavia.mticket.buyticket.product.CreditProductHelper;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.buyticket.productlist.CategoryLoadTask;
import de.rendavia.mticket.buyticket.productlist.NavigationHost;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PriceUtils;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListHelper;
import de.rendavia.mticket.fragment.ticketlist.TicketListTabId;
import de.rendavia.mticket.fragment.ticketlist.TicketNavigator;
import de.rendavia.mticket.fragment.ticketlist.TicketRowHolder;
import de.rendavia.mticket.helper.MessageHelper;
import de.rendavia.mticket.helper.ResourceHelper;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.credit.CreditItem;
import de.rendavia.mticket.model.product.PersonalTopSeller;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.product.category_tree.CategoryNode;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeItem;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeListener;
import de.rendavia.mticket.model.product.category_tree.CategoryTreeLoadTask;
import de.rendavia.mticket.model.product.category_tree.ProductNode;
import de.rendavia.mticket.model.product.category_tree.app_models.ProductCategory;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.action.RebuyAction;
import de.rendavia.mticket.model.ticket.action.SimpleTicketAction;
import de.rendavia.mticket.model.ticket.ticketstate.TicketState;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncService;
import de.rendavia.mticket.services.sync.tickets.TicketSyncService;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.shortcut.ShortcutHelper;
import de.rendavia.mticket.ticket.TicketCallback;
import de.rendavia.mticket.ticket.TicketNotifier;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.buttons.ThemeButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Dashboard showing the valid tickets, credits, personal top sellers and products.
 * The BaseMessageFragment provides the background message layout.
 */
public class DashboardFragment extends BaseMessageFragment
        implements
        TickeosLibraryTicketSyncEventListener,
        TickeosLibraryTicketDownloadEventListener,
        TickeosLibraryLoginEventListener,
        TickeosLibraryProductSyncEventListener,
        NavigationHost,
        DashboardCallbacks,
        DashboardListener,
        SwipeRefreshLayout.OnRefreshListener,
        CategoryTreeListener,
        DashboardNavigation,
        ProductsUpdateListener,
        CreditsUpdateListener, DashboardTicketListener, DashboardSyncListener, TicketNavigator, TicketCallback {

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.GERMANY);
    }

    /**
     * The fragment owns this list: setTicketList replaces its contents in place, and the download
     * callbacks change its elements' loading, template and error state before redrawing.
     */
    private List<BaseTicketMeta> ticketList = new ArrayList<>();

    private FrameLayout ticketListPanel;
    private FrameLayout ticketListBackground;
    private ThemeButton showTicketListButton;
    private FrameLayout creditsPanel;
    private FrameLayout personalTopSellerPanel;
    private FrameLayout allProductsPanel;
    private View emptyProductListView;
    private FrameLayout webviewProductsPanel;
    private FrameLayout favouritesPanel;
    private FrameLayout oldProductsPanel;
    /**
     * Each task handle below is kept so that starting the same kind of task again can cancel the
     * previous run first, leaving at most one live run per handle.
     */
    private AsyncTask<?, ?, ?> loadTask;
    private AsyncTask<?, ?, ?> productTask;
    private AsyncTask<?, ?, ?> expiredTicketsTask;
    private AsyncTask<?, ?, ?> creditLoadTask;

    private Button voucherButton;
    private Button journeyPlannerButton;
    private CardView dashboardLinkPanel;
    private SwipeRefreshLayout pullToRefreshLayout;

    /**
     * Typed as ProductTreeTask rather than a plain AsyncTask so loadUserStatus can ask isRunning
     * and avoid starting a second run while one is active.
     */
    private ProductTreeTask userStatusTask;
    private AsyncTask<?, ?, ?> ticketDownloadTask;
    private AsyncTask<?, ?, ?> startTask;
    /**
     * True while a manifest or product sync is in progress; it is the only flag that turns the
     * pull-to-refresh spinner on.
     */
    private boolean isSyncing = false;
    /**
     * True while a ticket sync or ticket download runs; together with isSyncing it decides whether
     * the progress bar shows.
     */
    private boolean isDownloading = false;
    /**
     * When set, a failed ticket sync shows a blocking dialog and onBecomeActive forces a full
     * sync; a finished sync or the dialog's button clears it.
     */
    private boolean showSyncErrorDialog;
    /**
     * Last credit list from onCreditsLoaded; updateCreditsPanel builds one row per entry, in this
     * order, once the matching products are resolved.
     */
    private List<CreditItem> credits = new ArrayList<>();
    /**
     * Stays null until the first onCategoryTreeLoaded; credit rows check it to decide whether a
     * credit's product can be bought.
     */
    private List<CategoryNode> categoryTree;
    private AsyncTask<?, ?, ?> refreshTask;
    /**
     * Only one timer is live at a time, because rescheduleExpiryRefresh cancels the old one before
     * creating a new one.
     */
    private Timer expiryTimer;
    /**
     * Set by onBecomeActive; when true, startSync runs the ticket sync even for a user who is not
     * logged in.
     */
    private boolean forceRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A full ticket sync that is not forced; startSync also updates isDownloading itself, and
        // its return value is stored here again.
        isDownloading = startSync(true, false);
        // The flag takes the return value of the manifest sync start, so a sync that did not start
        // leaves the spinner off.
        isSyncing = LibraryInternal.startManifestSync(getActivity(), false, true);

        // No view exists yet, so pullToRefreshLayout is still null here and only the progress bar
        // part of updateLoadingState has an effect.
        updateLoadingState("");
        isSyncing = isSyncing;
        // Without this call, onCreateOptionsMenu is not invoked and the dashboard menu is not
        // inflated.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.dashboard, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        //add message layout
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);

        ticketListPanel = (FrameLayout) rootView.findViewById(R.id.ticket_list_panel);
        ticketListBackground = (FrameLayout) rootView.findViewById(R.id.ticket_list_panel_bg);
        showTicketListButton = (ThemeButton) rootView.findViewById(R.id.tickeos_show_ticketlist);
        // The optional panels start hidden, and each is shown only by the callback that fills it;
        // oldProductsPanel is left visible because updateTicketViews refills it on every call.
        showTicketListButton.setVisibility(View.GONE);
        creditsPanel = (FrameLayout) rootView.findViewById(R.id.credits_panel);
        creditsPanel.setVisibility(View.GONE);
        personalTopSellerPanel = (FrameLayout) rootView.findViewById(R.id.personal_top_seller_panel);
        personalTopSellerPanel.setVisibility(View.GONE);
        allProductsPanel = (FrameLayout) rootView.findViewById(R.id.all_products_panel);
        allProductsPanel.setVisibility(View.GONE);
        emptyProductListView = rootView.findViewById(R.id.empty_product_list);
        emptyProductListView.setVisibility(View.GONE);
        webviewProductsPanel = (FrameLayout) rootView.findViewById(R.id.webview_products_panel);
        webviewProductsPanel.setVisibility(View.GONE);
        favouritesPanel = (FrameLayout) rootView.findViewById(R.id.favourites_panel);
        favouritesPanel.setVisibility(View.GONE);
        oldProductsPanel = (FrameLayout) rootView.findViewById(R.id.old_products_panel);
        voucherButton = (Button) rootView.findViewById(R.id.tickeos_dashboard_voucher_button);
        voucherButton.setVisibility(View.GONE);
        journeyPlannerButton = (Button) rootView.findViewById(R.id.tickeos_dashboard_journey_planner_button);
        journeyPlannerButton.setVisibility(View.GONE);
        // These base-class fields are pointed at this layout's progress views so that
        // updateProgressBar acts on the dashboard's own bar.
        mProgressbarHorizontal = (RelativeLayout) rootView.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = (TextView) rootView.findViewById(R.id.progressbar_text);
        dashboardLinkPanel = (CardView) rootView.findViewById(R.id.dashboard_link_panel);
        pullToRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.dashboard_pull_to_refresh_layout);
        pullToRefreshLayout.setOnRefreshListener(this);
        // The spinner colour is set once from ThemeHelper and set again below from the resolved
        // theme attribute when a context is present.
        pullToRefreshLayout.setColorSchemeColors(ThemeHelper.resolveColor(getContext(), R.attr.tickeos_primary_color));
        setupLinkPanel();
        if (getContext() != null) {
            TypedValue tv = new TypedValue();
            // With resolveRefs set to true, a colour attribute resolves to its final value, and
            // tv.data then holds the colour as an ARGB int.
            getContext().getTheme().resolveAttribute(R.attr.tickeos_primary_color, tv, true);
            int loadingColor = tv.data;
            pullToRefreshLayout.setColorSchemeColors(loadingColor);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancelling makes AsyncTask skip onPostExecute, so a category load still pending does not
        // deliver a result to a destroyed fragment.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same cancel as onDestroy, because the view can be destroyed while the fragment
        // itself lives on, and the task's result would then touch views that no longer exist.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onProductSyncFailed(final int errorType) {
        // The null check covers a failure reported before onCreateView has looked up the view.
        if (emptyProductListView != null) {
            emptyProductListView.setVisibility(View.VISIBLE);
        }

        // An empty list rebuilds the all-products block with only its headline and no rows, unless
        // the product list web view is configured, in which case the block is skipped.
        populateAllProducts(new ArrayList<CategoryNode>());

        isSyncing = false;
        updateLoadingState("");
    }

    @Override
    public void onProductSyncFinished() {
        if (emptyProductListView != null) {
            emptyProductListView.setVisibility(View.VISIBLE);
        }

        // The new manifest is turned into rows by a fresh category load, and this replaces any
        // load still running.
        loadProductList();

        // Cleared right away, so the spinner stops even before the category list arrives.
        isSyncing = false;
        updateLoadingState("");
    }

    @Override
    public void onRefresh() {
        // The return value is ignored here because startSync writes isDownloading itself; this is
        // an incremental sync with force set.
        startSync(false, true);
        isSyncing = LibraryInternal.startManifestSync(getActivity(), false, true);
        updateLoadingState("");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The text is set again on every resume so it follows the current resources.
        voucherButton.setText(this.getContext().getString(R.string.button_product_voucher_button));
        reloadCategoryTree();
        // Both the category tree and the ticket rows are refreshed on each resume, since tickets
        // may have changed or expired while the screen was hidden.
        updateTicketViews();

        //If the voucher button is enabled
        if (BackendManager.getInstance().hasProductVoucher()) {
            voucherButton.setVisibility(View.VISIBLE);
            // A feature shown here is never hidden again in this method, so it stays visible until
            // the view is recreated.
            voucherButton.setOnClickListener(new ProductVoucherClickListener(this));
        }
        Intent journeyPlannerIntent = LibraryInternal.getJourneyPlannerIntent();
        if (BackendManager.getInstance().hasJumpToJourneyPlannerOnPurchaseList() && journeyPlannerIntent != null) {
            journeyPlannerButton.setVisibility(View.VISIBLE);
            journeyPlannerButton.setOnClickListener(new InternalLaunchClickListener(this));
        }
        if (BackendManager.getInstance().hasProductFavourites()) {
            this.favouritesPanel.setVisibility(View.VISIBLE);
            // Clearing the panel first keeps repeated resumes from stacking duplicate favourites
            // rows.
            this.favouritesPanel.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            ViewGroup oldProductsLinearLayout = inflateLayoutBlock(favouritesPanel, null, true);
            oldProductsLinearLayout.setId(View.generateViewId());
            LinearLayout oldProductsPanelRow = (LinearLayout) layoutInflater
                    .inflate(R.layout.fragment_productlist_category_row_button, oldProductsLinearLayout, false);
            oldProductsPanelRow.setId(View.generateViewId());
            oldProductsLinearLayout.addView(oldProductsPanelRow);
            TextView categoryTitle = (TextView) oldProductsPanelRow
                    .findViewById(R.id.tickeos_product_list_entry_name);
            categoryTitle.setText(getString(R.string.tickoes_dashboard_favourites));
            oldProductsPanelRow.setOnClickListener(new FavoritesClickListener(this));
        }
        if (BackendManager.getInstance().hasProductListPath()) {
            this.webviewProductsPanel.setVisibility(View.VISIBLE);
            // Same rebuild as the favourites block, but the row's divider is hidden and a click
            // opens the web-based purchase list.
            this.webviewProductsPanel.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            ViewGroup oldProductsLinearLayout = inflateLayoutBlock(webviewProductsPanel, null, true);
            oldProductsLinearLayout.setId(View.generateViewId());
            LinearLayout oldProductsPanelRow = (LinearLayout) layoutInflater
                    .inflate(R.layout.fragment_productlist_category_row_button, oldProductsLinearLayout, false);
            oldProductsPanelRow.setId(View.generateViewId());
            oldProductsLinearLayout.addView(oldProductsPanelRow);
            TextView categoryTitle = (TextView) oldProductsPanelRow
                    .findViewById(R.id.tickeos_product_list_entry_name);
            categoryTitle.setText(getString(R.string.tickoes_dashboard_products_webview));
            oldProductsPanelRow.findViewById(R.id.tickeos_divider).setVisibility(View.GONE);
            oldProductsPanelRow.setOnClickListener(new PurchaseClickListener(this));
        }

        // The context is cast to Activity for tracking, which assumes the fragment is attached to
        // an Activity.
        TrackerManager.getTracker().trackPageEvent((Activity) this.getContext(), this.getString(R.string.tickeos_tracking_view_dashboard));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flags are read again from the services, because sync events fired while the fragment
        // was stopped had no listener to receive them.
        isDownloading = TicketSyncService.isRunning(getContext());
        isSyncing = ManifestSyncService.isRunning(getContext());
        // These four registrations are undone in the same set in onStop, so events arrive only
        // between onStart and onStop.
        TickeosLibrary.addLoginEventListener(this);
        LibraryInternal.addTicketSyncListener(this);
        LibraryInternal.addTicketDownloadListener(this);
        LibraryInternal.addProductSyncListener(this);

        if (startTask != null) {
            startTask.cancel(true);
        }

        if (getContext() != null) {
            // The application context is passed to the task so that it holds no reference to the
            // activity.
            startTask = new ManifestStartTask(this, getContext().getApplicationContext()).execute();
        }
        updateLoadingState("");
    }

    @Override
    public void onStop() {
        // Removed before super.onStop so no library event reaches the fragment once it is stopped.
        TickeosLibrary.removeLoginEventListener(this);
        LibraryInternal.removeTicketSyncListener(this);
        LibraryInternal.removeTicketDownloadListener(this);
        LibraryInternal.removeProductSyncListener(this);

        // Only the user status task is cancelled here; the other tasks keep their handles and are
        // cancelled when they are next started.
        if (userStatusTask != null) {
            userStatusTask.cancel(true);
        }

        super.onStop();
    }

    @Override
    public void onTicketDownloadFailed(final String purchaseId, final int errorType) {
        // Finds the first ticket with a matching purchase id and marks it as failed; a ticket that
        // is absent leaves the list unchanged.
        for (BaseTicketMeta ticket : ticketList) {
            if (!ticket.getPurchaseId().equals(purchaseId)) {
                continue;
            }
            ticket.setTemplate(false);
            ticket.setLoading(false);
            ticket.setDownloadError(true);
            updateTicketViews();
            break;
        }
        // Cleared even when no ticket matched, so a failure for an unknown purchase still stops
        // the progress bar.
        isDownloading = false;
        updateLoadingState("");
    }

    @Override
    public void onTicketDownloadFinished(final String purchaseId) {
        // A null purchase id starts no ticket task, but the shortcut helper is still given the
        // current context below.
        if (purchaseId != null) {
            if (ticketDownloadTask != null) {
                ticketDownloadTask.cancel(true);
            }

            if (getContext() != null) {
                // Replaces any running download task, so only the most recent purchase id is
                // processed.
                ticketDownloadTask = new TicketDownloadTask(this, getContext().getApplicationContext(), purchaseId)
                        .execute();
            }
        }
        ShortcutHelper.setContext(getContext());
    }

    @Override
    public void onTicketDownloadStarted(String purchaseId) {
        for (BaseTicketMeta ticket : ticketList) {
            // Puts the matching ticket into its loading state and clears a previous error, then
            // redraws; the row binding shows that state.
            if (ticket.getPurchaseId().equals(purchaseId)) {
                ticket.setTemplate(false);
                ticket.setLoading(true);
                ticket.setDownloadError(false);

                updateTicketViews();
                break;
            }
        }
    }

    @Override
    public void onTicketMetaDownloadStarted(int numberOfPurchaseIds) {
        // Ignore
    }

    @Override
    public void onTicketMetaDownloadFailed(HttpResponseStatus status, List<String> purchaseIds) {
        // Ignore
    }

    @Override
    public void onTicketMetaDownloadFinished(List<String> purchaseIds) {
        // Redraws on every finished meta download, whether or not any ids were returned.
        updateTicketViews();
    }

    @Override
    public void onTicketMetaDownloadStopped() {
        // The category tree is reloaded too, because updateTicketViews alone does not refresh it
        // when a ticket sync is still running.
        reloadCategoryTree();
        updateTicketViews();
    }

    @Override
    public void onTicketSyncFailed(HttpResponseStatus status) {
        // A null status is only logged; the failure is still handled below.
        if (status == null) {
            LogCat.w("DashboardFragment", "onTicketSyncFailed status is null");
        }

        if (showSyncErrorDialog) {
            // getActivity is used without a null check, so this path expects the fragment to be
            // attached when the flag is set.
            final String headline = getActivity().getString(R.string.error_network_unreachable_title);
            final String msg = getActivity().getString(R.string.error_network_sync_after_buy_tiemout_failed);
            final AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(this.getActivity());
            alertDialog2.setTitle(headline);
            alertDialog2.setMessage(msg);
            alertDialog2.setPositiveButton(R.string.dialog_set,
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {
                            showSyncErrorDialog = false;
                            dialog.dismiss();
                        }
                    });
            // Not cancelable, so only the positive button can close the dialog, and that button
            // also clears the flag.
            alertDialog2.setCancelable(false);
            alertDialog2.create().show();

            TrackerManager.getTracker().trackErrorEvent("global", getString(R.string.error_network_sync_after_buy_tiemout_failed));
        }
        updateTicketViews();

        isDownloading = false;
        updateLoadingState("");
    }

    @Override
    public void onTicketSyncFinished(boolean hasChanged) {
        // A successful sync clears any pending error dialog request, whatever the result.
        showSyncErrorDialog = false;
        // Rows are redrawn only when the sync reports a change, which avoids rebuilding every row
        // on a sync that changed nothing.
        if (hasChanged) {
            updateTicketViews();
        }

        isDownloading = false;
        updateLoadingState("");
        // After a sync, downloads of the ticket contents are started when syncIfNeeded finds the
        // sync service idle or its result ignored.
        syncIfNeeded();
    }

    /**
     * If the list contains at least two tickets, the button leading to the
     * ticket list is displayed on the dashboard.
     *
     * @param unexpiredTicketsList List of tickets having a valid state
     */
    @Override
    public void onUnexpiredTicketsLoaded(List<BaseTicketMeta> unexpiredTicketsList) {
        // Example: a list of one ticket hides the button and returns before any listener is set;
        // three tickets show it and open the list on its valid tab.
        if (unexpiredTicketsList.size() <= 1) {
            showTicketListButton.setVisibility(View.GONE);
            return;
        }
        showTicketListButton.setVisibility(View.VISIBLE);
        showTicketListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                TrackerManager.getTracker().trackButtonEvent(getString(R.string.tickeos_tracking_dashboard_button_valid));
                TickeosLibrary.showTicketListScreen(getActivity(), TicketListTabId.VALID);
            }
        });
    }

    @Override
    public void onUserLoggedIn() {
        // Skipped while detached, because the reload needs a context.
        if (getActivity() != null) {
            reloadCategoryTree();
        }
    }

    @Override
    public void onUserLoggedOut() {
        if (getActivity() != null) {
            reloadCategoryTree();
        }

        // Runs even when detached; loadUserStatus checks for a context itself.
        loadUserStatus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While a manifest sync runs, the list is loaded later by onProductSyncFinished, so it is
        // not loaded twice.
        if (!ManifestSyncService.isRunning(getContext())) {
            loadProductList();
        }
        updateLoadingState("");
    }

    @Override
    public void setupNavigation() {
        // The title, drawer and menu are configured first, and apply is called last so the whole
        // configuration takes effect at once.
        this.getNavigationController().setTitle(R.string.headline_dashboard);
        this.getNavigationController().enableDrawer();
        this.getNavigationController().enableMenu();
        this.getNavigationController().apply();
    }

    @Override
    public String getScreenId() {
        return "inline_dashboard";
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Reports that the dashboard may be shown without a logged-in user.
        return false;
    }

    private void populateAllProducts(List<CategoryNode> allProducts) {
        // Returns when detached, because inflating rows and reading strings need an attached
        // context.
        if (getActivity() == null) {
            return;
        }

        if (BackendManager.getInstance().hasProductListPath()) {
            //If all products webview is available, we do not display this section
            if (this.emptyProductListView != null) {
                this.emptyProductListView.setVisibility(View.GONE);
            }
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        allProductsPanel.setVisibility(View.VISIBLE);
        // The empty-state view is hidden whenever the block is rebuilt, even for an empty list.
        this.emptyProductListView.setVisibility(View.GONE);
        allProductsPanel.removeAllViews();
        ViewGroup productListLinearLayout = inflateLayoutBlock(allProductsPanel,
                getString(R.string.tickeos_dashboard_headline_all_products), true);
        productListLinearLayout.setId(View.generateViewId());

        for (CategoryNode categoryNode : allProducts) {
            // Category nodes become category rows and product items become product rows; any other
            // node type is skipped.
            if (categoryNode instanceof ProductNode) {
                final ProductCategory productCategory = ((ProductNode) categoryNode).getCategory();
                LinearLayout categoryPanelRow = (LinearLayout) layoutInflater
                        .inflate(R.layout.fragment_productlist_category_row_button, productListLinearLayout, false);
                categoryPanelRow.setId(View.generateViewId());
                productListLinearLayout.addView(categoryPanelRow);
                TextView categoryTitle = (TextView) categoryPanelRow.findViewById(R.id.tickeos_product_list_entry_name);
                TextView categoryDescription = (TextView) categoryPanelRow.findViewById(R.id.tickeos_category_discription_text);

                // The description is shown only when it is non-null and not empty; otherwise the
                // row keeps its layout default.
                if (productCategory.getDescription() != null && !productCategory.getDescription().equals("")) {
                    categoryDescription.setVisibility(View.VISIBLE);
                    categoryDescription.setText(productCategory.getDescription());
                }

                categoryTitle.setText(productCategory.getName());
                categoryPanelRow.setOnClickListener(new CategoryClickListener(this, productCategory));
            } else if (categoryNode instanceof CategoryTreeItem) {
                final CategoryTreeItem productTreeItem = (CategoryTreeItem) categoryNode;
                final BaseProduct product = productTreeItem.getProduct();
                LinearLayout productPanelRow = (LinearLayout) layoutInflater
                        .inflate(R.layout.fragment_productlist_row, productListLinearLayout, false);
                productPanelRow.setId(View.generateViewId());
                productListLinearLayout.addView(productPanelRow);
                TextView productTitle = (TextView) productPanelRow
                        .findViewById(R.id.tickeos_product_list_entry_name);
                TextView productDescription = (TextView) productPanelRow
                        .findViewById(R.id.tickeos_product_list_entry_description);
                TextView productPrice = (TextView) productPanelRow
                        .findViewById(R.id.tickeos_product_list_entry_price);

                productTitle.setText(product.getName());
                // The description source is chosen in order: HTML description first, then the
                // short description, and with neither the field is hidden.
                if (product.getHtmlDescription() != null && !product.getHtmlDescription().isEmpty()) {
                    productDescription.setText(Html.fromHtml(product.getHtmlDescription()));
                } else if (product.getShortDescription() != null && !product.getShortDescription().isEmpty()) {
                    productDescription.setText(product.getShortDescription());
                } else {
                    productDescription.setVisibility(View.GONE);
                }

                // A starting price is shown only when the feature is enabled and both the amount
                // and the currency are present; otherwise the field is emptied and hidden.
                if(BackendManager.getInstance().hasProductListStartingPrice() && product.getStartingPrice() != null && product.getCurrency() != null) {
                    String startingPrice = PriceUtils.formatPrice(product.getStartingPrice(), product.getCurrency());
                    productPrice.setText(getContext().getString(R.string.tickeos_product_price_starting, startingPrice));
                } else {
                    productPrice.setText("");
                    productPrice.setVisibility(View.GONE);
                }

                productPanelRow.setOnClickListener(new ProductClickListener(this, productTreeItem));
            }
        }
    }

    private void reloadCategoryTree() {
        // The earlier tree load is cancelled so that an outdated tree cannot overwrite a newer one
        // in onCategoryTreeLoaded.
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }
        if (getContext() != null) {
            refreshTask = new CategoryTreeLoadTask(this, getContext().getApplicationContext()).execute();
        }
    }

    private void setupLinkPanel() {
        //If web link is available
        if (BackendManager.getInstance().hasDashboardLink()) {
            this.dashboardLinkPanel.setVisibility(View.VISIBLE);
            this.dashboardLinkPanel.setOnClickListener((View view) -> openDashboardLink(view));
        }
    }

    /**
     * Opens the dashboard web link with a view intent
     *
     * @param clickedView view
     */
    private void openDashboardLink(View clickedView) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link target comes from a string resource and opens in whatever app handles
        // ACTION_VIEW for it.
        intent.setData(Uri.parse(this.getString(R.string.tickeos_dashboard_link)));
        this.startActivity(intent);
    }

    private void loadUserStatus() {
        // Does nothing unless the feature is enabled, when a previous run is still going, or when
        // the fragment is detached.
        if (BackendManager.getInstance().isUserStatusEnabled()) {
            if (userStatusTask == null || !userStatusTask.isRunning()) {
                if (this.getContext() != null) {
                    // Unlike the other tasks, this one is given the fragment's own context rather
                    // than the application context.
                    userStatusTask = new ProductTreeTask(this, getContext());
                    userStatusTask.execute();
                }
            }
        }
    }

    @Override
    public void onCreditsLoaded(@NonNull List<CreditItem> credits) {
        // An empty list hides the panel and keeps the earlier credits field, so no product lookup
        // starts.
        if (credits.isEmpty()) {
            creditsPanel.setVisibility(View.GONE);
            return;
        }

        List<ProductIdentifier> productIdentifiers = new ArrayList<>();
        // Credits without a product identifier are left out of the lookup; they still get a row
        // later, but not a click handler.
        for (CreditItem item : credits) {
            if (item.getProductIdentifier() != null) {
                productIdentifiers.add(item.getProductIdentifier());
            }
        }

        if (creditLoadTask != null) {
            creditLoadTask.cancel(true);
        }
        if (getContext() != null) {
            // The task resolves the identifiers into products, and the result is drawn by
            // updateCreditsPanel.
            creditLoadTask = new CreditLoadTask(this, getContext().getApplicationContext(), productIdentifiers).execute();
        }

        // Stored so that updateCreditsPanel pairs the products it receives with these credits.
        this.credits = credits;
    }

    @Override
    public void updateCreditsPanel(final List<BaseProduct> products) {
        // Nothing changes when both lists are empty, so the panel keeps its earlier state.
        if (products.isEmpty() && credits.isEmpty()) {
            return;
        }

        creditsPanel.removeAllViews();
        ViewGroup creditList = inflateLayoutBlock(creditsPanel, getString(R.string.tickeos_option_customer_credit), true);

        for (int i = 0; i < credits.size(); i++) {
            CreditItem item = credits.get(i);
            BaseProduct prod = null;
            // The loop has no break, so when two products share an identifier the later one is
            // used.
            for (BaseProduct p : products) {
                if (p.getProductIdentifier().equals(item.getProductIdentifier())) {
                    prod = p;
                }
            }
            final BaseProduct product = prod;
            LinearLayout creditsPanelRow = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.fragment_productlist_row, creditList, false);
            creditsPanelRow.setId(View.generateViewId());
            creditList.addView(creditsPanelRow);

            TextView title = (TextView) creditsPanelRow.findViewById(R.id.tickeos_product_list_entry_name);
            TextView price = (TextView) creditsPanelRow.findViewById(R.id.tickeos_product_list_entry_price);
            TextView description = (TextView) creditsPanelRow
                    .findViewById(R.id.tickeos_product_list_entry_description);

            title.setText(item.getName());
            // The amount is shown as the credit item supplies it, without any price formatting
            // here.
            price.setText(item.getAmount());

            CharSequence desc = item.getDescription();
            // Three cases follow: a credit with no identifier gets no click handler; a credit
            // whose product is unresolved or missing from the category tree gets an info hint; any
            // other credit opens its product when clicked.
            if (item.getProductIdentifier() == null) {
                // no product, so no click listener
            } else if (product == null || !CategoryTreeHelper.containsProduct(categoryTree, product.getProductIdentifier())) {
                // product is not purchasable
                CharSequence buildDesc = product != null && product.isTimetableBased() ? getContext().getText(R.string.tickeos_credit_notpurchasable_timetable_hint)
                        : getContext().getText(R.string.tickeos_credit_notpurchasable_hint);
                SpannableString spannableString = new SpannableString("(i) " + buildDesc);
                desc = spannableString;

                Drawable badgeDrawable = ContextCompat.getDrawable(getContext(),
                        R.drawable.tickeos_ic_badge_info);
                int size = getContext().getResources().getDimensionPixelSize(R.dimen.tickeos_text_badge_size);
                badgeDrawable.setBounds(0, 0, size, size);
                // The ImageSpan covers characters 0 to 3, the "(i)" prefix, so the badge icon is
                // drawn in its place and the following space separates it from the hint.
                spannableString.setSpan(new ImageSpan(
                                badgeDrawable),
                        0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                creditsPanelRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        purchaseCreditProduct(product);
                    }
                });
            } else {
                creditsPanelRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        purchaseCreditProduct(product);
                    }
                });
            }
            // The original description or the hint is shown only when it is not empty; an empty
            // one hides the field.
            if (MessageHelper.isNotEmpty(desc)) {
                description.setText(desc);
                description.setVisibility(View.VISIBLE);
            } else {
                description.setText("");
                description.setVisibility(View.GONE);
            }
        }
        // Made visible only after every row has been added.
        creditsPanel.setVisibility(View.VISIBLE);
    }

    private void purchaseCreditProduct(BaseProduct product) {
        // The first argument tells the helper whether the product is in the current category tree,
        // and the helper opens the purchase in the hosting activity.
        CreditProductHelper.openCreditProduct(
                CategoryTreeHelper.containsProduct(categoryTree, product.getProductIdentifier()), product,
                (TickeosActivity) getActivity());
    }

    /**
     * Creates a layout block with or without a headline
     *
     * @param parent    Parent view
     * @param headline  Layout headline
     * @param isPrimary takes the primary or secondary layout
     * @return view group to be inserted into
     */
    private ViewGroup inflateLayoutBlock(ViewGroup parent, CharSequence headline, boolean isPrimary) {
        ViewGroup result = null;

        // get resource id for layout to use
        String layoutBlockName = isPrimary ? BackendManager.getInstance().getLayoutBlockFile()
                : BackendManager.getInstance().getLayoutBlockFileNoBackground();
        Resources r = getResources();
        // getIdentifier returns 0 for a name that does not resolve, which triggers the fallback to
        // the default block below.
        int layoutBlockId = r.getIdentifier(
                layoutBlockName, "layout", ResourceHelper.getPackageName(r));

        if (layoutBlockId == 0) {
            //Could not resolve the identifier for the layout block
            Resources resources = getResources();
            int defaultLayoutBlock = resources.getIdentifier("tickeos_layoutblock_default", "layout",
                    ResourceHelper.getPackageName(resources));
            layoutBlockId = defaultLayoutBlock;
        }

        // A child whose view id equals the layout resource id is reused; otherwise a new block is
        // inflated and appended, so callers that clear the parent first always get a fresh block.
        ViewGroup x = parent.findViewById(layoutBlockId);
        if (x == null) {
            x = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutBlockId, null, false);
            parent.addView(x);
        }

        // area the content gets inflated into
        result = x.findViewById(R.id.tickeos_layoutblock_inflation_area);
        ViewGroup header = x.findViewById(R.id.tickeos_layoutblock_headLine);

        // A null headline adds no headline view, which is how the favourites, web view and
        // expired-tickets blocks stay headless.
        if (headline != null) {
            //If headline exists, use headline
            String headlineLayoutName = BackendManager.getInstance().getLayoutBlockFile();
            Resources headLineResources = getResources();
            int headlineLayoutId = headLineResources.getIdentifier(headlineLayoutName + "_headline", "layout",
                    ResourceHelper.getPackageName(headLineResources));

            if (headlineLayoutId == 0) {
                //Could not resolve the identifier for the layout block headline
                Resources resources = getResources();
                int defaultLayoutBlockHeadline = resources.getIdentifier("tickeos_layoutblock_default_headline", "layout",
                        ResourceHelper.getPackageName(resources));
                headlineLayoutId = defaultLayoutBlockHeadline;
            }

            AppCompatTextView headlineTextView = header.findViewById(headlineLayoutId);
            if (headlineTextView == null) {
                headlineTextView =  (AppCompatTextView) LayoutInflater.from(getContext()).inflate(headlineLayoutId, null, false);
                // Added at index 0 so the headline sits above any other header content.
                header.addView(headlineTextView, 0);
            }
            headlineTextView.setText(headline);
        }

        return result;
    }

    public void updatePersonalTopSellers(List<PersonalTopSeller> personalTopsellers) {
        // An empty list hides the panel but keeps its old rows, which are cleared on the next
        // non-empty call.
        if (personalTopsellers.isEmpty()) {
            personalTopSellerPanel.setVisibility(View.GONE);
        } else {
            personalTopSellerPanel.setVisibility(View.VISIBLE);
            personalTopSellerPanel.removeAllViews();
            ViewGroup productListLayout = inflateLayoutBlock(personalTopSellerPanel, getString(R.string.tickeos_headline_personal_topseller), true);
            productListLayout.setId(View.generateViewId());
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());

            for (final PersonalTopSeller personalTopseller : personalTopsellers) {
                LinearLayout personalTopsellerPanelRow = (LinearLayout) layoutInflater
                        .inflate(R.layout.fragment_productlist_row, productListLayout, false);
                personalTopsellerPanelRow.setId(View.generateViewId());
                productListLayout.addView(personalTopsellerPanelRow);

                TextView productTitle = (TextView) personalTopsellerPanelRow
                        .findViewById(R.id.tickeos_product_list_entry_name);
                TextView productDescription = (TextView) personalTopsellerPanelRow
                        .findViewById(R.id.tickeos_product_list_entry_description);
                TextView productPrice = (TextView) personalTopsellerPanelRow
                        .findViewById(R.id.tickeos_product_list_entry_price);

                productTitle.setText(personalTopseller.getName());
                if (personalTopseller.getDescription() != null && !personalTopseller.getDescription().isEmpty()) {
                    productDescription.setText(personalTopseller.getDescription());
                } else {
                    productDescription.setVisibility(View.GONE);
                }

                // Top-seller rows never show a price.
                productPrice.setVisibility(View.GONE);

                personalTopsellerPanelRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View clickedView) {
                        TrackerManager.getTracker().trackListItemEvent(getString(R.string.tickeos_tracking_dashboard_listitem_personal_topseller), null);

                        // The action type string decides the target: one type opens the in-app
                        // product fragment with a rebuy action, the other opens the external
                        // product fragment; any other type only records the tracking event.
                        if (personalTopseller.getAction().getType()
                                .equals("PRODUCT_TICKEOS_PERSONAL_TOPSELLER")) {
                            personalTopseller.getAction().setOrigin("personal_topseller");
                            ProductFragment productFragment = new ProductFragment();
                            productFragment.setTicketAction((RebuyAction) personalTopseller.getAction());
                            DashboardFragment.this.showBuyProductFragment(productFragment);
                        } else if (personalTopseller.getAction().getType()
                                .equals("PRODUCT_EXTERNAL_PERSONAL_TOPSELLER")) {
                            personalTopseller.getAction().setOrigin("personal_topseller");
                            ExternalProductFragment externalProductFragment = new ExternalProductFragment();
                            externalProductFragment.setTicketAction((SimpleTicketAction) personalTopseller.getAction());
                            DashboardFragment.this.getEosFragmentManager().commitFragment(externalProductFragment,
                                    null, 0, null, true, "ExternalProductFragment", -1);
                        }
                    }
                });
            }
        }
    }

    private boolean startSync(boolean fullSync, boolean force) {
        // Returns false while detached, without touching the flag or starting anything.
        if (getContext() == null) {
            return false;
        }
        // When neither forceRefresh nor a login holds, no sync starts and the current
        // isDownloading is returned unchanged.
        if (forceRefresh || SessionManager.isLoggedIn(this.getContext())) {
            isDownloading = LibraryInternal.startTicketSync(getActivity(), fullSync, false, force);
            updateLoadingState("");
        }
        return isDownloading;
    }

    private boolean syncIfNeeded() {
        // Ticket contents are downloaded only when the sync service is idle or its result is
        // ignored, so a download does not run alongside a sync whose result still counts.
        if (getActivity() != null &&
                (!TicketSyncService.isRunning(getActivity())
                        || TicketSyncService.isResultIgnored())) {
            return LibraryInternal.startTicketDownload(getActivity());
        }
        return false;
    }

    @Override
    public void onRefreshTick(long now) {
        super.onRefreshTick(now);
        // Skipped while the fragment is not resumed, so background ticks do not rebuild views that
        // are not shown.
        if (isResumed()) {
            reloadCategoryTree();
            updateTicketViews();
        }
    }

    public void onBecomeActive(boolean fullSync) {
        // Remembered for later startSync calls, including pull-to-refresh.
        this.forceRefresh = fullSync;
        // A full sync request goes ahead even without a session; otherwise a session is needed.
        if ((fullSync || SessionManager.hasSession(this.getContext()))) {
            // A forced full sync runs when an error dialog is pending or a sync is due, and only
            // if the sync service is idle; in every other case only missing downloads are started.
            if (getActivity() != null
                    && (showSyncErrorDialog || TimeUtils.isTicketSyncDue(getActivity().getApplicationContext()))
                    && !TicketSyncService.isRunning(getActivity().getApplicationContext())) {
                startSync(true, true);
            } else {
                syncIfNeeded();
            }

            this.getNavigationController().refresh();

            // The expiry timer is re-armed each time the dashboard becomes active, so it uses the
            // current ticket ends.
            rescheduleExpiryRefresh();
        }
    }

    private void rescheduleExpiryRefresh() {
        if (expiryTimer != null) {
            // Cancelling the old timer ends its thread and drops any pending refresh before a new
            // one is scheduled.
            expiryTimer.cancel();
        }
        expiryTimer = new Timer();

        // Run again one day later at the latest, or earlier when a ticket ends before that
        Calendar tomorrow = TimeUtils.getCalendar();
        tomorrow.add(Calendar.DATE, 1);
        Date timerDate = new Date(tomorrow.getTimeInMillis());
        if (getContext() != null) {
            Context context = getContext();
            List<BaseTicketMeta> ticketList = this.ticketList; // snapshot reference
            for (BaseTicketMeta ticketMeta : ticketList) {
                if (ticketMeta != null) {
                    // Each ticket's state is read with 0 as the second argument, and only states
                    // that have an end can move the timer date earlier.
                    TicketState state = ticketMeta.getTicketState(context, 0);
                    if (state.hasEnd() && state.getEnd().before(timerDate)) {
                        timerDate = state.getEnd();
                    }
                }
            }
        }

        // only schedule when the date lies in the future
        if (timerDate.after(TimeUtils.getNow())) {
            // Example: at 10:00 a ticket ending at 14:00 the same day beats tomorrow's date, so
            // the delay is 4 hours, or 14,400,000 ms.
            long delay = timerDate.getTime() - TimeUtils.currentTimeMillis();
            expiryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The timer runs on its own thread, so a detached fragment is skipped and the
                    // view work is posted to the UI thread.
                    if (DashboardFragment.this.getActivity() == null) {
                        return;
                    }
                    DashboardFragment.this.getActivity().runOnUiThread(() -> refreshAfterExpiry());
                }

                private void refreshAfterExpiry() {
                    reloadCategoryTree();
                    updateTicketViews();
                    // Rescheduling after each run keeps a chain of refreshes going, one for each
                    // next ticket end or day.
                    rescheduleExpiryRefresh();
                }
            }, delay);
        }
    }

    @Override
    public void onCategoryTreeLoaded(List<CategoryNode> categoryNodeList) {
        // The tree is stored before the attach check, so credit purchasability can use it even
        // when the result arrives while detached.
        categoryTree = categoryNodeList;

        if (getActivity() == null) {
            return;
        }

        //If credit is not available
        if (!BackendManager.getInstance().hasCredit()) {
            return;
        }

        if (SessionManager.isLoggedIn(this.getContext())) {
            if (productTask != null) {
                productTask.cancel(true);
            }
            if (this.getContext() != null) {
                // A logged-in user triggers a product tree load, replacing any earlier one; a
                // logged-out user's credit panel is hidden instead.
                productTask = new ProductTreeTask(this, getContext().getApplicationContext()).execute();
            }
        } else {
            // User is not logged in, no credit available
            creditsPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAllTicketDownloadsFinished() {
        // The download flag is cleared before redrawing the loading state, and then the expiry
        // timer is re-armed with the downloaded tickets.
        isDownloading = false;
        updateLoadingState("");
        rescheduleExpiryRefresh();
        loadUserStatus();
    }

    /**
     * Replaces the shown tickets and updates the ticket views.
     */
    public void setTicketList(List<BaseTicketMeta> ticketList) {
        // Copies the references into the fragment's own list, so later changes to the caller's
        // list do not show here; the ticket objects themselves are shared.
        this.ticketList.clear();
        this.ticketList.addAll(ticketList);
        updateTicketViews();
    }

    @Override
    public void onCategoriesLoaded(List<CategoryNode> list) {
        //Load user status
        loadUserStatus();
        //Populate all products
        populateAllProducts(list);
        // This tree load is not stored in refreshTask, so reloadCategoryTree cannot cancel it.
        new CategoryTreeLoadTask(this, getContext()).execute();
        // A finished category load also ends the syncing state started by the manifest sync.
        isSyncing = false;
        updateLoadingState("");
        ShortcutHelper.updateProductShortcut(getContext());
    }

    /**
     * Loads and displays product category list
     */
    private void loadProductList() {
        if (loadTask != null) {
            // Cancelling before restarting stops a slower earlier load from overwriting the newer
            // list.
            loadTask.cancel(true);
        }
        if (this.getContext() != null) {
            loadTask = new CategoryLoadTask(this, getContext().getApplicationContext()).execute();
        }
    }

    @Override
    public void onDone() {
        if (getActivity() != null) {
            // The progress update is posted to the UI thread, so this callback may be invoked from
            // another thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getContext() != null) {
                        updateProgressBar(true, getContext().getString(R.string.tickeos_dialog_transfer_ticket_running_message));
                    }
                }
            });
        }
    }

    @Override
    public void onSyncStarted() {
        isSyncing = true;
        updateLoadingState("");
    }

    private void updateLoadingState(String titleProgressBar) {
        // Example: downloading without syncing shows the bar but leaves the spinner as it was;
        // with both flags false, both the bar and the spinner are turned off.
        if (isSyncing || isDownloading) {
            updateProgressBar(true, titleProgressBar);
            if (pullToRefreshLayout != null && isSyncing) {
                pullToRefreshLayout.setRefreshing(true);
            }
        } else {
            updateProgressBar(false, titleProgressBar);
            if (pullToRefreshLayout != null) {
                pullToRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onTicketDownloaded(BaseTicketMeta ticketMeta) {
        String purchaseId = ticketMeta.getPurchaseId();
        // The downloaded ticket's data is merged into the matching list entry; null parameters or
        // actions keep the entry's existing values.
        for (BaseTicketMeta ticket : ticketList) {
            if (!ticket.getPurchaseId().equals(purchaseId)) {
                continue;
            }
            if (ticketMeta.getParameters() != null) {
                ticket.setParameters(ticketMeta.getParameters());
            }
            if (ticketMeta.getTicketActions() != null) {
                ticket.setTicketActions(ticketMeta.getTicketActions());
            }
            // The template flag is set to true once the content has arrived, which ends the
            // loading state in the row.
            ticket.setTemplate(true);
            ticket.setLoading(false);
            ticket.setDownloadError(false);
            if (BackendManager.getInstance().hasTicketNotifications()) {
                TicketNotifier.getInstance(getActivity()).update(ticket);
            }
            break;
        }
        // Redrawn even when no entry matched the purchase id.
        updateTicketViews();
        ShortcutHelper.setContext(getContext());
    }

    @Override
    public void onResult(final String statusMessage, final String errorMessage) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress bar shown by onDone is hidden first, and then at most one
                    // dialog follows.
                    updateProgressBar(false, "");

                    if (getContext() != null) {
                        // An error message takes precedence over a status message; when both are
                        // null, nothing is shown.
                        if (errorMessage != null) {
                            ErrorDialogBuilder.createBuilder(getContext()).setMessage(errorMessage).show();
                            TrackerManager.getTracker().trackErrorEvent("global", errorMessage);
                        } else if (statusMessage != null) {
                            AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(getContext());
                            alertDialog2.setTitle(R.string.tickeos_dialog_transfer_ticket_result_title);
                            alertDialog2.setMessage(statusMessage);
                            alertDialog2.setPositiveButton(R.string.dialog_set,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog ad = alertDialog2.create();
                            ad.show();
                        }
                    }
                }
            });
        }
    }

    private void updateTicketViews() {
        final Context context = getContext();
        // Returns while detached, leaving the panels as they were.
        if (context == null) {
            return;
        }

        final LayoutInflater inflater = LayoutInflater.from(context);
        // An empty list shows the background placeholder instead of the rows; a non-empty one
        // rebuilds every row with the block variant that has no background.
        if (ticketList.isEmpty()) {
            ticketListPanel.setVisibility(View.GONE);
            ticketListBackground.setVisibility(View.VISIBLE);
        } else {
            ticketListBackground.setVisibility(View.GONE);
            ticketListPanel.setVisibility(View.VISIBLE);
            ticketListPanel.removeAllViews();
            ViewGroup layout = inflateLayoutBlock(ticketListPanel, getString(R.string.tickeos_dashboard_headline_valid_tickets), false);
            layout.setId(View.generateViewId());

            for (final BaseTicketMeta ticket : ticketList) {
                LogCat.v("DashboardFragment", "updateTicketViews ticketMeta=" + ticket);
                final View row = inflater.inflate(R.layout.fragment_ticketlist_row, layout, false);
                row.setId(View.generateViewId());
                layout.addView(row);
                // Each row is bound by TicketListHelper, which receives this fragment as its
                // navigation target and callback.
                TicketRowHolder holder = TicketListHelper.createRowHolder(row, this);
                TicketListHelper.bindRow(getContext(), holder, ticket, getString(R.string.tickeos_tracking_dashboard_listitem_ticket), this);
            }
        }

        if (expiredTicketsTask != null) {
            expiredTicketsTask.cancel(true);
        }
        if (this.getContext() != null) {
            // Expired tickets are reloaded after every redraw, replacing any earlier run.
            expiredTicketsTask = new ExpiredTicketsTask(this, getContext().getApplicationContext()).execute();
        }

        // The expired-tickets link row is rebuilt on every call, whether or not any tickets are
        // shown.
        oldProductsPanel.removeAllViews();
        ViewGroup oldProductsLinearLayout = inflateLayoutBlock(oldProductsPanel, null, true);
        oldProductsLinearLayout.setId(View.generateViewId());
        LinearLayout oldProductsPanelRow = (LinearLayout) inflater
                .inflate(R.layout.fragment_productlist_category_row_button, oldProductsLinearLayout, false);
        oldProductsPanelRow.setId(View.generateViewId());
        oldProductsLinearLayout.addView(oldProductsPanelRow);

        TextView categoryTitle = (TextView) oldProductsPanelRow
                .findViewById(R.id.tickeos_product_list_entry_name);
        categoryTitle.setText(getString(R.string.tickoes_dashboard_show_expired_tickets));

        oldProductsPanelRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View clickedView) {
                TrackerManager.getTracker().trackButtonEvent(getString(R.string.tickeos_tracking_dashboard_button_expired));
                TickeosLibrary.showTicketListScreen(getActivity(), TicketListTabId.EXPIRED);
            }
        });

        // The variable is true while a ticket sync runs, and only when it is false does a category
        // tree load start.
        boolean showOldProductsList =
                (getActivity() != null && TicketSyncService.isRunning(getActivity().getApplicationContext()));
        if (!showOldProductsList) {
            new CategoryTreeLoadTask(this, getContext()).execute();
        }
    }

    /**
     * Returns root activity.
     *
     * @return root activity
     */
    public TickeosActivity getDashboardActivity() {
        // The base-class activity field is cast without a null check, so this returns null when
        // that field is null.
        return (TickeosActivity) mActivity;
    }

    @Override
    public void showReceipt(ReceiptFragment receiptFragment) {
        this.startFragment(receiptFragment, "ReceiptFragment");
    }

    @Override
    public void showBuyProductFragment(ProductFragment productFragment) {
        // The product fragment is committed through the fragment manager under the tag
        // "ProductFragment", the same way the external product fragment is committed below.
        this.getEosFragmentManager().commitFragment(productFragment, null, 0, null, true, "ProductFragment", -1);
    }

    @Override
    public void showProductFragment(ExternalProductFragment externalTicketFragment) {

        this.getEosFragmentManager().commitFragment(externalTicketFragment, null, 0, null, true, "ExternalProductFragment", -1);
    }

    public TickeosActivity getTickeosActivity() {
        // Returns null instead of casting when no activity is set.
        if (mActivity != null) return (TickeosActivity) mActivity;
        return null;
    }
}
