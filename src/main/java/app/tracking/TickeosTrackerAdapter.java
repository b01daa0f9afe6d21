/*
 * Forwards Tickeos tracking events to TicketManager coroutines. A page event with a non-null name
 * launches ConfigurationEmitter, and every sale event launches CartProductsEmitter with the cart.
 */
package app.tracking;

import android.app.Activity;


import de.rendavia.mticket.TickeosLibraryExternalTracker;
import de.rendavia.mticket.tracking.TrackingCart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TickeosTrackerAdapter extends TickeosLibraryExternalTracker {
    public final TicketManager viewModel;

    public TickeosTrackerAdapter(TicketManager ticketManager) {
        this.viewModel = ticketManager;
    }

    @Override
    public final void trackPageEvent(Activity activity, String str) {
        // A null page name is dropped without launching anything.
        if (str != null) {
            TicketManager ticketManager = this.viewModel;

            // EmptyCoroutineContext adds nothing, so the coroutine runs with the manager scope's
            // own context and dispatcher.
            BuildersKt.launch(ticketManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ConfigurationEmitter(str, ticketManager).invoke(continuation));
        }
    }

    @Override
    public final void trackSaleEvent(String str, TrackingCart trackingCart) {
        TicketManager ticketManager = this.viewModel;

        // The cart is passed on unchanged.
        BuildersKt.launch(ticketManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CartProductsEmitter(trackingCart, ticketManager).invoke(continuation));
    }
}
