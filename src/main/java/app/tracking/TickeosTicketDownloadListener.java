/*
 * Turns Tickeos ticket download events into ticket reloads on a TicketManager. Every callback logs
 * at DEBUG. A single download that fails or finishes calls loadTickets when its string argument is
 * non-null, while start and all-finished events only log. A failed download therefore refreshes
 * the list the same way a successful one does.
 */
package app.tracking;

import app.navigation.ComposeHelpers;

import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;

import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.LogcatKt;

public final class TickeosTicketDownloadListener implements TickeosLibraryTicketDownloadEventListener {

    public final TicketManager viewModel;

    public TickeosTicketDownloadListener(TicketManager ticketManager) {
        this.viewModel = ticketManager;
    }

    @Override
    public final void onAllTicketDownloadsFinished() {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onAllTicketDownloadsFinished()");
        }
    }

    @Override
    public final void onTicketDownloadFailed(String str, int i) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onTicketDownloadFailed(" + str + ", " + i + ")");
        }

        // A null string skips the reload, and any non-null value, even an empty one, triggers it;
        // the int code is only logged.
        if (str != null) {
            this.viewModel.loadTickets();
        }
    }

    @Override
    public final void onTicketDownloadFinished(String str) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), ComposeHelpers.concatThreeStrings("onTicketDownloadFinished(", str, ")"));
        }
        // Same null rule as the failure callback, so a run of N finished downloads with non-null
        // strings calls loadTickets N times.
        if (str != null) {
            this.viewModel.loadTickets();
        }
    }

    @Override
    public final void onTicketDownloadStarted(String str) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), ComposeHelpers.concatThreeStrings("onTicketDownloadStarted(", str, ")"));
        }
    }
}
