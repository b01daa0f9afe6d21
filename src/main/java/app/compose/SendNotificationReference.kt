/*
 * Adapts the app info view model to a two-string callback, forwarding the push token and
 * subscriber reference, in that order, to sendNotification.
 */
package app.compose

import de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel

class SendNotificationReference(
    private val receiver: AppInfoViewModel,
) : (String, String) -> Unit {
    override fun invoke(pushToken: String, subscriberReference: String) {
        receiver.sendNotification(pushToken, subscriberReference)
    }
}
