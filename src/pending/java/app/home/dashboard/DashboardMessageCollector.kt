/*
 * Feeds the dashboard view model's refresh events into a kind-1 SnackbarEffect built from the
 * scope, snackbar host and context. collect does not return until the event stream completes, so
 * it needs a long-lived coroutine.
 */
package app.home.dashboard

import android.content.Context
import androidx.compose.material.SnackbarHostState
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import app.favorites.ui2.SnackbarEffect
import kotlinx.coroutines.CoroutineScope

class DashboardMessageCollector(
    private val viewModel: DashboardViewModel,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val context: Context
) {
    suspend fun collect() {
        viewModel.refreshEvents.collect(
            SnackbarEffect(
                kind = 1,
                scope = scope,
                snackbarHostState = snackbarState,
                context = context
            )
        )
    }
}
