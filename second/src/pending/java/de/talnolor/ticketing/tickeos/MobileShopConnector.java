/*
 * Implements the ticket connector by forwarding each call to the static TickeosLibrary API,
 * wrapping app-side types such as listeners, the tracker, tariff products and category ids into
 * the library's own types. initialize points the library at a backend, updating its URL and token
 * when both are given, starts product and ticket sync, and registers the location picker and
 * journey planner intents. Most screen-opening methods call the library and then
 * disableTransitionAnimation on the caller, so the new screen appears without the standard
 * animation. Only tariff products that require the EOS library become a ShopProduct; any other
 * product is reported as unavailable, and showProduct does nothing for it.
 */
package de.talnolor.ticketing.tickeos;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.rendavia.mticket.TICKeosCategoryIdentifier;
import de.rendavia.mticket.TICKeosMobileShopProductData;
import de.rendavia.mticket.TICKeosMobileShopRelationData;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryLoginEventListener;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.exception.TicketNotFoundException;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.talnolor.data.TalnolorDataTypes;
import de.talnolor.data.TariffProductData;
import de.talnolor.ticketing.EosLoginEventListener;
import de.talnolor.ticketing.EosPurchaseEventListener;
import de.talnolor.ticketing.TicketEosConnector;

import app.common.ticketing.TicketingTracker;
import app.common.ticketing.eos.LocationPickerActivity;
import app.common.ticketing.eos.ShopProduct;
import app.common.ticketing.eos.TrackerWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link TicketEosConnector} implementation based on the TICKeos mobile shop library.
 */
public class MobileShopConnector extends TicketEosConnector {

