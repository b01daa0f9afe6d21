/*
 * Maps an integer type to a navigation callback; the type is read only when the callback is
 * invoked, and each call performs the one matching navigation. Several codes share a target, and
 * any unlisted code falls back to navigating up.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.argument.AddFavoriteLineDestination
import app.argument.InfoDialogDestination
import app.argument.StationSelectionDestination
import app.argument.StopAskingBookmarkedConnectionRoute
import app.argument.TimeSelectionDestination
import app.argument.navigate
import app.alarm3.AddPlaceSpecialArgument
import strings.resourceString as resolveString
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.navigation.argument.InfoDialogArgument

fun InfoDialogNavigationAction(
    navController: NavHostController,
    type: Int
): () -> Unit {
    return {
        when (type) {
            0, 2 -> navController.navigateToHome()
            6 -> navController.navigate(destination = StopAskingBookmarkedConnectionRoute.INSTANCE)
            // Resolves the title, message and button texts through the controller's context each
            // time this runs. They are wrapped in an InfoDialogArgument for the info dialog.
            7 -> navController.navigate(
                destination = InfoDialogDestination(
                    InfoDialogArgument(
                        title = resolveString(R.string.aida_subscription_validity_info_title, navController.context),
                        message = resolveString(R.string.aida_subscription_validity_info_message, navController.context),
                        buttonText = resolveString(R.string.aida_subscription_acknowledge, navController.context)
                    )
                )
            )

            // Passes null as the selection argument; as with the other paired codes below, 9 and
            // 12 lead to the same destination.
            9, 12 -> navController.navigate(destination = StationSelectionDestination(null))
            10, 13 -> navController.navigateToStationFavorite(null)
            15, 17 -> navController.navigate(destination = TimeSelectionDestination.INSTANCE)
            20, 22 -> navController.navigateToLocation(null)
            // These codes pop the top entry instead of navigating up; popBackStack returns false
            // and does nothing when there is nothing to pop.
            19, 21, 23 -> navController.popBackStack()
            26 -> navController.navigate(destination = AddFavoriteLineDestination.INSTANCE)
            27 -> navController.navigateToSetFavoritePlace(AddPlaceSpecialArgument.INSTANCE, null)
            else -> navController.navigateUp()
        }
    }
}
