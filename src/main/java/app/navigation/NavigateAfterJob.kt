/*
 * Runs a suspend block and, only after it returns, opens the route as an external URL through the
 * controller. It uses the scope given at construction, not the one passed to invoke.
 */
package app.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class NavigateAfterJob(
    private val block: suspend () -> Unit,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val route: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        block()
        navController.openExternalUrl(this.scope, route, null)
    }
}