    /**
     * To be used in most of the show* methods, to disable the standard transition animations.
     *
     * @param caller the {@link Activity} to be transitioned
     */
    public final void disableTransitionAnimation(@Nullable Activity caller) {
        // overridePendingTransition(0, 0) sets no enter or exit animation for the transition just
        // started, which is why callers invoke this after the library call.
        if (caller != null) {
            caller.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void addLoginEventListener(@NonNull EosLoginEventListener listener) {
        // Each call registers a new adapter that forwards both login events to the given listener,
        // so adding the same listener twice registers two distinct adapters.
        TickeosLibrary.addLoginEventListener(new TickeosLibraryLoginEventListener() {
            @Override
            public void onUserLoggedIn() {
                listener.onUserLoggedIn();
            }

            @Override
            public void onUserLoggedOut() {
                listener.onUserLoggedOut();
            }
        });
    }

    @Override
    public void addPurchaseEventListener(@NonNull EosPurchaseEventListener listener) {
        // Like the login listener, each call wraps the listener in a new adapter that forwards
        // both purchase events.
        TickeosLibrary.addPurchaseEventListener(new TickeosLibraryPurchaseEventListener() {
            @Override
            public void onPurchaseFinished() {
                listener.onPurchaseFinished();
            }

            @Override
            public void onPurchaseInterrupted() {
                listener.onPurchaseInterrupted();
            }
        });
    }

    @Override
    @Nullable
    public String getCurrentUser(@NonNull Context context) {
        return TickeosLibrary.getCurrentUser(context);
    }

    @Override
    public List<String> getValidTicketsList(@NonNull Context context) {
        List<String> validTickets = new ArrayList<>();
        // The time is read once so every ticket is checked against the same instant, in
        // System.currentTimeMillis() units.
        long currentTime = System.currentTimeMillis();

        for (BaseTicketMeta ticket : TickeosLibrary.getTickets(context)) {
            // Both bounds are strict: with begin 1000 and end 2000, a ticket counts at 1500 but
            // not at exactly 1000 or 2000; the list holds purchase ids.
            if (ticket.getValidityBegin() < currentTime && ticket.getValidityEnd() > currentTime) {
                validTickets.add(ticket.getPurchaseId());
            }
        }

        return validTickets;
    }

    @Override
    public void initTracking(@NonNull Context context, TicketingTracker tracker, @NonNull String trackingName) {
        // The tracker is wrapped in a TrackerWrapper and registered for the backend named by
        // trackingName.
        TickeosLibrary.setExternalTrackerForBackend(context, trackingName, new TrackerWrapper(tracker));
    }

    @Override
    public void initialize(@NonNull Context context, @NonNull String backend, String url, String token, boolean enableLocationPickerForIr) {
        // The backend's URL and token are updated only when both are given; with a URL but a null
        // token, the update is skipped and the backend is selected as it stands.
        if (url != null && token != null) {
            TickeosLibrary.updateBackend(context, backend, url, token);
        }
        TickeosLibrary.setBackend(context, backend);
        TickeosLibrary.syncProducts(context, true);
        TickeosLibrary.syncTickets(context, true);

        if (enableLocationPickerForIr) {
            TickeosLibrary.setLocationPickerIntent(backend, new Intent(context, LocationPickerActivity.class));
        }
        // The intent names its target class by string; FLAG_ACTIVITY_NEW_TASK lets it start from a
        // non-Activity context, and FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing
        // instance.
        Intent customIntent = new Intent("de.talnolor.android.ACTION_SHOW_CONNECTION");
        customIntent.setClassName(context, "de.talnolor.main.TalnolorApp");
        customIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TickeosLibrary.setJourneyPlannerIntent(backend, customIntent);
    }

    @Override
    public boolean isTicketAvailable(@NonNull Context context, @NonNull TariffProductData ticket) {
        // Non-EOS products return false without asking the library.
        ShopProduct mobileShopProduct = ticket.requiredLibrary() == TalnolorDataTypes.TicketingLibraryType.EOS ? new ShopProduct(context, ticket) : null;
        return mobileShopProduct != null && TickeosLibrary.purchaseableProduct(context, mobileShopProduct);
    }

    public boolean isUserLoggedIn(@NonNull Context context) {
        return TickeosLibrary.isUserLoggedIn(context);
    }

    @Override
    public void showLoginScreen(Activity caller, boolean isStartScreen) {
        TickeosLibrary.showLoginScreen(caller, isStartScreen);
        disableTransitionAnimation(caller);
    }

    @Override
    public void showPersonalDataScreen(Activity caller, boolean isStartScreen) {
        TickeosLibrary.showPersonalData(caller, isStartScreen);
        disableTransitionAnimation(caller);
    }

    @Override
    public void showProduct(@NonNull Activity caller, @NonNull TariffProductData tariffProductData) {
        ShopProduct mobileShopProduct = tariffProductData.requiredLibrary() == TalnolorDataTypes.TicketingLibraryType.EOS ? new ShopProduct(caller, tariffProductData) : null;
        if (mobileShopProduct != null) {
            // The cast chooses which showProduct overload runs: flat fares go through the
            // product-data overload, all others through the relation-data overload.
            if (mobileShopProduct.productData.isFlatFare()) {
                TickeosLibrary.showProduct(caller, (TICKeosMobileShopProductData) mobileShopProduct, false);
            }
            else {
                TickeosLibrary.showProduct(caller, (TICKeosMobileShopRelationData) mobileShopProduct, false);
            }
            disableTransitionAnimation(caller);
        }
    }

    @Override
    public void showProductListScreenByCategoryId(@NonNull Activity caller, boolean isStartScreen, String type, String identifier) {
        // The anonymous identifier returns type and identifier unchanged, including null.
        TickeosLibrary.showProductListScreenByCategoryId(caller, isStartScreen, new TICKeosCategoryIdentifier() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public String getIdentifier() {
                return identifier;
            }
        });
        disableTransitionAnimation(caller);
    }

    @Override
    public void showPurchasedTicket(@NonNull Context context, @NonNull String productId) {
        // If the ticket is not found, the exception is only printed; no screen opens and the
        // caller is not told.
        try {
            TickeosLibrary.showTicket(context, productId);
        } catch (TicketNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSettingsScreen(Activity caller, boolean isStartScreen) {
        // The settings screen maps to the library's info screen.
        TickeosLibrary.showInfoScreen(caller, isStartScreen);
        disableTransitionAnimation(caller);
    }

    @Override
    public void showTicketListScreen(Activity caller, boolean isStartScreen) {
        // isStartScreen is not passed on; the library call takes only the activity.
        TickeosLibrary.showTicketListScreen(caller);
        disableTransitionAnimation(caller);
    }

    @Override
    public void showTicketsScreen(@NonNull Activity activity, int screen) {
        // TICKETS_PURCHASED opens the default root screen and TICKETS_DASHBOARD the dashboard;
        // every other id, such as TICKETS_FAVORITES (3) or an unknown value, falls through to the
        // product list.
        switch (screen) {
            case TICKETS_PURCHASED:
                TickeosLibrary.showDefaultRootScreen(activity);
                break;
            case TICKETS_DASHBOARD:
                TickeosLibrary.showDashboard(activity);
                break;
            default:
               TickeosLibrary.showProductListScreen(activity, true);
               break;
        }
        disableTransitionAnimation(activity);
    }

    @Override
    public boolean showBackendSelectionDialog(@NonNull Context context, boolean closeable, @Nullable DialogInterface.OnDismissListener onDismissListener) {
        // No backend selection is offered by this connector
        return false;
    }

    @Override
    public int getBackPressResultCode() {
        // Replaces the base RESULT_CANCELED with 3, to be matched against results for the request
        // code below.
        return 3;
    }

    @Override
    public int getRequestCode() {
        return 8425;
    }
}
