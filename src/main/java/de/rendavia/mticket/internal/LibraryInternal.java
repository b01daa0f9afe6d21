/*
 * Connects the host app to the ticket shop's background services and screens through static state
 * only. Each start method builds a result receiver bound to the main looper, and that receiver
 * turns the service's numeric result codes into calls on one of several copy-on-write listener
 * sets. A local broadcast receiver, registered once by initialize, does the same for resource
 * service events and completes loads queued while that service is busy. Intents from the host are
 * kept per backend in one shared Bundle, and forwardToScreen turns an action stored in a Bundle
 * into a fragment on the activity's navigator. Most start methods call initialize first, so its
 * one-time setup runs before any service does.
 */
package de.rendavia.mticket.internal;

import de.rendavia.gson.StringBuilders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.MessageDownloadCallback;
import de.rendavia.mticket.ResourceListener;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.TickeosLibraryProduct;
import de.rendavia.mticket.TickeosLibraryProductSyncEventListener;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener;
import de.rendavia.mticket.InvocationTask;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ExternalProductReceiver;
import de.rendavia.mticket.buyticket.product.ProductActions;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListPagerFragment;
import de.rendavia.mticket.common.CollectionUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.fragment.customerdata.CustomerDataFragment;
import de.rendavia.mticket.fragment.dashboard.DashboardFragment;
import de.rendavia.mticket.fragment.login.TConnectLoginFragment;
import de.rendavia.mticket.fragment.password.PasswordChangeFragment;
import de.rendavia.mticket.fragment.receipt.ReceiptFragment;
import de.rendavia.mticket.fragment.seasonticketmanagement.SeasonTicketManagementFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListPagerFragment;
import de.rendavia.mticket.fragment.web.purchase.BrowserPurchaseFragment;
import de.rendavia.mticket.fragment.web.tconnect.TConnectBrowserFragment;
import de.rendavia.mticket.FragmentNavigator;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.ticket.TicketCallback;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;
import de.rendavia.mticket.model.customer.Customer;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.model.resource.ResourceItem;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.Ticket;
import de.rendavia.mticket.model.ticket.TicketRequestModel;
import de.rendavia.mticket.model.ticket.action.RebuyAction;
import de.rendavia.mticket.model.ticket.action.SimpleTicketAction;
import de.rendavia.mticket.model.ticket.action.TicketAction;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.options.InfoOptionFragment;
import de.rendavia.mticket.peer.BasePeer;
import de.rendavia.mticket.peer.invocation.Invocation;
import de.rendavia.mticket.peer.product.FavoriteProductTable;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.peer.resource.ResourcePeer;
import de.rendavia.mticket.peer.tconnect.TConnectPeerQuery;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.peer.ticket.TicketPeer;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.customer.CustomerDataRequest;
import de.rendavia.mticket.request.customer.CustomerDataRequestCallback;
import de.rendavia.mticket.request.ticket.TicketRequest;
import de.rendavia.mticket.services.BaseResultReceiver;
import de.rendavia.mticket.services.resources.FileUtils;
import de.rendavia.mticket.services.resources.ResourceService;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncService;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadService;
import de.rendavia.mticket.services.sync.tickets.TicketSyncService;
import de.rendavia.mticket.services.widget.BaseAppWidgetProvider;
import de.rendavia.mticket.session.SessionListener;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefsHelper;
import de.rendavia.mticket.view.viewtypes.IconDisplayField;
import de.rendavia.mticket.cache.CacheManager;
import de.rendavia.mticket.helper.ResourceHelper;
import de.rendavia.mticket.tracking.TrackerManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Every member is static, so the listener sets, the flags and the launch bundle are shared by all
 * callers in the process for as long as the process lives.
 */
public class LibraryInternal {
    public static boolean enabled;

    /**
     * Relays results from the ticket sync service. context is used for error dialogs and for
     * restarting downloads, silent suppresses those dialogs, and restartOnStop decides what
     * happens when the sync stops.
     */
    @SuppressLint("ParcelCreator")
    public static final class TicketSyncResultReceiver extends BaseResultReceiver {
        private Context context;
        private boolean silent;
        private boolean restartOnStop;

