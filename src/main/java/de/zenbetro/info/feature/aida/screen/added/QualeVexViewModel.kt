/*
 * Keeps the subscription repository and the timestamp source as public properties of a view model,
 * with no state or methods of its own.
 */
package de.zenbetro.info.feature.aida.screen.added

import androidx.lifecycle.ViewModel
import app.clock.TimestampSource
import app.subscription.AidaSubscriptionRepository

class QualeVexViewModel(
    subscriptionRepository: AidaSubscriptionRepository,
    ntpTimeRepository: TimestampSource
) : ViewModel() {

    val subscriptionRepository = subscriptionRepository
    val ntpTimeRepository = ntpTimeRepository
}
