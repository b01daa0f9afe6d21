/*
 * A static front door for the host app to the ticket shop, backed by BackendManager,
 * LibraryInternal, SessionManager, StorageRepository and TrackerManager. Several entry points call
 * LibraryInternal.initialize before they work: updateBackend, getTickets, showTicket and every
 * screen opener through open. Each screen opener builds its start data with a TickeosIntentBuilder
 * and returns the int from LibraryInternal.openTickeos. The drawer and tab bar handlers are
 * process-wide static state that the shop's screens read through the getters.
 */
package de.rendavia.mticket;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.exception.TicketNotFoundException;
import de.rendavia.mticket.fragment.ticketlist.TicketListTabId;
import de.rendavia.mticket.peer.storage.SaveStorageCallback;
import de.rendavia.mticket.helper.BackendChangeNotifier;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.product.category_tree.app_models.ProductCategory;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.model.storage.StorageValidatorException;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.storage.DeleteStorageCallback;
import de.rendavia.mticket.peer.storage.GetStorageCallback;
import de.rendavia.mticket.peer.storage.StorageRepository;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import de.rendavia.mticket.session.SessionManager;
import de.rendavia.mticket.ticket.TickeosTicketActivity;
import de.rendavia.mticket.tracking.AbstractShopTracker;
import de.rendavia.mticket.tracking.TrackerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * What the host app calls of the ticket shop: register and choose the shop's backend, sync products
 * and tickets, open the shop's screens (product list, a product, tickets, login, personal data,
 * info), show a ticket, the customer's state and stored values, and listeners for logins,
 * purchases and ticket downloads. The work is LibraryInternal's.
 */
public final class TickeosLibrary {

    /**
     * The screens the shop opens with (TickeosActivity's data "de.rendavia.mticket.TickeosLibrary.ACTION").
     */
    public enum LibraryAction {
        ENTER_TAB,
        SHOW_DASHBOARD,
        SHOW_TICKET_LIST_SCREEN,
        SHOW_PRODCUT_LIST_SCREEN,
        SHOW_PRODUCT_SCREEN,
        SHOW_LOGIN_SCREEN,
        SHOW_PERSONAL_DATA_SCREEN,
        SHOW_CHANGE_LOGIN_CREDENTIALS_SCREEN,
        SHOW_INFO_SCREEN,
        SHOW_REQUEST_RECEIPT,
        SHOW_SEASON_TICKET_MANAGEMENT_SCREEN,
        SHOW_TCONNECTBROWSER_SCREEN
    }

    /**
     * Static, so one handler serves the whole process. It stays null until
     * setNavigationDrawerHandler is called, and a later call replaces the earlier handler.
     */
    private static TickeosLibraryNavigationDrawerHandler navigationDrawerHandler;
    private static TickeosLibraryTabBarHandler tabBarHandler;

    /**
     * The class is only used through its static members, so nothing may create an instance.
     */
    private TickeosLibrary() {
    }

    /* ---------- backends ---------- */

    public static void updateBackend(Context context, String identifier, String clientName, String applicationKey) {
        // The library is initialized first, so that it is set up before the backend registry is
        // written.
        LibraryInternal.initialize(context);
        BackendManager.updateBackend(context, identifier, clientName, applicationKey);
    }

    /**
     * Makes the backend the one in use; the screens are told when it changes.
     */
    public static void setBackend(Context context, String identifier) {
        // The backend in use is read before it is replaced, because the check below compares it
        // with the new one.
        Backend old = BackendManager.getBackend();
        BackendManager.setBackend(context, identifier);
        // Listeners are told only about a real switch. Nothing is sent when no backend was set
        // before (old is null) or when the same identifier is chosen again.
        if (old != null && !old.getIdentifier().equals(identifier)) {
            BackendChangeNotifier.notifyBackendChanged(old.getIdentifier(), identifier);
        }
    }

    /**
     * Customers choose the backend themselves when the app registered more than one.
     */
    public static boolean hasFeatureBackendSelectableByUser() {
        // For example, one registered backend gives false and two give true.
        return BackendManager.getBackends().size() > 1;
    }

    public static boolean isBackendSelectionRequired(Activity activity) {
        // True only when the customer has a choice and has not made one yet, so a single-backend
        // app never asks.
        return hasFeatureBackendSelectableByUser() && !BackendManager.isBackendChosen(activity);
    }