        /**
         * Private, so only the enclosing class can create one. startTicketSync builds a fresh one
         * for each call, with a handler on the main looper.
         */
        private TicketSyncResultReceiver(Handler handler, Context context, boolean silent, boolean restartOnStop) {
            super(handler);
            this.context = context;
            this.silent = silent;
            this.restartOnStop = restartOnStop;
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            boolean changed;
            switch (resultCode) {
                case -1:
                    // The base class builds the status from the result bundle. The same status
                    // object goes to the dialog and to every listener.
                    HttpResponseStatus status = convertResultDataToHttpResponseStatus(resultData);
                    LogCat.w("TicketSyncResultReceiver", "onReceiveResult RESULT_ERROR(-1) status=" + status);
                    // Listeners are told about the failure even when silent is set. Only the
                    // dialog is skipped.
                    if (!this.silent) {
                        LibraryInternal.showErrorDialog(this.context, status);
                    }
                    Iterator it = LibraryInternal.getTicketSyncListeners().iterator();
                    while (it.hasNext()) {
                        ((TickeosLibraryTicketSyncEventListener) it.next()).onTicketSyncFailed(status);
                    }
                    return;
                case 1:
                    // Bundle.getBoolean gives false when the key is absent, so a result with no
                    // flag reads as "no changes".
                    changed = resultData.getBoolean("changed");
                    Iterator it2 = LibraryInternal.getTicketSyncListeners().iterator();
                    while (it2.hasNext()) {
                        ((TickeosLibraryTicketSyncEventListener) it2.next()).onTicketSyncFinished(changed);
                    }
                    return;
                case 2:
                    // -1 is the fallback when the service sent no count, so listeners must accept
                    // -1 as "unknown" and not as a number of tickets left.
                    int leftCount = resultData.getInt("TicketSyncServicemeta_count", -1);
                    Iterator it3 = LibraryInternal.getTicketSyncListeners().iterator();
                    while (it3.hasNext()) {
                        ((TickeosLibraryTicketSyncEventListener) it3.next()).onTicketMetaDownloadStarted(leftCount);
                    }
                    return;
                case 3:
                    ArrayList<String> ids = resultData.getStringArrayList("TicketSyncServicemeta_ticket_list");
                    Iterator it4 = LibraryInternal.getTicketSyncListeners().iterator();
                    while (it4.hasNext()) {
                        ((TickeosLibraryTicketSyncEventListener) it4.next()).onTicketMetaDownloadFinished(ids);
                    }
                    return;
                case 4:
                    // ids is declared in the case 3 branch but shares the switch scope. This
                    // assignment is what initializes it when code 4 arrives directly.
                    ids = resultData.getStringArrayList("TicketSyncServicemeta_ticket_list");
                    LogCat.w("TickeosLibraryInternal", "onReceiveResult RESULT_META_DOWNLOAD_FAILED(4) ids=" + ids);
                    Iterator it5 = LibraryInternal.getTicketSyncListeners().iterator();
                    while (it5.hasNext()) {
                        ((TickeosLibraryTicketSyncEventListener) it5.next()).onTicketMetaDownloadFailed(super.convertResultDataToHttpResponseStatus(resultData), ids);
                    }
                    return;
                case 5:
                    LogCat.w("TickeosLibraryInternal", "onReceiveResult RESULT_META_STOPPED(5)");
                    // A stop does not start a new sync. It starts the ticket download service with
                    // its own download receiver, and only then tells the sync listeners that
                    // metadata download stopped.
                    if (this.restartOnStop) {
                        LibraryInternal.startTicketDownload(this.context);
                    }
                    Iterator it6 = LibraryInternal.getTicketSyncListeners().iterator();
                    while (it6.hasNext()) {
                        ((TickeosLibraryTicketSyncEventListener) it6.next()).onTicketMetaDownloadStopped();
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @SuppressLint("ParcelCreator")
    public static final class ProductSyncResultReceiver extends BaseResultReceiver {
        private Context context;
        private boolean silent;

        /**
         * This constructor leaves context null and silent false. showErrorDialog ignores a null
         * context, so failures then reach only the listeners.
         */
        private ProductSyncResultReceiver(Handler handler) {
            super(handler);
        }

        private ProductSyncResultReceiver(Handler handler, Context context, boolean silent) {
            this(handler);
            this.context = context;
            this.silent = silent;
        }

        @Override
        public void onReceiveResult(int resultCode, final Bundle resultData) {
            switch (resultCode) {
                case 1:
                    Iterator it = LibraryInternal.getProductSyncListeners().iterator();
                    while (it.hasNext()) {
                        ((TickeosLibraryProductSyncEventListener) it.next()).onProductSyncFinished();
                    }
                    // The flag is set only after all listeners have run, so a listener that calls
                    // isProductSyncDone inside onProductSyncFinished still sees the old value.
                    LibraryInternal.setProductSyncDone(true);
                    return;
                case 20:
                    LibraryInternal.setNoChanges(true);
                    // A Handler made without arguments binds to the current thread's looper. The
                    // receiver itself is delivered on the main-looper handler, so these success
                    // calls run on the main thread 100 ms later. Code 22 notifies at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Iterator it = LibraryInternal.getMessageListeners().iterator();
                            while (it.hasNext()) {
                                ((MessageDownloadCallback) it.next()).onMessageDownloadSuccessful();
                            }
                        }
                    }, 100);
                    return;
                case 21:
                    Iterator it2 = LibraryInternal.getMessageListeners().iterator();
                    while (it2.hasNext()) {
                        ((MessageDownloadCallback) it2.next()).onMessageDownloadFailed();
                    }
                    return;
                case 22:
                    LibraryInternal.setNoChanges(true);
                    Iterator it3 = LibraryInternal.getMessageListeners().iterator();
                    while (it3.hasNext()) {
                        ((MessageDownloadCallback) it3.next()).onMessageDownloadSuccessful();
                    }
                    return;
                default:
                    // status.getStatusCode() is passed as a plain int, so listeners lose any
                    // server message or exception carried in the status.
                    HttpResponseStatus status = convertResultDataToHttpResponseStatus(resultData);
                    if (!this.silent) {
                        LibraryInternal.showErrorDialog(this.context, status);
                    }
                    Iterator it4 = LibraryInternal.getProductSyncListeners().iterator();
                    while (it4.hasNext()) {
                        ((TickeosLibraryProductSyncEventListener) it4.next()).onProductSyncFailed(status.getStatusCode());
                    }
                    return;
            }
        }
    }

