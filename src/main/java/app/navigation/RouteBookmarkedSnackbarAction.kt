package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.helpers.FlowUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

/**
 * Confirms a saved route by showing the route_bookmarked message in the snackbar.
 */
internal class RouteBookmarkedSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        snackbarHostState.showSnackbar(context.getString(R.string.route_bookmarked))
    }
}
