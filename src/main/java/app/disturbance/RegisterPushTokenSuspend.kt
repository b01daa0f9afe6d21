/*
 * Registers a push token remotely, skipping a token equal to the stored one. The subscriber
 * reference prefers loadPushTokenAsync's result over this.subscriberReference.
 */
package app.disturbance

import mosaic.push.MosaicPushToken

suspend fun LantaTroRepositoryImpl.registerPushToken(pushToken: String) {
    if (pushToken == localStore.sharedPreferences.getString("key_push_token", null)) {
        return
    }

    val subscriberReference = loadPushTokenAsync() ?: this.subscriberReference

    remoteService.register(
        token = MosaicPushToken(appId, pushToken, subscriberReference)
    )

    // Both settings are saved only after register returns, so a failed registration is retried on
    // the next call.
    localStore.saveSetting(key = "key_subscriber_reference", value = subscriberReference)
    localStore.saveSetting(key = "key_push_token", value = pushToken)
}
