/*
 * Logs Tickeos product sync outcomes at DEBUG and changes no state; the failure callback includes
 * its int code in the message.
 */
package app.tracking;

import app.navigation.ComposeHelpers;

import de.rendavia.mticket.TickeosLibraryProductSyncEventListener;

import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.LogcatKt;

public final class TickeosProductSyncListener implements TickeosLibraryProductSyncEventListener {
    @Override
    public final void onProductSyncFailed(int i) {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            // The message is built only inside the isLoggable check, so no string work happens
            // when DEBUG is filtered out.
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), ComposeHelpers.appendIntAndString("onProductSyncFailed(", i, ")"));
        }
    }

    @Override
    public final void onProductSyncFinished() {
        LogPriority level = LogPriority.DEBUG;

        LogcatLogger.Companion.getClass();
        LogcatLogger logger = LogcatLogger.Companion.getLogger();
        if (logger.isLoggable(level)) {
            // Success is only logged; product state is not reloaded here.
            logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(this), "onProductSyncFinished()");
        }
    }
}
