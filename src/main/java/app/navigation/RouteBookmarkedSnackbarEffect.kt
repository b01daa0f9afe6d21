package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import app.helpers.FlowUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R

/** Shows the snackbar saying that the route was bookmarked with reminders. */
internal suspend fun RouteBookmarkedSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // The message text is looked up through the given context before showSnackbar is called.
    snackbarHostState.showSnackbar(
        context.getString(R.string.route_bookmarked_with_reminders)
    )
}
