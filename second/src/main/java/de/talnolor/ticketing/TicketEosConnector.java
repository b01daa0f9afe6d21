package de.talnolor.ticketing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talnolor.data.TariffProductData;

import app.common.ticketing.AccessTokenCallback;
import app.common.ticketing.CustomerDataCallback;
import app.common.ticketing.DeleteStorageCallback;
import app.common.ticketing.ProductReceiver;
import app.common.ticketing.ReadStorageCallback;
import app.common.ticketing.TicketingTracker;
import app.common.ticketing.WriteStorageCallback;

import java.util.List;

/**
 * {@link TicketEosConnector} is a simple interface to be used by applications to use the <em>EOS</em> feature.
 */
public abstract class TicketEosConnector {

    /**
     * Initializes the {@link TicketEosConnector}.
     *
     * @param context the {@link Context}
     * @param backend the backend to be used
     * @param url the url of the backend, only used together with the token
     * @param token the token of the backend, only used together with the url
     * @param enableLocationPicker whether a location picker should be provided
     */
    public abstract void initialize(@NonNull Context context, @Nullable String backend, @Nullable String url, @Nullable String token, boolean enableLocationPicker);

    /**
     * Sets the {@link TicketingTracker} to be used for analytics etc.
     *
     * @param context the {@link Context}
     * @param tracker the {@link TicketingTracker} to be used
     * @param trackingName the name of the analytics tracking
     */
    public abstract void initTracking(@NonNull Context context, TicketingTracker tracker, @Nullable String trackingName);

    /**
     * Checks if the given ticket is available and can be purchased.
     *
     * @param context the {@link Context}
     * @param ticket the {@link TariffProductData} to be checked
     * @return whether the given ticket is available or not
     */
    public abstract boolean isTicketAvailable(@NonNull Context context, @NonNull TariffProductData ticket);

    /**
     * Shows the product represented by the passed {@link TariffProductData} to be purchased.
     *
     * @param activity the {@link Activity}
     * @param tariffProductData {@link TariffProductData} to be purchased
     */
    public abstract void showProduct(@NonNull Activity activity, @NonNull TariffProductData tariffProductData);

    /**
     * Shows the bought product represented by the passed id of the effective ticket.
     *
     * @param context the {@link Context}
     * @param productId id of the effective ticket to be shown
     */
    public abstract void showPurchasedTicket(@NonNull Context context, @NonNull String productId);

