/*
 * Handles Tickeos purchase events for a TicketManager. A finished purchase launches a
 * PendingValueEmitter coroutine in the manager's scope and then syncs tickets. An interrupted
 * purchase clears pendingCount. Both flags of onPurchaseFinished are only logged.
 */
package app.tracking;

import app.util.SupportKt;

import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;

import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.LogcatKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TickeosPurchaseListener implements TickeosLibraryPurchaseEventListener {

    public final TicketManager viewModel;

    public TickeosPurchaseListener(TicketManager ticketManager) {
        this.viewModel = ticketManager;
    }

    @Override
    public final void onPurchaseFinished(boolean z, boolean z2) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onPurchaseFinished(" + z + ", " + z2 + ")");
        }
        TicketManager viewModel = this.viewModel;

        // launch with CoroutineStart.DEFAULT only schedules the emitter, so syncTickets on the
        // next line can start before the emitter has run.
        BuildersKt.launch(viewModel.scope, SupportKt.wrapInDefaultBlock(this), CoroutineStart.DEFAULT, (scope, continuation) -> new PendingValueEmitter(viewModel).invoke(continuation));
        TicketManager.syncTickets(viewModel);
    }

    @Override
    public final void onPurchaseInterrupted() {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onPurchaseInterrupted()");
        }
        // Only interruption clears pendingCount in this class; a finished purchase does not touch
        // it here.
        this.viewModel.pendingCount = null;
    }
}