    @SuppressLint("ParcelCreator")
    public static final class TicketDownloadResultReceiver extends BaseResultReceiver {
        private TicketDownloadResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // This is read before the switch for every code and is null when the extra is missing.
            // Code 2 (all downloads finished) does not pass it on.
            String ticketId = resultData.getString("ticket_id");
            Iterator it;
            switch (resultCode) {
                case -1:
                    HttpResponseStatus status = super.convertResultDataToHttpResponseStatus(resultData);
                    it = LibraryInternal.getTicketDownloadListeners().iterator();
                    while (it.hasNext()) {
                        ((TickeosLibraryTicketDownloadEventListener) it.next()).onTicketDownloadFailed(ticketId, status.getStatusCode());
                    }
                    return;
                case 0:
                    it = LibraryInternal.getTicketDownloadListeners().iterator();
                    while (it.hasNext()) {
                        ((TickeosLibraryTicketDownloadEventListener) it.next()).onTicketDownloadStarted(ticketId);
                    }
                    return;
                case 1:
                    it = LibraryInternal.getTicketDownloadListeners().iterator();
                    while (it.hasNext()) {
                        ((TickeosLibraryTicketDownloadEventListener) it.next()).onTicketDownloadFinished(ticketId);
                    }
                    return;
                case 2:
                    it = LibraryInternal.getTicketDownloadListeners().iterator();
                    while (it.hasNext()) {
                        ((TickeosLibraryTicketDownloadEventListener) it.next()).onAllTicketDownloadsFinished();
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * What a resource is loaded for; it drops its pending loads when its view goes.
     */
    public interface ResourceTarget {
        void cancelLoad();
    }

    /**
     * A callback waiting for the resource service to deliver a file. getKey groups loads by owner
     * so removePendingResourceLoads can drop them together, matches picks the resources it wants,
     * and one-shot loads are removed after their first match. The private constructor limits
     * subclasses to this class, as in loadResource.
     */
    public abstract static class PendingResourceLoad {
        private PendingResourceLoad() {
        }

        public abstract Object getKey();

        public abstract boolean isOneShot();

        public abstract boolean matches(ResourceItem resourceItem);

        public abstract void onFileLoaded(Context context, ResourceItem resourceItem, File file);
    }

    /**
     * initialize registers one instance on the local broadcast manager for the two resource
     * service actions. It is the only path by which pending loads are completed.
     */
    public static final class ResourceBroadcastReceiver extends BroadcastReceiver {
        private ResourceBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A finished refresh reports only the success flag to each resource listener. The flag
            // defaults to false when the extra is missing.
            if (ResourceService.ACTION_FINISHED.equals(intent.getAction())) {
                boolean isSuccess = intent.getBooleanExtra(ResourceService.RESULT_SUCCESS, false);
                Exception e = (Exception) intent.getSerializableExtra("exception");
                for (ResourceListener listener : (CopyOnWriteArraySet<ResourceListener>) LibraryInternal.getResourceListeners()) {
                    listener.onDataRefresh(isSuccess);
                }
            } else if (ResourceService.ACTION_FILE_LOADED.equals(intent.getAction())) {
                String path = intent.getStringExtra(ResourceService.RESULT_PATH);
                // A missing path gives a null file. Pending loads and listeners still receive the
                // call and must handle null.
                File file = path == null ? null : new File(path);
                ResourceItem resource = (ResourceItem) intent.getParcelableExtra(ResourceService.RESULT_RESOURCE);
                // Walking from the end lets remove(i) drop a one-shot entry without shifting
                // entries not yet visited. Entries a callback appends during the loop land above i
                // and wait for a later broadcast.
                for (int i = LibraryInternal.getPendingResourceLoads().size() - 1; i >= 0; i--) {
                    PendingResourceLoad pending = (PendingResourceLoad) LibraryInternal.getPendingResourceLoads().get(i);
                    if (pending.matches(resource)) {
                        pending.onFileLoaded(context, resource, file);
                        if (pending.isOneShot()) {
                            LibraryInternal.getPendingResourceLoads().remove(i);
                        }
                    }
                }
                // General resource listeners hear about the file only after every matching pending
                // load has received it.
                for (ResourceListener listener2 : (CopyOnWriteArraySet<ResourceListener>) LibraryInternal.getResourceListeners()) {
                    listener2.onResourceFileLoaded(resource, file);
                }
            }
        }
    }

    /**
     * initialize registers one of these with the application context. Through sessionListener it
     * reacts to every logout.
     */
    public static class LoginStateListener implements TickeosLibraryLoginEventListener {
        private final Context context;

        private LoginStateListener(Context context) {
            this.context = context;
        }

        @Override
        public void onUserLoggedIn() {
        }

        @Override
        public void onUserLoggedOut() {
            // Clears the stored session when the session layer reports a logout. It then resets
            // the purchase confirmation checkbox, stored as the string "false", so the next
            // purchase must be confirmed again.
            SessionManager.clearSession(this.context, true);
            SharedPrefsHelper.saveString(this.context, MobileShopPrefKey.CHECKBOX_CONFIRM_PURCHASE, String.valueOf(false));
        }
    }

    /**
     * Stays null until the first addExternalProductReceiver call. That is why remove and get check
     * for null, unlike the other sets.
     */
    private static CopyOnWriteArraySet<ExternalProductReceiver> externalProductReceivers;
    /**
     * CopyOnWriteArraySet iterates over a snapshot, so a listener may add or remove itself while
     * being notified without a ConcurrentModificationException. A second add of the same listener
     * returns false and changes nothing.
     */
    private static CopyOnWriteArraySet<TickeosLibraryLoginEventListener> loginListeners = new CopyOnWriteArraySet();
    private static CopyOnWriteArraySet<ResourceListener> resourceListeners = new CopyOnWriteArraySet();
    private static CopyOnWriteArraySet<TickeosLibraryProductSyncEventListener> productSyncListeners = new CopyOnWriteArraySet();
    private static CopyOnWriteArraySet<MessageDownloadCallback> messageListeners = new CopyOnWriteArraySet();
    private static CopyOnWriteArraySet<TickeosLibraryPurchaseEventListener> purchaseListeners = new CopyOnWriteArraySet();
    private static CopyOnWriteArraySet<TickeosLibraryTicketSyncEventListener> ticketSyncListeners = new CopyOnWriteArraySet();
    private static CopyOnWriteArraySet<TickeosLibraryTicketDownloadEventListener> ticketDownloadListeners = new CopyOnWriteArraySet();
    /**
     * A plain ArrayList, unlike the listener sets. loadResource appends to it, while
     * removePendingResourceLoads and the broadcast receiver remove entries by index from the end.
     */
    private static ArrayList<PendingResourceLoad> pendingResourceLoads = new ArrayList();
    /**
     * Set to true by ProductSyncResultReceiver on code 1. Nothing in this class resets it except
     * setProductSyncDone.
     */
    private static boolean productSyncDone = false;
    /**
     * Set to true on message download codes 20 and 22, and when startManifestSync cannot start the
     * service.
     */
    private static boolean noChanges = false;
    private static boolean ready = true;
    /**
     * Guards initialize so its registrations happen once per process.
     */
    private static boolean initialized = false;
    /**
     * Holds host intents under keys of the form prefix plus backend key. Because it is final and
     * static, getLaunchArguments always returns this same instance.
     */
    private static final Bundle launchArguments = new Bundle();
    /**
     * initialize registers this with SessionManager. It forwards login and logout to every login
     * listener, including the LoginStateListener that initialize adds.
     */
    private static SessionListener sessionListener = new SessionListener() {
        @Override
        public void onUserLoggedIn() {
            Iterator it = LibraryInternal.getLoginListeners().iterator();
            while (it.hasNext()) {
                ((TickeosLibraryLoginEventListener) it.next()).onUserLoggedIn();
            }
        }

        @Override
        public void onUserLoggedOut() {
            Iterator it = LibraryInternal.getLoginListeners().iterator();
            while (it.hasNext()) {
                ((TickeosLibraryLoginEventListener) it.next()).onUserLoggedOut();
            }
        }
    };

    /**
     * Returns the live set itself, raw typed. Callers cast each element, and anything they add is
     * notified like a normal registration.
     */
    public static CopyOnWriteArraySet getTicketSyncListeners() {
        return ticketSyncListeners;
    }

    /**
     * Removes every pending load whose key equals obj, scanning from the end so removals don't
     * skip entries. obj must not be null because obj.equals is called, and loads whose key is null
     * never match.
     */
    public static void removePendingResourceLoads(Object obj) {
        for (int i = pendingResourceLoads.size() - 1; i >= 0; i--) {
            if (obj.equals(((PendingResourceLoad) pendingResourceLoads.get(i)).getKey())) {
                pendingResourceLoads.remove(i);
            }
        }
    }

    /**
     * Sends no request. It reports an HTTP 401 status to the callback synchronously. The request
     * path is fetchCustomerDataFromServer.
     */
    public static void fetchCustomerData(CustomerDataRequestCallback callback) {
        rejectUnauthorized(callback);
    }

    public static CopyOnWriteArraySet getResourceListeners() {
        return resourceListeners;
    }

    public static CopyOnWriteArraySet getLoginListeners() {
        return loginListeners;
    }

    public static CopyOnWriteArraySet getProductSyncListeners() {
        return productSyncListeners;
    }

    public static CopyOnWriteArraySet getMessageListeners() {
        return messageListeners;
    }

    public static ArrayList getPendingResourceLoads() {
        return pendingResourceLoads;
    }

    public static CopyOnWriteArraySet getTicketDownloadListeners() {
        return ticketDownloadListeners;
    }

    public static boolean isProductSyncDone() {
        return productSyncDone;
    }

    /**
     * Returns the value it was given, so the call can be used inline.
     */
    public static boolean setProductSyncDone(boolean isProductSyncDone) {
        productSyncDone = isProductSyncDone;
        return isProductSyncDone;
    }

    public static boolean setNoChanges(boolean isNoChanges) {
        noChanges = isNoChanges;
        return isNoChanges;
    }

    /**
     * Fails fast when the backend key is null or unknown. Otherwise it stores the intent under
     * "...TICKETLIST." plus the key, so backend "a" gets its own entry and a later call for "a"
     * replaces the earlier intent.
     */
    public static void setTicketListIntent(Context context, String backendKey, Intent intent) {
        if (backendKey == null) {
            throw new IllegalArgumentException("backendKey == null");
        }
        Backend backend = BackendManager.getBackend(context, backendKey);
        if (backend == null) {
            throw new IllegalArgumentException(StringBuilders.join("Backend ", backendKey, " does not exist"));
        }
        launchArguments.putParcelable("de.rendavia.mticket.TickeosLibrary.TICKETLIST." + backendKey, intent);
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isNoChanges() {
        return noChanges;
    }

    /**
     * Shows the dialog and records a tracking event only when the context is a live Activity. A
     * null context, an application or service context, or a finishing activity gets neither.
     */
    public static void showErrorDialog(Context context, HttpResponseStatus httpStatus) {
        if (context != null && (context instanceof Activity) && !((Activity) context).isFinishing()) {
            ErrorDialogBuilder.buildErrorDialog(context, httpStatus).show();
            TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(context, httpStatus, null).toString());
        }
    }

    public static boolean removeTicketSyncListener(TickeosLibraryTicketSyncEventListener ticketSyncListener) {
        return ticketSyncListeners.remove(ticketSyncListener);
    }

    public static boolean removeTicketDownloadListener(TickeosLibraryTicketDownloadEventListener ticketDownloadListener) {
        return ticketDownloadListeners.remove(ticketDownloadListener);
    }

    public static boolean removeLoginListener(TickeosLibraryLoginEventListener loginListener) {
        return loginListeners.remove(loginListener);
    }

    public static boolean removeProductSyncListener(TickeosLibraryProductSyncEventListener syncListener) {
        return productSyncListeners.remove(syncListener);
    }

    /**
     * Does nothing after the first successful pass, and always works on the application context,
     * so no activity is retained by the managers it initializes.
     */
    public static void initialize(Context context) {
        if (!initialized) {
            Context appContext = context.getApplicationContext();
            TimeUtils.init(appContext);
            try {
                // Loading AsyncTask here forces its static setup on the thread that calls
                // initialize, before any task runs. A missing class is ignored.
                Class.forName("android.os.AsyncTask");
            } catch (ClassNotFoundException e) {
            }
            CookieSyncManager.createInstance(appContext);
            TrackerManager.init(appContext);
            SessionManager.addListener(sessionListener);
            BackendManager.init(appContext);
            CacheManager.init(appContext);
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(appContext);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ResourceService.ACTION_FINISHED);
            intentFilter.addAction(ResourceService.ACTION_FILE_LOADED);
            localBroadcastManager.registerReceiver(new ResourceBroadcastReceiver(), intentFilter);
            // The flag is set before widget setup and the login listener. A nested initialize call
            // from those steps returns at once, but if they throw, later calls will not retry
            // them.
            initialized = true;
            BaseAppWidgetProvider.init(appContext);
            // The listener is added after sessionListener is registered with SessionManager, so
            // logouts reach it.
            addLoginListener(new LoginStateListener(appContext));
        }
    }

