/*
 * Holds a push token and subscriber reference, either of which may be null. Invoke passes both to
 * the repository's saveSubscriber inside the caller's coroutine.
 */
package app.compose

import de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel

class SaveSubscriberLambda(
    private val viewModel: AppInfoViewModel,
    private val pushToken: String?,
    private val subscriberReference: String?,
) {
    suspend fun invoke() {
        viewModel.lantaTroRepository.saveSubscriber(
            pushToken,
            subscriberReference
        )
    }
}