    /**
     * Method to show a product list screen based on the given category id.
     *
     * @param showHeaderBar bool defining whether the top bar should be visible
     * @param type type of the category the screen should show
     * @param identifier id of the category the screen should show
     */
    public void showProductListScreenByCategoryId(@NonNull Activity activity, boolean showHeaderBar, String type, String identifier) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * Returns a currently logged in user
     *
     * @param context the {@link Context}
     * @return currently logged in user or {@code null}
     */
    @Nullable
    public String getCurrentUser(@NonNull Context context) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
        return null;
    }

    /**
     * Like the other no-op defaults, a registered listener is silently dropped and never called
     * unless a subclass overrides this.
     */
    public void addLoginEventListener(@NonNull EosLoginEventListener listener) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    public void addPurchaseEventListener(@NonNull EosPurchaseEventListener listener) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * The base class keeps no listener list, so removal here has nothing to undo.
     */
    public void removeLoginEventListener(@NonNull EosLoginEventListener listener) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * Whether a user is logged in to the ticket shop.
     */
    public boolean isUserLoggedIn(@NonNull Context context) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
        return false;
    }

    /**
     * Returns a {@link List} containing the ids of all currently valid tickets.
     *
     * @param context the {@link Context}
     * @return {@link List} containing the ids of all currently valid tickets
     */
    public abstract List<String> getValidTicketsList(@NonNull Context context);

    /**
     * Shows the settings screen.
     * @param showHeaderBar bool defining whether the top bar should be visible
     */
    public abstract void showSettingsScreen(Activity activity, boolean showHeaderBar);

    /**
     * Saves a value into the customer storage.
     * @param storageName Name of given storage in which the key should reside
     * @param storageKey Name for the key value pair to identify within the storage
     * @param storageValue Value which should be stored
     * @param callback Callback to be notified about the result. Needs to implement {@link WriteStorageCallback}.
     */
    public void saveIntoCustomerStorage(@NonNull Context context, @NonNull String storageName,
                                        @NonNull String storageKey, @NonNull String storageValue,
                                        @NonNull WriteStorageCallback callback) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * The default never invokes the callback; callers waiting on it will wait forever unless the
     * connector overrides this.
     */
    public void getFromCustomerStorage(@NonNull Context context, @NonNull String storageName, @NonNull String storageKey,
                                       @NonNull ReadStorageCallback callback) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * As with reading, the default neither deletes nor notifies the callback.
     */
    public void deleteFromCustomerStorage(@NonNull Context context, @NonNull String storageName, @NonNull String storageKey,
                                          @NonNull DeleteStorageCallback callback) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * The default never calls back, so no customer data arrives without an override.
     */
    public void getCustomerData(@NonNull Context context, @NonNull CustomerDataCallback callback) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * Add listener for external products
     * @param productReceiver Implementation of the {@link ProductReceiver} interface
     */
    public void addExternalProductReceiver(@NonNull ProductReceiver productReceiver) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * Remove listener for external products
     * @param productReceiver Implementation of the {@link ProductReceiver} interface that should be removed
     */
    public void removeExternalProductReceiver(@NonNull ProductReceiver productReceiver) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * Display login screen
     * @param showHeaderBar bool defining whether the top bar should be visible
     */
    public void showLoginScreen(@NonNull Activity activity, boolean showHeaderBar) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * Display personal data screen
     * @param showHeaderBar bool defining whether the top bar should be visible
     */
    public void showPersonalDataScreen(@NonNull Activity activity, boolean showHeaderBar) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * Requests an access token for a desired app Id
     * @param appId app id
     * @param accessTokenCallback Callback for the access token. Needs to implement {@link AccessTokenCallback}
     */
    public void requestAccessToken(@NonNull Context context, @NonNull String appId, @NonNull AccessTokenCallback accessTokenCallback) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
    }

    /**
     * Displays ticket list screen
     * @param showHeaderBar bool defining whether the top bar should be visible
     */
    public void showTicketListScreen(Activity activity, boolean showHeaderBar) {
        // Default implementation decides to not to show a ticket list. Needs to be overridden by connector implementations.
    }

    /**
     * Can be overridden by an implementation if needed.
     * @return Request code of the implementation used for this {@link TicketEosConnector}
     */
    public int getRequestCode() {
        // Zero means no dedicated request code; overriding connectors return their own value for
        // matching activity results.
        return 0;
    }

    /**
     * Can be overridden by an implementation if needed in relation with {@link #getRequestCode}.
     * @return Result code to indicate that the back press happened inside the ticketing library
     */
    public int getBackPressResultCode() {
        // RESULT_CANCELED by default, so a back press inside the library looks like an ordinary
        // cancel unless overridden.
        return Activity.RESULT_CANCELED;
    }

    /**
     * Shows a ticket list screen.
     *
     * @param activity the {@link Activity}
     * @param screenId one of {@link #TICKETS_ALL} etc.
     */
    public abstract void showTicketsScreen(@NonNull Activity activity, int screenId);

    /**
     * Checks whether the backend can be selected by the user.
     *
     * @param context the {@link Context}
     * @return if the backend is selectable by the user
     */
    public boolean hasFeatureBackendSelectableByUser(@NonNull Context context) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
        return false;
    }

    /**
     * False by default, meaning no backend must be picked before use.
     */
    public boolean isBackendSelectionRequired(@NonNull Context context) {
        return false;
    }

    /**
     * Null by default, meaning no backend has been chosen.
     */
    @Nullable
    public String getSelectedBackend(@NonNull Context context) {
        // Default implementation does nothing. Needs to be overridden by connector implementations.
        return null;
    }

    /**
     * Shows a backend selection dialog that lists all available backends.
     *
     * @param context the {@link Context}
     * @param closeable if the dialog should have a dismiss button
     * @param onDismissListener listener for dismissing of the dialog
     * @return true if the dialog opens and false if there is no backend available
     */
    public abstract boolean showBackendSelectionDialog(@NonNull Context context, boolean closeable, @Nullable DialogInterface.OnDismissListener onDismissListener);


    /**
     * Screen id of the ticket shop.
     */
    public static final int TICKETS_ALL = 0;

    /**
     * Screen id of the purchased tickets.
     */
    public static final int TICKETS_PURCHASED = 1;

    /**
     * Screen id of the ticket suggestions.
     */
    public static final int TICKETS_SUGGESTIONS = 2;

    /**
     * Screen id of the favorite tickets.
     */
    public static final int TICKETS_FAVORITES = 3;

    /**
     * Screen id of the ticket purchase.
     */
    public static final int TICKETS_BUY = 4;

    /**
     * Screen id of the dashboard.
     */
    public static final int TICKETS_DASHBOARD = 5;

}
