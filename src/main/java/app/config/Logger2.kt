package app.config

import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * The shared module's logger: the Koin module binds it (as LogSettings) with the same flag as
 * ConfigKey.LOGGING, and the repositories read it as Logger2. It writes to logcat only when
 * [enabled].
 */
class Logger2(val enabled: Boolean) {
    fun d(message: () -> String) {
        if (enabled) logcat(TAG, LogPriority.DEBUG, message)
    }

    fun e(error: Throwable, message: () -> String) {
        if (enabled) logcat(TAG, LogPriority.ERROR) { message() + "\n" + error.asLog() }
    }

    private companion object {
        const val TAG = "shared"
    }
}
