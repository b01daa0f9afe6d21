/*
 * Returns a back callback that depends on type: 0 and 1 navigate up, 2 goes home, and every other
 * value opens the subscription permission dialog.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.argument.AidaSubscriptionPermissionDialogRoute
import app.argument.navigate

fun NavigateBackAction(
    navController: NavHostController,
    type: Int
): () -> Unit {
    return {
        when (type) {
            0, 1 -> navController.navigateUp()
            2 -> navController.navigateToHome()
            else -> navController.navigate(destination = AidaSubscriptionPermissionDialogRoute.INSTANCE)
        }
    }
}
