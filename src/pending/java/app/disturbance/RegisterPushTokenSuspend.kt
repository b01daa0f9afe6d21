package app.disturbance

import mosaic.push.MosaicPushToken

suspend fun LantaTroRepository2.registerPushToken(pushToken: String) {
    // An unchanged token skips re-registration entirely.
    if (pushToken == localStore.get(key = "key_push_token")) {
        return
    }

    // Prefers the loaded token as subscriber reference, else the stored one.
    val subscriberReference = loadPushTokenAsync() ?: this.subscriberReference

    storage.register(
        token = MosaicPushToken(appId, pushToken, subscriberReference)
    )

    localStore.put(key = "key_subscriber_reference", value = subscriberReference)
    // The token is stored last, so a failed register is retried next time.
    localStore.put(key = "key_push_token", value = pushToken)
}