    public static boolean removeMessageListener(MessageDownloadCallback messageDownloadCallback) {
        return messageListeners.remove(messageDownloadCallback);
    }

    public static boolean removePurchaseListener(TickeosLibraryPurchaseEventListener purchaseListener) {
        return purchaseListeners.remove(purchaseListener);
    }

    public static boolean removeResourceListener(ResourceListener resourceListener) {
        return resourceListeners.remove(resourceListener);
    }

    /**
     * Same checks as setTicketListIntent, with one more: a backend whose product list is disabled
     * makes the call throw SecurityException instead of storing the intent.
     */
    public static void setProductListIntent(Context context, String backendKey, Intent intent) {
        if (backendKey == null) {
            throw new IllegalArgumentException("backendKey == null");
        }
        Backend backend = BackendManager.getBackend(context, backendKey);
        if (backend == null) {
            throw new IllegalArgumentException(StringBuilders.join("Backend ", backendKey, " does not exist"));
        } else if (BackendManager.getBackend(context, backendKey).isShowProductListDisabled()) {
            throw new SecurityException("Product List Feature is enabled");
        } else {
            launchArguments.putParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCTLIST." + backendKey, intent);
        }
    }

    public static boolean removeExternalProductReceiver(@NonNull ExternalProductReceiver receiver) {
        // Returns false when no receiver was ever added, because the set does not exist yet.
        return externalProductReceivers != null && externalProductReceivers.remove(receiver);
    }