    /**
     * A dialog listing the backends; choosing one makes it the one in use.
     */
    public static AlertDialog getBackendSelectionDialog(final Context context, boolean cancelable) {
        final List<Backend> backends = BackendManager.getBackends();
        CharSequence[] names = new CharSequence[backends.size()];
        // If the backend in use is not among the list, -1 leaves every item unchecked.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = backends.get(i).getDisplayName();
            // The check compares references, so only the very instance BackendManager returns is
            // checked.
            if (backends.get(i) == BackendManager.getBackend()) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(context).setTitle(R.string.tickeos_backend_selection_title).setCancelable(cancelable)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index refers to the same captured list the names came from. Going
                        // through setBackend means screens hear about the change.
                        setBackend(context, backends.get(which).getIdentifier());
                        dialog.dismiss();
                    }
                }).create();
    }

    public static void setExternalTrackerForBackend(Context context, String backendIdentifier, AbstractShopTracker tracker) {
        // The tracker registry is initialized before getInstance is asked for it.
        TrackerManager.init(context);
        TrackerManager.getInstance().registerTracker(backendIdentifier, tracker);
    }

    public static void setLocationPickerIntent(String backendIdentifier, Intent intent) {
        LibraryInternal.setLocationPickerIntent(null, backendIdentifier, intent);
    }

    public static boolean setJourneyPlannerIntent(String backendIdentifier, Intent intent) {
        // Returns LibraryInternal's own result unchanged.
        return LibraryInternal.setJourneyPlannerIntent(null, backendIdentifier, intent);
    }

    public static void setNavigationDrawerHandler(TickeosLibraryNavigationDrawerHandler handler) {
        navigationDrawerHandler = handler;
    }

    public static TickeosLibraryNavigationDrawerHandler getNavigationDrawerHandler() {
        return navigationDrawerHandler;
    }

    public static void setTabBarHandler(TickeosLibraryTabBarHandler handler) {
        tabBarHandler = handler;
    }

    public static TickeosLibraryTabBarHandler getTabBarHandler() {
        return tabBarHandler;
    }

    /* ---------- syncs ---------- */

    /**
     * Syncs the product catalogue and the shop's messages; false when a sync runs already.
     */
    public static boolean syncProducts(Context context, boolean silent) {
        // Returns false when a sync already runs, so the request is not queued.
        return LibraryInternal.startManifestSync(context, silent, false);
    }

    /**
     * Syncs the tickets and downloads the templates of new ones; false when a sync runs already.
     */
    public static boolean syncTickets(Context context, boolean silent) {
        return LibraryInternal.startTicketSync(context, silent, false, false);
    }

    public static boolean downloadTicketTemplates(Context context) {
        return LibraryInternal.startTicketDownload(context);
    }

    /* ---------- customer and tickets ---------- */

    public static boolean isUserLoggedIn(Context context) {
        return SessionManager.isLoggedIn(context);
    }

    /**
     * The customer's user name; null when nobody is logged in.
     */
    public static String getUsername(Context context) {
        // The session is checked first, so a logged-out customer never reaches the username
        // lookup.
        if (!SessionManager.isLoggedIn(context)) {
            return null;
        }
        try {
            return SessionManager.getUsername(context);
        } catch (NoUsernameException e) {
            return null;
        }
    }

    /**
     * Same result as getUsername.
     */
    public static String getCurrentUser(Context context) {
        return getUsername(context);
    }

    /**
     * The tickets on this device (of the backend in use), newest first.
     */
    public static List<BaseTicketMeta> getTickets(Context context) {
        // Initialization comes before the database is opened through DatabaseProvider.
        LibraryInternal.initialize(context);
        return new TicketMetaPeer(DatabaseProvider.getInstance(context)).getTicketMetas();
    }

    /**
     * Whether the shop sells the product (its catalogue holds it).
     */
    public static boolean purchaseableProduct(Context context, TickeosLibraryProduct product) {
        // A null product gives false without building a resolver.
        return product != null && new TickeosLibraryProductResolver(context, product).isLocalProduct();
    }

    public static void getFromCustomerStorage(Context context, String storageName, GetStorageCallback<Storage> callback) {
        new StorageRepository().getStorage(storageName, callback, context);
    }

    /**
     * @throws StorageValidatorException when the item has no key to be stored under
     */
    public static void saveIntoCustomerStorage(Context context, String storageName, String key, String value, SaveStorageCallback<StorageItem> callback) throws StorageValidatorException {
        // Keys are checked before any storage work. Both null and "" throw, while a null value is
        // passed on.
        if (key == null || key.isEmpty()) {
            throw new StorageValidatorException("storage item without a key in " + storageName);
        }
        new StorageRepository().saveStorageItem(storageName, new StorageItem(key, value, null), callback, context);
    }

    public static void deleteFromCustomerStorage(Context context, String storageName, String key, DeleteStorageCallback callback) {
        // The item to delete is named by its key alone; its value is null.
        new StorageRepository().deleteStorageItem(storageName, new StorageItem(key, null, null), callback, context);
    }

    /* ---------- listeners ---------- */

    public static boolean addLoginEventListener(TickeosLibraryLoginEventListener listener) {
        // Returns the boolean LibraryInternal reports for the registration.
        return LibraryInternal.addLoginListener(listener);
    }

    public static boolean removeLoginEventListener(TickeosLibraryLoginEventListener listener) {
        return LibraryInternal.removeLoginListener(listener);
    }

    public static boolean addPurchaseEventListener(TickeosLibraryPurchaseEventListener listener) {
        return LibraryInternal.addPurchaseListener(listener);
    }

    public static boolean removePurchaseEventListener(TickeosLibraryPurchaseEventListener listener) {
        return LibraryInternal.removePurchaseListener(listener);
    }

    public static boolean addTicketDownloadEventListener(TickeosLibraryTicketDownloadEventListener listener) {
        return LibraryInternal.addTicketDownloadListener(listener);
    }

    public static boolean removeTicketDownloadEventListener(TickeosLibraryTicketDownloadEventListener listener) {
        return LibraryInternal.removeTicketDownloadListener(listener);
    }

    public static boolean addTicketSyncEventListener(TickeosLibraryTicketSyncEventListener listener) {
        return LibraryInternal.addTicketSyncListener(listener);
    }

    public static boolean addProductSyncEventListener(TickeosLibraryProductSyncEventListener listener) {
        return LibraryInternal.addProductSyncListener(listener);
    }

    /* ---------- screens ---------- */

    private static int open(Activity activity, TickeosIntentBuilder builder, boolean backButtonEnabled) {
        // Every screen opener comes through here, so the library is initialized before the shop
        // opens.
        LibraryInternal.initialize(activity);
        return LibraryInternal.openTickeos(activity, builder.createData(), backButtonEnabled);
    }

    public static int showDefaultRootScreen(Activity activity) {
        // Opens with no particular screen and always with the back button enabled.
        return open(activity, new TickeosIntentBuilder().justEnterTab(), true);
    }

    public static int showDashboard(Activity activity) {
        return open(activity, new TickeosIntentBuilder().showDashboard(), true);
    }

    public static int showTicketListScreen(Activity activity) {
        return open(activity, new TickeosIntentBuilder().showTicketList(), true);
    }

    /**
     * The ticket list on one of its tabs (valid, credit, history).
     */
    public static int showTicketListScreen(Activity activity, TicketListTabId tab) {
        return open(activity, new TickeosIntentBuilder().showTicketsTab(tab), true);
    }

    public static int showProductListScreen(Activity activity, boolean backButtonEnabled) {
        return open(activity, new TickeosIntentBuilder().showProductList(), backButtonEnabled);
    }

    public static int showProductListScreenByCategoryId(Activity activity, boolean backButtonEnabled, TICKeosCategoryIdentifier category) {
        // Only the category's identifier is used. Its type and the other ProductCategory fields
        // stay null.
        return open(activity, new TickeosIntentBuilder().showProductCategory(
                new ProductCategory(category.getIdentifier(), null, null, null)), backButtonEnabled);
    }

    public static int showProduct(Activity activity, TickeosLibraryProduct product, boolean backButtonEnabled) {
        return open(activity, new TickeosIntentBuilder().showProductWebView(product), backButtonEnabled);
    }

    public static int showLoginScreen(Activity activity, boolean backButtonEnabled) {
        return open(activity, new TickeosIntentBuilder().showLogin(), backButtonEnabled);
    }

    public static int showInfoScreen(Activity activity, boolean backButtonEnabled) {
        return open(activity, new TickeosIntentBuilder().showInfo(), backButtonEnabled);
    }

    public static int showPersonalData(Activity activity, boolean backButtonEnabled) {
        return open(activity, new TickeosIntentBuilder().showPersonalData(), backButtonEnabled);
    }

    /**
     * Opens the ticket screen for the purchase; the ticket must be on this device with its template.
     */
    public static void showTicket(Context context, String purchaseId) throws TicketNotFoundException {
        LibraryInternal.initialize(context);
        // The ticket is looked up by purchase id in the local database.
        BaseTicketMeta meta = new TicketMetaPeer(DatabaseProvider.getInstance(context)).getTicketMeta(purchaseId);
        // A missing ticket and a ticket without its template both throw, so the ticket screen
        // never starts without something to show.
        if (meta == null || !meta.hasTemplate()) {
            throw new TicketNotFoundException(purchaseId);
        }
        Intent intent = new Intent(context, TickeosTicketActivity.class);
        // TickeosTicketActivity gets the purchase id under the extra "ticket".
        intent.putExtra("ticket", purchaseId);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The dialog for a ticket whose download failed: it offers to download it again.
     */
    public static AlertDialog.Builder buildDownloadFailedTicketDialog(final Context context, final BaseTicketMeta meta) {
        // The builder is returned unshown, and the caller adds to it and shows it. Retry is the
        // only button set here.
        return ErrorDialogBuilder.createBuilder(context).setMessage(R.string.error_ticket_downlaod_failed)
                .setPositiveButton(R.string.tickeos_btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download call takes a list, so this one purchase id is wrapped in a
                        // list of its own.
                        ArrayList<String> ids = new ArrayList<>();
                        ids.add(meta.getPurchaseId());
                        LibraryInternal.startTicketDownloadFor(context, ids);
                    }
                });
    }
}
