package app.tracking;

import app.helpers.FlowUtils;
import app.navigation.ComposeHelpers;

import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;

import logs.LogLevel;
import logs.Logger2;
import logs.LoggerHolder;

/**
 * Reloads tickets after each individual download finishes or fails; the start and all-done events
 * only log.
 */
public final class TickeosTicketDownloadListener implements TickeosLibraryTicketDownloadEventListener {

    public final TicketManager viewModel;

    public TickeosTicketDownloadListener(TicketManager ticketManager) {
        this.viewModel = ticketManager;
    }

    @Override
    public final void onAllTicketDownloadsFinished() {
        LogLevel level = LogLevel.DEBUG;

        Logger2.companion.getClass();
        Logger2 logger = LoggerHolder.logger;
        if (logger.isLoggable(level)) {
            logger.log(level, FlowUtils.tagOf(this), "onAllTicketDownloadsFinished()");
        }
    }

    @Override
    public final void onTicketDownloadFailed(String str, int i) {
        LogLevel level = LogLevel.DEBUG;

        Logger2.companion.getClass();
        Logger2 logger = LoggerHolder.logger;
        if (logger.isLoggable(level)) {
            logger.log(level, FlowUtils.tagOf(this), "onTicketDownloadFailed(" + str + ", " + i + ")");
        }

        // A null id is skipped, so only downloads with an id trigger a reload.
        if (str != null) {
            // Reloads even on failure, so the list reflects whatever did arrive.
            this.viewModel.loadTickets2();
        }
    }

    @Override
    public final void onTicketDownloadFinished(String str) {
        LogLevel level = LogLevel.DEBUG;

        Logger2.companion.getClass();
        Logger2 logger = LoggerHolder.logger;
        if (logger.isLoggable(level)) {
            logger.log(level, FlowUtils.tagOf(this), ComposeHelpers.concatThreeStrings("onTicketDownloadFinished(", str, ")"));
        }
        // Same null guard as for failure; a finished download with no id is not reloaded.
        if (str != null) {
            this.viewModel.loadTickets2();
        }
    }

    @Override
    public final void onTicketDownloadStarted(String str) {
        LogLevel level = LogLevel.DEBUG;

        Logger2.companion.getClass();
        Logger2 logger = LoggerHolder.logger;
        if (logger.isLoggable(level)) {
            logger.log(level, FlowUtils.tagOf(this), ComposeHelpers.concatThreeStrings("onTicketDownloadStarted(", str, ")"));
        }
    }
}