    /**
     * Always overwrites "origin" with "timetable" in the caller's bundle. Inside the library's
     * activity it navigates in place and returns 0. Otherwise it starts that activity for a result
     * with the bundle as an extra and returns 8425, so the caller can match it in
     * onActivityResult.
     */
    public static int openTickeos(Activity currentActivity, Bundle data, boolean backButtonEnabled) {
        data.putString("origin", "timetable");
        if (currentActivity instanceof TickeosActivity) {
            TickeosActivity tickeosActivity = (TickeosActivity) currentActivity;
            forwardToScreen(tickeosActivity, data, false);
            return 0;
        }
        Intent intent = new Intent(currentActivity, TickeosActivity.class);
        intent.putExtra("de.rendavia.mticket.TickeosLibrary.DATA", data);
        if (!backButtonEnabled) {
            intent.putExtra(TickeosActivity.NO_BACK_LISTENER_EXTRA, true);
        }
        currentActivity.startActivityForResult(intent, 8425);
        return 8425;
    }

    /**
     * With createTabRootFragment set, it first shows the tab's root screen, then the requested
     * action. Example: with no TAB_ENTER_ACTION, a backend with a dashboard and action
     * SHOW_PRODUCT_SCREEN, the dashboard is shown and then the product screen. If the action is
     * null and createTabRootFragment is false, nothing is shown.
     */
    public static void forwardToScreen(TickeosActivity activity, Bundle data, boolean createTabRootFragment) {
        TickeosLibrary.LibraryAction action = (TickeosLibrary.LibraryAction) data.getSerializable("de.rendavia.mticket.TickeosLibrary.ACTION");
        // Only read when createTabRootFragment is true, and it must then be non-null because
        // hasDashboard is called on it.
        Backend backend = BackendManager.getCurrentBackend();
        if (createTabRootFragment) {
            TickeosLibrary.LibraryAction tabEnterAction = (TickeosLibrary.LibraryAction) data.getSerializable("de.rendavia.mticket.TickeosLibrary.TAB_ENTER_ACTION");
            if (tabEnterAction == null || tabEnterAction == TickeosLibrary.LibraryAction.ENTER_TAB) {
                if (backend.hasDashboard()) {
                    tabEnterAction = TickeosLibrary.LibraryAction.SHOW_DASHBOARD;
                } else {
                    tabEnterAction = TickeosLibrary.LibraryAction.SHOW_TICKET_LIST_SCREEN;
                }
            }
            // Skipping the root screen when it equals the action stops the same screen from being
            // built twice in a row.
            if (tabEnterAction != action) {
                showFragment(activity, data, tabEnterAction);
            }
        }
        if (action != null) {
            showFragment(activity, data, action);
        }
    }

    /**
     * Each call pops the navigator back to its root before adding one screen. The screen is chosen
     * by the action and, for some actions, by backend features or keys in the bundle.
     */
    private static void showFragment(TickeosActivity activity, Bundle data, TickeosLibrary.LibraryAction action) {
        FragmentNavigator fragmentManager = activity.getEosFragmentManager();
        fragmentManager.popToRoot();
        switch (action) {
            // The order of preference is a web purchase page when the backend has a product list
            // path, then a favourites pager, then the plain product list.
            case SHOW_PRODCUT_LIST_SCREEN:
                if (BackendManager.getCurrentBackend().hasProductListPath()) {
                    fragmentManager.addFragment(new BrowserPurchaseFragment(BackendManager.getCurrentBackend().getProductListWebUrl(activity), activity.getString(R.string.headline_product)), data, true, "BrowserPurchaseFragment");
                    return;
                } else if (BackendManager.getCurrentBackend().hasProductFavourites()) {
                    fragmentManager.addFragment(new ProductListPagerFragment(), data, true, "ProductListPagerFragment");
                    return;
                } else {
                    fragmentManager.addFragment(new ProductListFragment(), data, true, "ProductListFragment");
                    return;
                }
            case SHOW_TICKET_LIST_SCREEN:
                fragmentManager.addFragment(new TicketListPagerFragment(), data, true, "TicketListPagerFragment");
                return;
            case SHOW_PRODUCT_SCREEN:
                // The branches are tried in this order: an external preconfiguration URL, a
                // favourite id, a cart price from origin "personal_topseller", a rebuy ticket
                // action, and otherwise the plain ProductFragment. The product read here is used
                // only by the first branch and may be null.
                TickeosLibraryProduct tlProduct = (TickeosLibraryProduct) data.getParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT");
                String url;
                if (BackendManager.getCurrentBackend().hasExternalPreconfigurationPath()) {
                    url = BackendManager.getCurrentBackend().getExternalPreconfigurationUrl(activity, tlProduct);
                    fragmentManager.addFragment(new BrowserPurchaseFragment(url, activity.getString(R.string.headline_product)), data, true, "BrowserPurchaseFragment");
                    return;
                } else if (data.containsKey(ProductFragment.favouriteIdKey)) {
                    Favorite favProduct = new FavoriteProductTable(DatabaseProvider.getInstance(activity)).getById(data.getLong(ProductFragment.favouriteIdKey));
                    // External favourites go through commitFragment with null arguments, so the
                    // data bundle does not reach that fragment. Only the ticket action set on it
                    // does.
                    if (favProduct.getProductIdentifier().isExternal()) {
                        ExternalProductFragment externalProductFragment = new ExternalProductFragment();
                        externalProductFragment.setTicketAction((SimpleTicketAction) favProduct.getTicketAction());
                        activity.getEosFragmentManager().commitFragment(externalProductFragment, null, 0, null, true, "ExternalProductFragment", -1);
                        return;
                    }
                    ProductActions.openProduct(ProductLookup.lookup(activity, favProduct.getProductIdentifier()), favProduct, null, activity, "");
                    return;
                } else if (data.containsKey("origin") && data.get("origin").equals("personal_topseller")) {
                    ExternalCartPrice cartPrice = (ExternalCartPrice) data.getParcelable(ProductFragment.cartProductKey);
                    ProductActions.openProduct(ProductLookup.lookup(activity, cartPrice.getProductIdentifier()), null, cartPrice, activity, "");
                    return;
                } else if (!data.containsKey(ProductFragment.ticketActionKey) || !data.get("origin").equals("rebuy_ticket")) {
                    fragmentManager.addFragment(new ProductFragment(), data, true, "ProductFragment");
                    return;
                } else {
                    TicketAction ticket = (TicketAction) data.getParcelable(ProductFragment.ticketActionKey);
                    // External actions are expected to be SimpleTicketAction and the others
                    // RebuyAction. Any other subtype fails its cast.
                    if (ticket.isExternal()) {
                        ExternalProductFragment externalProductFragment2 = new ExternalProductFragment();
                        externalProductFragment2.setTicketAction((SimpleTicketAction) ticket);
                        activity.getEosFragmentManager().commitFragment(externalProductFragment2, null, 0, null, true, "ExternalProductFragment", -1);
                        return;
                    } else {
                        ProductFragment productFragment = new ProductFragment();
                        productFragment.setTicketAction((RebuyAction) ticket);
                        fragmentManager.addFragment(productFragment, data, true, "ProductFragment");
                        return;
                    }
                }
            case SHOW_LOGIN_SCREEN:
                fragmentManager.addFragment(new TConnectLoginFragment(), data, true, "LoginFragment");
                return;
            case SHOW_PERSONAL_DATA_SCREEN:
                fragmentManager.addFragment(new CustomerDataFragment(), data, true, "CustomerDataFragment");
                return;
            case SHOW_CHANGE_LOGIN_CREDENTIALS_SCREEN:
                fragmentManager.addFragment(new PasswordChangeFragment(), data, true, "CustomerLoginCredentialsFragment");
                return;
            case SHOW_INFO_SCREEN:
                fragmentManager.addFragment(new InfoOptionFragment(), data, true, "InfoOptionFragment");
                return;
            case SHOW_REQUEST_RECEIPT:
                fragmentManager.addFragment(new ReceiptFragment(), data, true, "ReceiptFragment");
                return;
            case SHOW_SEASON_TICKET_MANAGEMENT_SCREEN:
                fragmentManager.addFragment(new SeasonTicketManagementFragment(), data, true, "SeasonTicketManagementFragment");
                return;
            case SHOW_TCONNECTBROWSER_SCREEN:
                // Only the first stored server is used. With none stored, an error is shown and no
                // fragment is added.
                List<TConnectServer> servers = new TConnectPeerQuery(activity, DatabaseProvider.getInstance(activity)).queryAll(null, true, null);
                if (servers.size() > 0) {
                    fragmentManager.addFragment(new TConnectBrowserFragment((TConnectServer) servers.get(0), activity.getString(R.string.headline_login)), data, true, "TConnectBrowserFragment");
                    return;
                } else {
                    String errorText = activity.getString(R.string.error_no_login_method_available);
                    // Both the dialog and the tracking event are skipped when the activity is
                    // already finishing.
                    if (!activity.isFinishing()) {
                        ErrorDialogBuilder.createBuilder(activity).setMessage(errorText).show();
                        TrackerManager.getTracker().trackErrorEvent("global", errorText.toString());
                    }
                    return;
                }
            case SHOW_DASHBOARD:
                fragmentManager.addFragment(new DashboardFragment(), data, true, "DashboardFragment");
                return;
            // An action with no branch here is logged and falls back to the ticket list.
            // forwardToScreen never passes null, which would throw at the switch.
            default:
                LogCat.e("TickeosLibraryInternal", "forwardToFragment: unknown action: " + action);
                fragmentManager.addFragment(new TicketListPagerFragment(), data, true, "TicketListPagerFragment");
                return;
        }
    }

