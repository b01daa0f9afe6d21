/*
 * Turns a subscription error state into navigation for an add-subscription deeplink. The handler
 * picks a destination by the state's type and then replaces the current screen with it. The
 * deeplink supplies the product name shown on the already-added screen.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.argument.AidaSubscriptionAlreadyAddedRoute
import app.argument.Destination
import app.argument.InvalidLinkRoute
import app.argument.navigate
import bravitor.AidaSubscriptionState.ConflictError as AlreadyAddedState
import bravitor.AidaSubscriptionState.SubscriptionError as InvalidLinkState
import bravitor.AidaSubscriptionState as SubscriptionErrorState
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink

fun SubscriptionStateHandler(
    deeplink: AddAidaSubscriptionDeeplink,
    navController: NavHostController
): (SubscriptionErrorState) -> Unit {
    // Only already-added (conflict) and invalid-link (unauthorised, forbidden, not found) errors
    // navigate; other states leave the back stack untouched.
    return { errorSubscriptionState ->
        val destination: Destination? =
            when (errorSubscriptionState) {
                is AlreadyAddedState -> AidaSubscriptionAlreadyAddedRoute(deeplink.productName)
                is InvalidLinkState -> InvalidLinkRoute.INSTANCE
                else -> null
            }

        destination?.let {
            // Popping first removes the current entry, so the error screen takes its place instead
            // of stacking on top of it.
            navController.popBackStack()
            navController.navigate(destination = it)
        }
    }
}
