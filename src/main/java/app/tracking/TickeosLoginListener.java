/*
 * Reacts to Tickeos login and logout events by adjusting the TicketManager's loggedInState, which
 * must hold a non-null TicketCategory. Login replaces a non-discountable category with
 * FullFareTicket(true). Logout replaces a discountable one with FullFareTicket(false) and then
 * schedules restartTicketLoad on the main thread. Each event is logged at DEBUG first.
 */
package app.tracking;

import android.os.Handler;
import android.os.Looper;

import app.ticket.purchase.FullFareTicket;
import app.ticket.purchase.TicketCategory;

import de.rendavia.mticket.TickeosLibraryLoginEventListener;

import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.LogcatKt;

public final class TickeosLoginListener implements TickeosLibraryLoginEventListener {

    public final TicketManager viewModel;

    public TickeosLoginListener(TicketManager ticketManager) {
        this.viewModel = ticketManager;
    }

    @Override
    public final void onUserLoggedIn() {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onUserLoggedIn()");
        }
        TicketManager viewModel = this.viewModel;

        TicketCategory category = (TicketCategory) viewModel.loggedInState.getValue();

        // Only a non-discountable value is replaced, so a login event leaves a discountable state
        // unchanged.
        if (!category.discountable) {
            viewModel.loggedInState.setValue(new FullFareTicket(true));
        }
    }

    @Override
    public final void onUserLoggedOut() {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onUserLoggedOut()");
        }
        TicketManager viewModel = this.viewModel;

        if (((TicketCategory) viewModel.loggedInState.getValue()).discountable) {
            viewModel.loggedInState.setValue(new FullFareTicket(false));
        }
        Handler handler = new Handler(Looper.getMainLooper());

        TicketManager activity = this.viewModel;

        // Posting to the main looper runs restartTicketLoad later on the main thread, whichever
        // thread delivered the logout.
        handler.post(activity::restartTicketLoad);
    }
}