    /**
     * A null context is ignored silently. Otherwise the task runs with the application context, so
     * it does not hold on to an activity.
     */
    public static void executeInvocation(Context context, Invocation invocation) {
        if (context != null) {
            new InvocationTask(context.getApplicationContext(), invocation).execute(new Void[0]);
        }
    }

    /**
     * The receiver runs on the main looper and uses context for dialogs unless silent is set. If
     * the service reports it did not start, noChanges is set and message listeners get
     * onMessageDownloadNoChanges synchronously, before this returns false.
     */
    public static boolean startManifestSync(Context context, boolean silent, boolean synchronous) {
        initialize(context);
        boolean started = ManifestSyncService.start(context, new ProductSyncResultReceiver(new Handler(Looper.getMainLooper()), context, silent), synchronous, ResourceHelper.getResourceValue(context.getResources(), "tickeos_locale").toString());
        if (!started) {
            noChanges = true;
            Iterator it = messageListeners.iterator();
            while (it.hasNext()) {
                ((MessageDownloadCallback) it.next()).onMessageDownloadNoChanges();
            }
        }
        return started;
    }

    /**
     * A null listener is rejected with false rather than added. The same holds for the download,
     * login, product sync and purchase setters, but not for addMessageListener or
     * addResourceListener.
     */
    public static boolean addTicketSyncListener(TickeosLibraryTicketSyncEventListener ticketSyncListener) {
        return ticketSyncListener != null && ticketSyncListeners.add(ticketSyncListener);
    }

    public static boolean addTicketDownloadListener(TickeosLibraryTicketDownloadEventListener ticketDownloadListener) {
        return ticketDownloadListener != null && ticketDownloadListeners.add(ticketDownloadListener);
    }

    public static boolean addLoginListener(TickeosLibraryLoginEventListener loginListener) {
        return loginListener != null && loginListeners.add(loginListener);
    }

    public static boolean addProductSyncListener(TickeosLibraryProductSyncEventListener listener) {
        return listener != null && productSyncListeners.add(listener);
    }

    public static boolean addMessageListener(MessageDownloadCallback messageListener) {
        return messageListeners.add(messageListener);
    }

    public static boolean addPurchaseListener(TickeosLibraryPurchaseEventListener purchaseListener) {
        return purchaseListener != null && purchaseListeners.add(purchaseListener);
    }

    public static boolean addResourceListener(ResourceListener resourceListener) {
        return resourceListeners.add(resourceListener);
    }

    /**
     * Calls each purchase listener in a snapshot of the set, on the caller's thread.
     */
    public static void notifyPurchaseFinished(boolean success, boolean cancelled) {
        Iterator it = purchaseListeners.iterator();
        while (it.hasNext()) {
            ((TickeosLibraryPurchaseEventListener) it.next()).onPurchaseFinished(success, cancelled);
        }
    }

    public static void notifyPurchaseInterrupted() {
        Iterator it = purchaseListeners.iterator();
        while (it.hasNext()) {
            ((TickeosLibraryPurchaseEventListener) it.next()).onPurchaseInterrupted();
        }
    }

    /**
     * Each call creates a new main-looper receiver that holds this context. With restartOnStop, a
     * stopped sync goes on to start ticket downloads.
     */
    public static boolean startTicketSync(Context context, boolean silent, boolean restartOnStop, boolean forcePipeline) {
        initialize(context);
        return TicketSyncService.start(context, new TicketSyncResultReceiver(new Handler(Looper.getMainLooper()), context, silent, restartOnStop), forcePipeline);
    }

    /**
     * Stops the ticket syncs and downloads when the shop's screen goes away; they start again
     * with the screen.
     */
    public static void stopSyncs(Context context) {
        TicketSyncService.stop(context);
        TicketDownloadService.stop(context);
    }

