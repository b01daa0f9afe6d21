/*
 * Shows a snackbar saying that no email app is available, reading the text through the navigation
 * controller's context. It offers no action and returns once the snackbar is gone.
 */
package app.navigation

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

internal class NoEmailAppSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        snackbarHostState.showSnackbar(navController.context.getString(R.string.common_no_email_app))
    }
}
