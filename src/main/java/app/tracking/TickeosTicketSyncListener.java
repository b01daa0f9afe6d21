/*
 * Maps Tickeos ticket sync events onto TicketManager state. Meta download start, stop and failure
 * are only logged, and a finished meta download reloads tickets. A failed sync stores a
 * PurchaseError carrying the response's exception and picks PurchaseCancel when logged in, or
 * PurchaseRetry when not. A finished sync reloads tickets and sets PurchaseRetry. Each event is
 * logged at DEBUG before any state change.
 */
package app.tracking;

import app.navigation.ComposeHelpers;
import app.purchase.PurchaseCancel;
import app.purchase.PurchaseError;
import app.purchase.PurchaseRetry;

import de.rendavia.mticket.TickeosLibraryTicketSyncEventListener;
import de.rendavia.mticket.request.HttpResponseStatus;

import java.util.List;

import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.LogcatKt;

public final class TickeosTicketSyncListener implements TickeosLibraryTicketSyncEventListener {

    public final TicketManager viewModel;

    public TickeosTicketSyncListener(TicketManager ticketManager) {
        this.viewModel = ticketManager;
    }

    @Override
    public final void onTicketMetaDownloadFailed(HttpResponseStatus httpResponseStatus, List list) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            // A null status logs null as the exception rather than throwing.
            Object exception = httpResponseStatus != null ? httpResponseStatus.getException() : null;
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onTicketMetaDownloadFailed(" + exception + ", " + list + ")");
        }
    }

    @Override
    public final void onTicketMetaDownloadFinished(List list) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onTicketMetaDownloadFinished(" + list + ")");
        }
        // Reloads regardless of what the list holds; an empty list still triggers loadTickets.
        this.viewModel.loadTickets();
    }

    @Override
    public final void onTicketMetaDownloadStarted(int i) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), ComposeHelpers.appendIntAndString("onTicketMetaDownloadStarted(", i, ")"));
        }
    }

    @Override
    public final void onTicketMetaDownloadStopped() {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onTicketMetaDownloadStopped()");
        }
    }

    @Override
    public final void onTicketSyncFailed(HttpResponseStatus httpResponseStatus) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onTicketSyncFailed(" + (httpResponseStatus != null ? httpResponseStatus.getException() : null) + ")");
        }

        TicketManager viewModel = this.viewModel;
        // A null status, or one whose exception is null, yields PurchaseError(null).
        Throwable exception = httpResponseStatus != null ? httpResponseStatus.getException() : null;
        viewModel.ticketsState.setValue(new PurchaseError(exception));
        TicketManager viewModel2 = this.viewModel;
        // isLoggedIn is read at the moment of failure: logged in gives PurchaseCancel, logged out
        // gives PurchaseRetry.
        viewModel2.screenState.setValue(viewModel2.isLoggedIn() ? PurchaseCancel.instance : PurchaseRetry.instance);
    }

    @Override
    public final void onTicketSyncFinished(boolean z) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onTicketSyncFinished(" + z + ")");
        }
        // The boolean argument is only logged. Every finished sync ends in PurchaseRetry, the same
        // value a failed sync gets when the user is logged out.
        this.viewModel.loadTickets();
        this.viewModel.screenState.setValue(PurchaseRetry.instance);
    }
}