    /**
     * Downloads without an id list. startTicketDownloadFor passes explicit ids to the same
     * service.
     */
    public static boolean startTicketDownload(Context context) {
        initialize(context);
        return TicketDownloadService.start(context, new TicketDownloadResultReceiver(new Handler(Looper.getMainLooper())));
    }

    public static boolean startTicketDownloadFor(Context context, ArrayList<String> ids) {
        initialize(context);
        return TicketDownloadService.start(context, new TicketDownloadResultReceiver(new Handler(Looper.getMainLooper())), ids);
    }

    /**
     * callback.onDone runs immediately, before the request is built. A claim request is then sent
     * for the purchase id of ticketMeta. On success, the sync and download listeners get a
     * started, finished, stopped and all-downloads-finished sequence around storing the new metas,
     * deleting rows for the old purchase id and refreshing the product cache. The callback then
     * gets the server message.
     */
    public static void downloadTicketMeta(final Context context, BaseTicketMeta ticketMeta, @NonNull final TicketCallback callback) {
        callback.onDone();
        TicketRequestModel ticketRequestModel = new TicketRequestModel();
        ticketRequestModel.setPurchaseId(ticketMeta.getPurchaseId());
        TicketRequest ticketRequest = new TicketRequest(context, BackendManager.getCurrentBackend().getClaimTicketUrl(), ticketRequestModel);
        final BaseTicketMeta baseTicketMeta = ticketMeta;
        new RequestTask<Ticket>(new ErrorListener() {
            @Override
            public void onError(HttpResponseStatus status) {
                LogCat.w("TickeosLibraryInternal", "onErrorOccured status=" + status);
                // The server message is preferred over the exception message. If a status has
                // neither, the callback gets no result for this error.
                if (status.getServerMessage() != null) {
                    callback.onResult(null, status.getServerMessage());
                } else if (status.hasException()) {
                    callback.onResult(null, status.getExceptionMessage());
                }
            }
        }) {
            @Override
            public void onSuccess(Ticket result) {
                Ticket ticket = result;
                if (ticket.isSuccess()) {
                    Iterator it = LibraryInternal.getTicketSyncListeners().iterator();
                    while (it.hasNext()) {
                        ((TickeosLibraryTicketSyncEventListener) it.next()).onTicketMetaDownloadStarted(ticket.getTicketMetas().size());
                    }
                    TicketStorageHelper.storeTickets(context, ticket.getTicketMetas());
                    // The list holds only the meta passed in, so exactly one purchase id is
                    // deleted from both tables.
                    ArrayList metas = CollectionUtils.toList(new BaseTicketMeta[]{baseTicketMeta});
                    ArrayList<String> purchaseIds = new ArrayList<>(metas.size());
                    for (BaseTicketMeta meta : (ArrayList<BaseTicketMeta>) metas) {
                        purchaseIds.add(meta.getPurchaseId());
                    }
                    new TicketMetaPeer(DatabaseProvider.getInstance(context)).deleteByPurchaseIds(purchaseIds);
                    new TicketPeer(DatabaseProvider.getInstance(context)).deleteByPurchaseIds(purchaseIds);
                    TicketStorageHelper.refreshProductCache(context);
                    it = LibraryInternal.getTicketSyncListeners().iterator();
                    while (it.hasNext()) {
                        TickeosLibraryTicketSyncEventListener listener = (TickeosLibraryTicketSyncEventListener) it.next();
                        // Listeners receive the purchase ids from the server response, which can
                        // differ from the single id that was deleted.
                        listener.onTicketMetaDownloadFinished(ticket.getPurchaseIds());
                        listener.onTicketMetaDownloadStopped();
                    }
                    it = LibraryInternal.getTicketDownloadListeners().iterator();
                    while (it.hasNext()) {
                        ((TickeosLibraryTicketDownloadEventListener) it.next()).onAllTicketDownloadsFinished();
                    }
                    callback.onResult(ticket.getMessage(), null);
                } else if (ticket.hasError()) {
                    callback.onResult(null, ticket.getMessage());
                } else {
                    // A response with neither success nor error still gives the callback a generic
                    // error text.
                    callback.onResult(null, context.getString(R.string.error_unknown_error_occured));
                }
            }
        }.execute(ticketRequest);
    }

    /**
     * While the resource service is working, it queues a one-shot load under key that waits for a
     * resource whose identifier equals resourceKey. Otherwise it reads the stored file at once.
     * Both paths cast target to IconDisplayField and hand it an open stream, or null when no file
     * exists, so target becomes responsible for closing it.
     */
    public static void loadResource(Context context, final Object key, @NonNull final String resourceKey, @NonNull final ResourceTarget target) {
        if (resourceKey == null) {
            throw new NullPointerException("key == null");
        } else if (ResourceService.isWorking()) {
            pendingResourceLoads.add(new PendingResourceLoad() {
                @Override
                public boolean isOneShot() {
                    return true;
                }

                @Override
                public boolean matches(ResourceItem resourceItem) {
                    return resourceKey.equals(resourceItem.getIdentifier());
                }

                @Override
                public Object getKey() {
                    return key;
                }

                @Override
                public void onFileLoaded(Context context, ResourceItem resourceItem, File file) {
                    FileInputStream is;
                    try {
                        is = file == null ? null : new FileInputStream(file);
                    } catch (FileNotFoundException ex) {
                        is = null;
                    }
                    ((IconDisplayField) target).setIconStream(resourceKey, is);
                }
            });
        } else {
            ((IconDisplayField) target).setIconStream(resourceKey, openResourceStream(context, resourceKey));
        }
    }

    /**
     * A null key returns null here, whereas openResourceStream throws. The result is also null
     * when nothing is stored or the stream cannot be decoded, and the stream is closed before
     * returning.
     */
    public static Drawable loadDrawable(Context context, String resourceKey) {
        Drawable drawable = null;
        if (resourceKey == null) {
            return null;
        }
        InputStream stream = openResourceStream(context, resourceKey);
        if (stream != null) {
            drawable = Drawable.createFromStream(stream, null);
            try {
                stream.close();
            } catch (IOException ex) {
                LogCat.e("TickeosLibraryInternal", StringBuilders.newStringBuilder("IOException: ").append(ex.getMessage()).toString());
            }
        }
        return drawable;
    }

