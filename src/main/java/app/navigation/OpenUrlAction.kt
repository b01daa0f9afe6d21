/*
 * Opens a URL through the navController's openExternalUrl extension with the stored scope and a
 * null third argument; both variant branches make exactly the same call.
 */
package app.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class OpenUrlAction(
    val navController: NavHostController,
    val scope: CoroutineScope,
    val variant: Int,
) : (String) -> Unit {

    override fun invoke(url: String) {
        when (variant) {
            0 -> navController.openExternalUrl(scope, url, null)
            else -> navController.openExternalUrl(scope, url, null)
        }
    }
}
