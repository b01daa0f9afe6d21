/*
 * Holds the subscription repository passed in, with no state or behaviour of its own.
 */
package de.zenbetro.info.feature.notifications.screen.overview

import androidx.lifecycle.ViewModel
import app.subscription.AidaSubscriptionRepository

class NotificationViewModel(
    val aidaSubscriptionRepository: AidaSubscriptionRepository,
) : ViewModel()
