package app.navigation

import aida.AidaSubscription
import androidx.navigation.NavHostController

// Runs the block, then opens the subscription detail.
internal suspend fun AwaitAndNavigate(
    block: suspend () -> Unit,
    navController: NavHostController,
    state: AidaSubscription,
) {
    // The detail screen opens only after block returns; if block throws, no navigation happens.
    block()
    navController.navigateToSubscriptionDetail(
        subscription = state,
    )
}
