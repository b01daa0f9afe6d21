package app.tracking;

import app.helpers.FlowUtils;
import app.navigation.ComposeHelpers;

import de.rendavia.mticket.TickeosLibraryProductSyncEventListener;

import logs.LogLevel;
import logs.Logger2;
import logs.LoggerHolder;

/**
 * Only logs product sync outcomes; no state changes.
 */
public final class TickeosProductSyncListener implements TickeosLibraryProductSyncEventListener {
    @Override
    public final void onProductSyncFailed(int i) {
        LogLevel level = LogLevel.DEBUG;

        Logger2.companion.getClass();
        Logger2 logger = LoggerHolder.logger;
        if (logger.isLoggable(level)) {
            logger.log(level, FlowUtils.tagOf(this), ComposeHelpers.appendIntAndString("onProductSyncFailed(", i, ")"));
        }
    }

    @Override
    public final void onProductSyncFinished() {
        LogLevel level = LogLevel.DEBUG;

        Logger2.companion.getClass();
        Logger2 logger = LoggerHolder.logger;
        if (logger.isLoggable(level)) {
            logger.log(level, FlowUtils.tagOf(this), "onProductSyncFinished()");
        }
    }
}
