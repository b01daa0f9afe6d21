/*
 * Accepts an app.error ErrorState and discards it without any effect.
 */
package app.notification

import app.error.ErrorState

object NotificationNoOpConsumer : (ErrorState) -> Unit {
    override fun invoke(errorState: ErrorState) {
    }
}
