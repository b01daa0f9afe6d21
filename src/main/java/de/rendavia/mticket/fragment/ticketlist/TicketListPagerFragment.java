/*
 * Shows the ticket list as a pager of tab fragments, or a login panel when there are no stored
 * tickets and the user is anonymous or logged out. It listens for ticket sync, ticket download and
 * time tick events from attach to detach, and those events drive the progress bar and
 * notifyMetaChanged, which refreshes every child registered through addTicketMetaListener. The
 * children's last sync times feed a one-shot timer that refreshes them again at the earliest
 * future time, or a day later, and then reschedules itself. The selected tab is saved to shared
 * preferences in onStop and restored in onStart, where a tab argument overrides it.
 * setupNavigation wires the buy button and the journey planner entry from flags on the active
 * backend.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListPagerFragment;
import de.rendavia.mticket.buyticket.summary.SummaryFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.TimeTickListener;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.fragment.login.TConnectLoginFragment;
import de.rendavia.mticket.fragment.web.purchase.BrowserPurchaseFragment;
import de.rendavia.mticket.helper.BackendChangeNotifier;
import de.rendavia.mticket.helper.ViewUtils;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.cartprice.CartPriceModel;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.services.sync.tickets.TicketSyncService;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.tracking.TrackerManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TicketListPagerFragment extends BaseShopFragment
        implements TickeosLibraryTicketSyncEventListener, TickeosLibraryTicketDownloadEventListener,
        View.OnClickListener, ViewPager.OnPageChangeListener, TimeTickListener, BackendChangeNotifier.BackendChangeListener {


    /**
     * Tab last treated as selected; onPageSelected acts only when the new tab differs from it, and
     * onStart assigns it before moving the pager.
     */
    private TicketListTabId currentTab;


    /**
     * View containing the login / register components for
     * the TicketListPagerFragment
     */
    private ViewGroup loginContainer;

    /**
     * Login button inside {@link #loginContainer}
     */
    private Button loginRegisterButton;

    /**
     * Backend selection button inside {@link #loginContainer}
     */
    private Button changeBackendButton;
    /**
     * Shown and given this fragment as click listener only when the active backend offers product
     * vouchers at view creation; otherwise it is gone.
     */
    private Button voucherButton;

    /** true, if the next onAllTicketDownloadsFinished call must not hide the progress dialog */
    private boolean skipProgressHide;

    /**
     * Child tab fragments that get refresh calls and supply sync times for expiry scheduling;
     * since ArrayList allows duplicates, a child added twice is refreshed twice, and remove drops
     * only the first match.
     */
    private final ArrayList<TicketListBaseFragment> ticketMetaListeners =
            new ArrayList<TicketListBaseFragment>();

    /**
     * One-shot timer for the next expiry refresh; a new Timer replaces it on each scheduling after
     * the old one is cancelled, and it is cancelled in onStop and onDetach.
     */
    private Timer refreshTimer;

    /**
     * While true, onStart forces a full sync instead of a plain download request, and a failed
     * sync shows a blocking error dialog; it is cleared when a sync finishes or that dialog is
     * confirmed.
     */
    private boolean awaitingSyncAfterBuy;

    private ViewPager ticketPager;
    private TicketListPagerAdapter pagerAdapter;

    /**
     * Created in onCreateView; onStart and setupNavigation read it, so they depend on the view
     * having been created first.
     */
    private TicketMetaPeer ticketStore;
    private final static SimpleDateFormat s_dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.GERMANY);

    /**
     * Invoked on a time tick. All fragments currently attached to {@link TimeUtils} get
     * this call at the same time.
     * <p>
     * This is used i.e. to change the visuals of outdated tickets.
     */
    @Override
    public void onTimeTick(long timeInMillis) {
        // Ticks that arrive while the fragment is not resumed are dropped, so the children refresh
        // on ticks only while the list is in the foreground.
        if (isResumed()) {
            notifyMetaChanged();
        }
    }

    /**
     * Schedules a new refresh instant and removes any existing scheduled refresh.
     *
     * Its intention is to call {@link #notifyMetaChanged()} only once after expiry time,
     * to update all tickets according to this modified state.
     */
    private void scheduleNextExpiryRefresh() {
        // Cancelling first lets only the newest schedule fire; a cancelled Timer rejects new
        // tasks, which is why a fresh one is built on the next line.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        refreshTimer = new Timer();

        Calendar refreshTime = Calendar.getInstance(Locale.getDefault());
            refreshTime.add(Calendar.DAY_OF_MONTH, 1); // trigger refresh the next
                                                       // day, if there is no earlier
                                                       // ticket expiry
        long refreshTimeInMillis = refreshTime.getTimeInMillis();

        // Find out if there is any ticket meta expiry earlier than that day.
        // The expiry may also already be in the past.
        for (TicketListBaseFragment fragment : ticketMetaListeners) {
            // Each child's last sync time is the candidate instant at which its tickets may change
            // state.
            long fragmentRefreshTime = fragment.getLastSyncTime();

            // -1 means the child has no time to offer and is skipped, as are times in the past.
            // The earliest remaining value wins.
            if (fragmentRefreshTime != -1 && fragmentRefreshTime > TimeUtils.currentTimeMillis()
                    && fragmentRefreshTime < refreshTimeInMillis) {
                // Example: at 10:00 the default is tomorrow 10:00; if the children report -1,
                // 09:00 and 14:00, the first two are skipped and the refresh is set for 14:00
                // today.
                refreshTimeInMillis = fragmentRefreshTime;
            }
        }

        Date nextDate = new Date(refreshTimeInMillis);
        // Only a future instant is queued; if the chosen time is not after TimeUtils' current
        // date, the fresh timer stays empty until the next scheduling call.
        if (nextDate.after(TimeUtils.getCurrentDate())) {
            // If not expired, schedule the next refresh
            long millis = nextDate.getTime() - TimeUtils.currentTimeMillis();

            // The task runs on the Timer's background thread, so the refresh is posted to the UI
            // thread; it then schedules the next run itself, chaining single tasks instead of
            // using a repeating timer.
            refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return; // we may have been detached in the meantime.
                }
                getActivity().runOnUiThread(() -> {
                    notifyMetaChanged();
                    // Rescheduling after the refresh recomputes the target from the children's
                    // current sync times, so the chain follows later expiries.
                    rescheduleRefresh(TicketListPagerFragment.this);
                });
            }
            }, millis);
        }
        // else do NOT schedule an endless recurring timer.
    }


    /**
     * Points the inherited fields mProgressbarText and mProgressbarHorizontal at the views inside
     * the page the adapter reports as current, so updateProgressBar draws on the visible tab. If
     * the pager or the current page view is missing, the earlier references stay. The sync and
     * backend callbacks call it before every updateProgressBar.
     */
    private void findProgressViews() {

        if (ticketPager != null) {

            int i = ticketPager.getCurrentItem();
            int childCount = ticketPager.getChildCount();

            // The cast relies on the adapter being the TicketListPagerAdapter that onCreateView
            // sets.
            TicketListPagerAdapter adapter = (TicketListPagerAdapter) ticketPager.getAdapter();

            // locate the progress views inside the currently shown page
            View rootView = adapter.getCurrentView();
            if (rootView != null) {
                mProgressbarText = (TextView) rootView.findViewById(R.id.progressbar_text);
                mProgressbarHorizontal = (RelativeLayout) rootView.findViewById(R.id.progressbar_horizontal);
            }
        }
    }

    /**
     * Removes the first matching registration; if the child is not registered, nothing happens.
     */
    public void removeTicketMetaListener(TicketListBaseFragment item) {
        ticketMetaListeners.remove(item);
    }

    /**
     * Calls refresh on every registered child in registration order; children must not add or
     * remove listeners inside refresh, since the ArrayList iterator fails on concurrent
     * modification.
     */
    public void notifyMetaChanged() {
        for (TicketListBaseFragment fragment : ticketMetaListeners) {
            fragment.refresh();
        }
    }


    /**
     * Callback invoked while all ticket downloads are finished
     */
    @Override
    public void onAllTicketDownloadsFinished() {
        // onResume sets the flag, so the first all-downloads-finished event after each resume only
        // clears it and leaves the progress dialog up; a later one hides the dialog.
        if (skipProgressHide) {
            skipProgressHide = false;
        } else {
            ViewUtils.hideProgressDialog(getView());
        }
    }

    @Override
    public void onAttach(Context context) {
        // These three registrations last for the attach lifetime and are undone in onDetach, so
        // callbacks can arrive before a view exists.
        super.onAttach(context);
        LibraryInternal.addTicketSyncListener(this);
        LibraryInternal.addTicketDownloadListener(this);
        TimeUtils.addTimeTickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tickeos_ticketlist_login_register) {
            // The login tap is tracked before the login route is chosen.
            TrackerManager.getTracker().trackButtonEvent(
                    getString(R.string.tickeos_tracking_ticket_list_button_login));

            Backend backend = BackendManager.getActiveBackend();

            // A backend with native login, or one without connect support, gets the login fragment
            // pushed onto the back stack; otherwise the inherited loadTConnectServerFromDB is
            // called.
            if (backend.hasNativeLogin() || !backend.hasConnect()) {
                getEosFragmentManager().commitFragment(new TConnectLoginFragment(), null, 0, null, true, "LoginFragment", -1);
            } else {
                loadTConnectServerFromDB();
            }
        }
        else if (id == R.id.tickeos_ticketlist_login_change_backend) {
            TickeosLibrary.getBackendSelectionDialog(getContext(), true).show();
        }else if (id == R.id.tickeos_ticketlist_voucher_button) {
            // The voucher screen opens with origin "direct", the same origin the buy button gives
            // the product list screens.
            ProductVoucherFragment f = new ProductVoucherFragment();
            f.initArguments().putString("origin", "direct");
            mActivity.getEosFragmentManager().commitFragment(f,
                    null, 0, null, true,
                    "ProductFragment", -1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sync starts as soon as the fragment is created, with resumePush on and no time
        // tolerance; before the first view exists, findProgressViews inside it finds no pager and
        // leaves the progress fields as they were.
        startTicketSync(true, false);
        setHasOptionsMenu(true);

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.ticketlist, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Built before inflation so that ticket data is available to onStart and setupNavigation.
        ticketStore = new TicketMetaPeer(DatabaseProvider.getInstance(getActivity()));

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_ticketlist_pager, container, false);

        ticketPager = rootView.findViewById(R.id.tickeos_ticketlist_pager);
        pagerAdapter = new TicketListPagerAdapter(getActivity(), getChildFragmentManager());
        // Keeps two pages on each side of the current one alive, so neighbouring tab fragments are
        // not destroyed while the user swipes.
        ticketPager.setOffscreenPageLimit(2);

        ticketPager.setAdapter(pagerAdapter);
        ticketPager.addOnPageChangeListener(this);

        loginContainer = rootView.findViewById(R.id.tickeos_ticketlist_login);

        loginRegisterButton = loginContainer.findViewById(R.id.tickeos_ticketlist_login_register);
        loginRegisterButton.setOnClickListener(this);
        changeBackendButton = loginContainer.findViewById(R.id.tickeos_ticketlist_login_change_backend);
        voucherButton = loginContainer.findViewById(R.id.tickeos_ticketlist_voucher_button);
        // The voucher button follows the backend that is active when the view is created; a later
        // backend change needs a new view to update it.
        if(BackendManager.getActiveBackend().hasProductVoucher()){
            voucherButton.setVisibility(View.VISIBLE);
            voucherButton.setOnClickListener(this);
        }
        else{
            voucherButton.setVisibility(View.GONE);
        }
        loginRegisterButton.setOnClickListener(this);
        // The backend selection button is always hidden here and gets no click listener.
        changeBackendButton.setVisibility(View.GONE);

        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cancelling the pending refresh keeps the timer task from firing after detach; the task
        // also checks getActivity as a second guard.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        LibraryInternal.removeTicketSyncListener(this);
        LibraryInternal.removeTicketDownloadListener(this);
        TimeUtils.removeTimeTickListener(this);
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cart) {
            // If this list was opened with the summary as its target fragment, the cart pops back
            // to it; otherwise a new summary is pushed.
            if (getTargetFragment() instanceof SummaryFragment) {
                getEosFragmentManager().popBackStack();
            }
            else {
                startFragment(new SummaryFragment(), "SummaryFragment");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Example: selecting the page that maps to EXPIRED tracks the history event and stores
        // EXPIRED's int under the tab argument key, which a later onStart reads back as the tab to
        // show.
        TicketListTabId addedTab = pagerAdapter.getTabId(position);
        if (addedTab != currentTab) {

            currentTab = addedTab;

            String trackingEvent;
            switch (addedTab) {
                case VALID:
                    trackingEvent = getString(R.string.tickeos_tracking_ticket_list_button_valid);
                    break;
                case CREDIT:
                    trackingEvent = getString(R.string.tickeos_tracking_ticket_list_button_credit);
                    break;
                case EXPIRED:
                    trackingEvent = getString(R.string.tickeos_tracking_ticket_list_button_history);
                    break;
                default:
                    // A tab without a tracking string keeps the new currentTab but skips both
                    // tracking and the argument update.
                    return;
            }

            TrackerManager.getTracker().trackButtonEvent(trackingEvent);

            // Existing arguments are reused so their other entries survive; only the tab key is
            // overwritten.
            Bundle arguments = getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", currentTab.toInt());
            this.setArguments(arguments);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final MenuItem cartItem = menu.findItem(R.id.action_cart);
        if (cartItem != null) {
            CartPriceModel cart = CartContextStorage.getInstance(getContext()).getCartContext()
                    .getCartPriceRequestBody();

            // The cart icon shows only when the backend supports multi-product carts, the user is
            // logged in and the cart holds products or other items.
            if (BackendManager.getActiveBackend().hasMultipleCartProducts() && SessionManager.isLoggedIn(getActivity()) && cart != null && (cart.getCart().getProducts().size() > 0 || cart.getCart().hasOtherItems())) {
                final View actionView = cartItem.getActionView();
                final TextView cartProductCount = actionView.findViewById(R.id.tickeos_menu_item_cart_quantity);
                // The count badge and the spoken description are updated only when there is at
                // least one product; a cart with only other items shows the icon without changing
                // the badge.
                if (cartProductCount != null && cart.getCart().getProducts().size() > 0) {
                    cartProductCount.setText(String.valueOf(cart.getCart().getProducts().size()));
                    actionView.setContentDescription(getContext()
                            .getResources()
                            .getQuantityString(R.plurals.tickeos_talkback_cart_menu,
                                    cart.getCart().getProducts().size(),
                                    cart.getCart().getProducts().size()));
                }

                // A custom action view does not raise menu item clicks by itself, so its click is
                // passed on to onOptionsItemSelected.
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onOptionsItemSelected(cartItem);
                    }
                });
                cartItem.setVisible(true);
            } else {
                cartItem.setVisible(false);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so that the next onAllTicketDownloadsFinished leaves the progress
        // indicator showing.
        skipProgressHide = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        MobileShopAuthType authType = SessionManager.getAuthType(getContext());

        // Stored tickets keep the list visible even for an anonymous or logged-out user; only an
        // empty store combined with no logged-in session shows the login panel and turns off the
        // menu and bottom navigation.
        if (!ticketStore.hasTicketMetas() && (authType == MobileShopAuthType.ANONYMOUS || !SessionManager.isLoggedIn(getContext()))) {
            loginContainer.setVisibility(View.VISIBLE);
            ticketPager.setVisibility(View.GONE);
            getNavigationController().disableMenu();
            getNavigationController().hideBottomNavigation();
        } else {
            loginContainer.setVisibility(View.GONE);
            ticketPager.setVisibility(View.VISIBLE);

            // Calculate tab to initially display (last active tab or presented via argument)
            String lastActiveTab = SharedPrefsHelper.getString2(getActivity(), MobileShopPrefKey.LAST_ACTIVE_TAB,
                    String.valueOf(TicketListTabId.VALID.toInt()));
            Integer lastActiveTabInt;
            try {
                // The saved tab is stored as a string; a value that does not parse falls back to
                // VALID, and one that maps to no tab falls back to VALID in the next step.
                lastActiveTabInt = Integer.valueOf(lastActiveTab);
            }
            catch (NumberFormatException ex) {
                lastActiveTabInt = TicketListTabId.VALID.toInt();
            }

            TicketListTabId currentTabId = TicketListTabId.fromInt(lastActiveTabInt);
            currentTabId = (currentTabId != null ? currentTabId : TicketListTabId.VALID);

            // Check if the library was started with set tab or not
            if(getArguments() != null) {
                // getInt returns the -1 default when the key is absent, so a tab argument replaces
                // the saved tab only when present; for example, saved CREDIT with argument EXPIRED
                // opens EXPIRED.
                Integer tab = getArguments().getInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", -1);
                if(tab != -1) { // if tab is set
                    currentTabId = TicketListTabId.fromInt(tab);
                }
            }

            // Find adapter position for selected tab
            int index = ((TicketListPagerAdapter) ticketPager.getAdapter()).getPosition(currentTabId);
            // A tab the adapter does not contain yields a negative position, which is clamped to
            // the first page.
            index = (index < 0 ? 0 : index);

            // Auto-selection of tabs does not call onPageSelected, so we set it manually
            currentTab = currentTabId;
            ticketPager.setCurrentItem(index);

            // Check if the TicketSyncService is already running
            boolean svcIsRunning = getActivity() != null
                    && TicketSyncService.isRunning(getActivity().getApplicationContext());
            // A sync already running when the list returns missed its start event here, so
            // progress is shown at once.
            if(svcIsRunning) {
                updateProgressBar(true, "");
            }

            // Load tickets from Backend
            if (!awaitingSyncAfterBuy
                    && !TimeUtils.isSyncRequired(getActivity().getApplicationContext())
                    || svcIsRunning) {
                // A plain download request runs when a sync is already running or when no post-buy
                // sync is awaited and no sync is due; otherwise a full sync starts with time
                // tolerance, as when the service is idle and a sync is due.
                requestTicketSync();
            } else {
                startTicketSync(true, true);
            }

            getNavigationController().enableMenu();
            getNavigationController().showBottomNavigation();

            // The expiry refresh is scheduled only in this list branch; while the login panel
            // shows, no timer runs.
            scheduleNextExpiryRefresh();
        }

        // The backend change listener is added on every start, in either branch, and removed in
        // onStop.
        BackendChangeNotifier.addListener(this);
    }

    @Override
    public void onStop() {
        // Save currently selected tab ID to settings
        int index = ticketPager.getCurrentItem();
        // The page index is mapped back to a tab ID and saved even when the login panel hid the
        // pager, so the pager's current page is what gets stored.
        TicketListTabId tabIndex = ((TicketListPagerAdapter) ticketPager.getAdapter()).getTabId(index);
        SharedPrefsHelper.saveString(getActivity(), MobileShopPrefKey.LAST_ACTIVE_TAB,
                String.valueOf(tabIndex.toInt()));

        BackendChangeNotifier.removeListener(this);

        // The timer is cancelled but kept; every later scheduling builds a new Timer, so the
        // cancelled one is never reused.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        super.onStop();
    }

    /**
     * A failed download hides the progress dialog right away, without the skipProgressHide check
     * that onAllTicketDownloadsFinished applies.
     */
    @Override
    public void onTicketDownloadFailed(String exception, int responseStatus) {
        // Hide progress dialog
        ViewUtils.hideProgressDialog(getView());
    }

    @Override
    public void onTicketDownloadFinished(String exception) {}

    @Override
    public void onTicketDownloadStarted(String exception) {
    }


    @Override
    public void onTicketMetaDownloadFailed(HttpResponseStatus status, List<String> exceptions) {}

    @Override
    public void onTicketMetaDownloadFinished(List<String> exceptions) {
        // Freshly downloaded ticket metas make every child refresh.
        notifyMetaChanged();
    }

    /**
     * While the backend changes, the page shows how far it is; the activity is recreated when it
     * is done.
     */
    @Override
    public void onBackendChangeProgressUpdate(int progress) {
        // The progress value is shown as a percentage label, for example 42 becomes "42 %".
        findProgressViews();
        updateProgressBar(true, progress + " %");
    }

    @Override
    public void onBackendChanged(String from, String to) {
        findProgressViews();
        updateProgressBar(false, "");
    }

    @Override
    public void onTicketMetaDownloadStarted(int count) {
        findProgressViews();
        updateProgressBar(true, "");
    }

    @Override
    public void onTicketMetaDownloadStopped() {
        findProgressViews();
        updateProgressBar(false, "");

        // Once meta downloads stop, the children's sync times may have changed, so the expiry
        // timer is recomputed.
        scheduleNextExpiryRefresh();
    }

    @Override
    public void onTicketSyncFailed(HttpResponseStatus exception) {
        // A null status is only logged; the rest of the handler still runs.
        if (exception == null) {
            LogCat.w(TicketListPagerFragment.class.getSimpleName(), "onTicketSyncFailed status is null");
        }
        findProgressViews();
        updateProgressBar(false, "");

        // After a purchase, a failed sync brings up a non-cancelable error dialog. The flag is
        // cleared only by its button, so until then onStart keeps forcing a full sync.
        if (awaitingSyncAfterBuy) {
            String errorTitle = getActivity().getString(R.string.error_network_unreachable_title);
            String errorMessage =
                    getActivity().getString(R.string.error_network_sync_after_buy_tiemout_failed);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(errorTitle);
            builder.setMessage(errorMessage);
            builder.setPositiveButton(R.string.dialog_set,
                    new AlertDialog.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            awaitingSyncAfterBuy = false;
                            dialog.dismiss();
                        }
                    }
            );

            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();


            TrackerManager.getTracker().trackErrorEvent("global",
                    getString(R.string.error_network_sync_after_buy_tiemout_failed));

        }
    }

    @Override
    public void onTicketSyncFinished(boolean hasInfoMessage) {
        findProgressViews();
        updateProgressBar(false, "");
        // A successful sync clears the post-buy flag, refreshes the children and requests a
        // download; requestTicketSync skips it while the service still runs, unless its result is
        // ignored.
        awaitingSyncAfterBuy = false;

        notifyMetaChanged();

        // request new sync
        requestTicketSync();
    }

    @Override
    public void setupNavigation() {
        getNavigationController().setTitle(R.string.headline_purchases);

        final Backend backend = BackendManager.getActiveBackend();

        // A buy button appears only when the product list is not disabled and the backend has an
        // individual product range or a product list path; a web path takes precedence over the
        // native flow.
        if (!backend.isShowProductListDisabled() &&
                (backend.hasIndividualProductRange() || backend.hasProductListPath())) {
            if (backend.hasProductListPath()) {
                // actionButton to init the web purchase process
                getNavigationController().resetActionButton();
                final String buttonText = getString(R.string.button_buy_start);
                getNavigationController().setActionButton(buttonText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Fragment webShopFragment = new BrowserPurchaseFragment(
                                backend.getProductListWebUrl(getContext()),
                                getString(R.string.headline_product)
                        );

                        // Request code 7777 marks this fragment as the browser purchase fragment's
                        // target.
                        webShopFragment.setTargetFragment(TicketListPagerFragment.this, 7777);
                        getTickeosActivity(TicketListPagerFragment.this)
                                .getEosFragmentManager()
                                .commitFragment(webShopFragment,
                                        null, 0,
                                        null, true, "BrowserPurchaseFragment",
                                        -1
                                );
                    }
                });

                // With at least one stored ticket, the button label switches to the text for an
                // additional purchase.
                if(ticketStore.getTicketMetas().size()>0) {
                    getNavigationController().setActionButtonText(getString(R.string.button_buy_start_additional));
                }

                getNavigationController().setActionButtonEnabled(true);
            }
            else {
                // actionButton to init the native purchase process
                getNavigationController().resetActionButton();
                final String buttonText = getString(R.string.button_buy_start);
                getNavigationController().setActionButton(buttonText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TrackerManager.getTracker().trackButtonEvent(
                                getString(R.string.tickeos_tracking_ticket_list_button_buy_ticket));

                        // Check for favourites on backend
                        if (BackendManager.getActiveBackend().hasProductFavourites()) {
                            // Backends with product favourites get the paged product list; others
                            // get the plain list, both opened with origin "direct".
                            BaseShopFragment productFragment = new ProductListPagerFragment();
                            productFragment.initArguments()
                                    .putString("origin", "direct");

                            getEosFragmentManager().commitFragment(productFragment,
                                    null, 0,
                                    null, true, "ProductListPagerFragment",
                                    -1);
                        }
                        else {
                            BaseShopFragment productFragment = new ProductListFragment();
                            productFragment.initArguments()
                                    .putString("origin", "direct");

                            getEosFragmentManager().commitFragment(productFragment,
                                    null, 0,
                                    null, true, "ProductListFragment",
                                    -1);

                        }
                    }
                });

                // Same label rule as the web branch: any stored ticket switches to the
                // additional-purchase text.
                if(ticketStore.getTicketMetas().size()>0) {
                    getNavigationController().setActionButtonText(getString(R.string.button_buy_start_additional));
                }

                getNavigationController().setActionButtonEnabled(true);
            }
        }
        else {
            getNavigationController().hideActionButton();
        }

        Intent jpIntent = LibraryInternal.getJourneyPlannerIntent();
        // The journey planner entry appears only when the backend flag is set and a journey
        // planner intent is registered; the click handler checks the flag again before launching.
        if (BackendManager.getActiveBackend().hasJumpToJourneyPlannerOnPurchaseList() && jpIntent != null) {
            getNavigationController().resetActionButton();
            getNavigationController().setJourneyPlannerListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (BackendManager.getActiveBackend().hasJumpToJourneyPlannerOnPurchaseList()) {
                        launchBackendIntent(TicketListPagerFragment.this, LibraryInternal.getJourneyPlannerIntent());
                    }
                }
            });

            // A backend with an individual product range shows the entry as an icon, while other
            // backends show it as a button.
            if (BackendManager.getActiveBackend().hasIndividualProductRange()) {
                getNavigationController().setJourneyPlannerButtonVisibility(View.GONE);
                getNavigationController().setJourneyPlannerIconVisibility(View.VISIBLE);
            }
            else {
                getNavigationController().setJourneyPlannerButtonVisibility(View.VISIBLE);
                getNavigationController().setJourneyPlannerIconVisibility(View.GONE);
            }
        }
        else {
            getNavigationController().setJourneyPlannerButtonVisibility(View.GONE);
            getNavigationController().setJourneyPlannerIconVisibility(View.GONE);
        }
    }

    /**
     * Sends a copy of the given intent with the active backend's identifier added as an extra, so
     * the caller's intent is left unchanged. It returns false for a null intent or when no
     * activity can handle the intent; in the second case the exception is logged.
     */
    public static boolean launchBackendIntent(TicketListPagerFragment fragment, Intent jpIntent) {
        boolean isOK = false;

        if (jpIntent != null) {
            Intent sendIntent = new Intent(jpIntent);
            sendIntent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendManager.getActiveBackend().getIdentifier());
            try {
                fragment.startActivity(sendIntent);
                isOK = true;
            }
            catch (ActivityNotFoundException e) {
                LogCat.stackTrace(TicketListPagerFragment.class.getSimpleName(), e);
            }
        }

        return isOK;
    }

    /**
     * A static route into the private scheduler, called from the timer task's UI-thread block.
     */
    public static void rescheduleRefresh(TicketListPagerFragment fragment) {
        fragment.scheduleNextExpiryRefresh();
    }

    /**
     * This method is called to start the TicketService in pull mode.
     *
     * At the end, the onTicketSyncFinished method is called.
     *
     * @param resumePush should Push activated to resume after PullUpdate
     * @param useTimeTolerance should the last TicketPullTime be used to reject new Pull-request
     *
     * @return <code>true</code> if the TicketSyncService is now running,
     *          <code>false</code> otherwise
     */
    public boolean startTicketSync(boolean resumePush, boolean useTimeTolerance) {

		/*
		 * getContext() is null if the Fragment is not attached.
		 */
        if(getContext() == null) {
            return false;
        }

        boolean result = LibraryInternal.startTicketSync(getActivity(), resumePush, false, useTimeTolerance);
        // The progress bar is shown only when the library reports that the sync service started.
        if (result) {
            findProgressViews();
            updateProgressBar(true, "");
        }

        return result;
    }

    public boolean requestTicketSync() {
        boolean result = false;

        if (getActivity() != null) {
            // should not start a download while the TicketSyncService is running,
            // unless its result is ignored
            boolean svcIsNotRunning = !TicketSyncService.isRunning(getActivity());

            if (svcIsNotRunning || TicketSyncService.isResultIgnored()) {
                // The result is whatever the library's download start returns; it stays false when
                // there is no activity or when a running sync's result is still needed.
                result = LibraryInternal.startTicketDownload(getActivity());
            }
        }

        return result;
    }

    /**
     * Children add themselves here so that notifyMetaChanged and the expiry scheduler can reach
     * them; the list holds them until removeTicketMetaListener is called.
     */
    public void addTicketMetaListener(TicketListBaseFragment item) {
        ticketMetaListeners.add(item);
    }

    /**
     * Exposes the inherited mActivity so that anonymous listeners in setupNavigation can reach its
     * fragment manager.
     */
    public static TickeosActivity getTickeosActivity(TicketListPagerFragment frag) {
        return frag.mActivity;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // The list opens without authentication; onStart decides for itself whether to show the
        // login panel.
        return false;
    }

}
