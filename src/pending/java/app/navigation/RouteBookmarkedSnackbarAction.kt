package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.helpers.FlowUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope

/**
 * Confirms a saved route; the message goes through FlowUtils rather than showing the snackbar
 * directly.
 */
internal class RouteBookmarkedSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        FlowUtils.showSnackbarMessage(snackbarHostState, context, context.getString(R.string.route_bookmarked))
    }
}