    /**
     * Looks up the first row for this identifier in the current backend, turns its hash into a
     * file path under the resource directory, and opens it. Returns null when there is no row or
     * the file is missing, and the caller must close any stream returned.
     */
    public static InputStream openResourceStream(Context context, String resourceKey) {
        if (resourceKey == null) {
            throw new NullPointerException("key == null");
        }
        BasePeer<ResourceItem> peer = new ResourcePeer(context, DatabaseProvider.getInstance(context), BackendManager.getCurrentBackend().getIdentifier());
        SQLiteDatabase db = peer.getDatabaseProvider().getWritableDatabase();
        String[] params = new String[]{resourceKey, BackendManager.getCurrentBackend().getIdentifier()};
        FileInputStream fis = null;
        Cursor cursor = null;
        String path;
        try {
            cursor = db.query("resource", new String[]{"hash"}, "identifier = ? AND backend = ?", params, null, null, null, null);
            if (cursor.moveToFirst()) {
                String hash = cursor.getString(0);
                path = FileUtils.getPathForSha1(ResourcePeer.getTickPath(peer.getContext()), hash);
            } else {
                path = null;
            }
        } finally {
            // The cursor is closed even when the query or the path lookup throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (path != null) {
            try {
                fis = new FileInputStream(new File(path));
            } catch (FileNotFoundException ex) {
                LogCat.stackTrace("ResourcePeer", "openResourceByKey", ex);
            }
        }
        return fis;
    }

    /**
     * Stores the intent only when the backend offers the external station interface. Otherwise it
     * throws SecurityException, just as an unknown backend throws IllegalArgumentException.
     */
    public static void setLocationPickerIntent(Context context, String backendKey, Intent intent) {
        if (backendKey == null) {
            throw new IllegalArgumentException("backendKey == null");
        }
        Backend backend = BackendManager.getBackend(context, backendKey);
        if (backend == null) {
            throw new IllegalArgumentException(StringBuilders.join("Backend ", backendKey, " does not exist"));
        } else if (BackendManager.getBackend(context, backendKey).hasExternalStationInterface()) {
            launchArguments.putParcelable("de.rendavia.mticket.TickeosLibrary.LOCATIONPICKER." + backendKey, intent);
        } else {
            throw new SecurityException("Feature is disabled");
        }
    }

    /**
     * Unlike the other setters, a disabled feature is not an exception here. The method returns
     * false and stores nothing, and it returns true once the intent is stored for either journey
     * planner entry point.
     */
    public static boolean setJourneyPlannerIntent(Context context, String backendKey, Intent intent) {
        if (backendKey == null) {
            throw new IllegalArgumentException("backendKey == null");
        }
        Backend backend = BackendManager.getBackend(context, backendKey);
        if (backend == null) {
            throw new IllegalArgumentException(StringBuilders.join("Backend ", backendKey, " does not exist"));
        } else if (BackendManager.getBackend(context, backendKey).hasJumpToJourneyPlannerOnPurchaseList() || BackendManager.getBackend(context, backendKey).hasJumpToJourneyPlannerOnDashboard()) {
            launchArguments.putParcelable("de.rendavia.mticket.TickeosLibrary.JOURNEYPLANNER." + backendKey, intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads with the current backend's identifier, so an intent set for a different backend key is
     * not returned. The result is null when none was stored.
     */
    public static Intent getJourneyPlannerIntent() {
        return getIntentForKey(StringBuilders.newStringBuilder("de.rendavia.mticket.TickeosLibrary.JOURNEYPLANNER.").append(BackendManager.getCurrentBackend().getIdentifier()).toString());
    }

    public static Bundle getLaunchArguments() {
        return launchArguments;
    }

    /**
     * key must be the full key, prefix plus backend key, as the setters build it.
     */
    public static Intent getIntentForKey(String key) {
        return (Intent) launchArguments.getParcelable(key);
    }

    /**
     * Copies only keys the launch bundle does not have yet, so an intent the host set directly
     * wins over one arriving in bundle. Example: if TICKETLIST.a already exists, the incoming
     * TICKETLIST.a is dropped, while a new LOCATIONPICKER.a is added.
     */
    public static void mergeLaunchArguments(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (!launchArguments.containsKey(key)) {
                launchArguments.putParcelable(key, bundle.getParcelable(key));
            }
        }
    }

    /**
     * Creates the set on first use. Duplicate receivers return false.
     */
    public static boolean addExternalProductReceiver(@NonNull ExternalProductReceiver receiver) {
        if (externalProductReceivers == null) {
            externalProductReceivers = new CopyOnWriteArraySet();
        }
        return externalProductReceivers.add(receiver);
    }

    /**
     * With nothing added yet, it returns a new empty set that is not stored, so adding to it
     * registers nothing.
     */
    public static Set<ExternalProductReceiver> getExternalProductReceivers() {
        if (externalProductReceivers == null) {
            return new CopyOnWriteArraySet();
        }
        return externalProductReceivers;
    }

    /**
     * Sends the request only while a session is logged in, and reports 401 synchronously
     * otherwise. Errors go through two separate forwarder instances wrapping the same callback,
     * while success calls the callback directly.
     */
    public static void fetchCustomerDataFromServer(Context context, final CustomerDataRequestCallback callback) {
        if (SessionManager.isLoggedIn(context)) {
            CustomerDataRequest customerDataRequest = new CustomerDataRequest(context);
            CustomerDataCallbackForwarder customerDataCallbackForwarder = new CustomerDataCallbackForwarder(callback);
            new RequestTask<Customer>(customerDataCallbackForwarder, new CustomerDataCallbackForwarder(callback)) {
                @Override
                public void onSuccess(Customer result) {
                    callback.onSuccess(result);
                }
            }.execute(customerDataRequest);
            return;
        }
        callback.onError(new HttpResponseStatus(401));
    }

    private static void rejectUnauthorized(CustomerDataRequestCallback callback) {
        callback.onError(new HttpResponseStatus(401));
    }

    /**
     * Copies the intent so the backend extra is not written into the intent kept in
     * launchArguments. Returns false for a null intent, or when starting the activity throws
     * ActivityNotFoundException or NullPointerException.
     */
    public static boolean startActivityIntent(TickeosActivity activity, Intent activityIntent) {
        if (activityIntent == null) {
            return false;
        }
        Intent intent = new Intent(activityIntent);
        intent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendManager.getCurrentBackend().getIdentifier());
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | NullPointerException e) {
            LogCat.stackTrace("TickeosLibraryInternal", e);
            return false;
        }
    }
}
