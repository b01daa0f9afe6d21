package app.navigation

import androidx.navigation.NavHostController
import app.argument.AidaSubscriptionAlreadyAddedRoute
import app.argument.Destination
import app.argument.InvalidLinkRoute
import app.argument.navigate
import app.subscription.AlreadyAddedState
import app.subscription.InvalidLinkState
import app.subscription.OtherErrorState
import app.subscription.SubscriptionErrorState
import app.subscription.UnknownErrorState
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink

fun SubscriptionStateHandler(
    deeplink: AddAidaSubscriptionDeeplink,
    navController: NavHostController
): (SubscriptionErrorState) -> Unit {
    // Only already-added and invalid-link errors navigate; other and unknown errors leave the back
    // stack untouched.
    return { errorSubscriptionState ->
        val destination: Destination? =
            when (errorSubscriptionState) {
                is AlreadyAddedState -> AidaSubscriptionAlreadyAddedRoute(deeplink.productName)
                is InvalidLinkState -> InvalidLinkRoute
                is OtherErrorState, is UnknownErrorState -> null
            }

        destination?.let {
            // Popping first replaces the current screen with the error screen, so back does not
            // return to it.
            navController.popBackStack()
            navController.navigate(destination = it)
        }
    }
}
