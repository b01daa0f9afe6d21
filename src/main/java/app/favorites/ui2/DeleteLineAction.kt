package app.favorites.ui2

import android.content.Context
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.NoSelection
import app.screen.lambdas.SelectionDialogState
import app.ui.event.SearchDismiss
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import kotlinx.collections.immutable.persistentListOf

/**
 * Function/action to delete a favorite line once the user picks the delete option.
 *
 * @param context Used to get the string resources needed.
 * @param snackbarState Used to offer the delete option.
 * @param analyticsViewModel Used to track the delete event.
 * @param viewModel Used to delete the line.
 * @param line The line to delete.
 */
internal suspend fun deleteLine(
    context: Context,
    snackbarState: SelectionDialogState,
    analyticsViewModel: AnalyticsViewModel,
    viewModel: FavoriteDepartureLinesViewModel,
    line: FavoriteLine,
) {
    // A single option is offered, so any indexed selection means delete.
    val options = persistentListOf(context.getString(R.string.favorite_edit_action_delete))
    // Suspends until the user picks an option or dismisses the dialog.
    val selection = snackbarState.showSelection(options)

    when (selection) {
        is NoSelection -> Unit

        is IndexedSelection -> {
            // The event is tracked only when the user confirms; dismissing the dialog deletes
            // nothing and tracks nothing.
            analyticsViewModel.trackEvent(SearchDismiss.INSTANCE)
            viewModel.deleteLine(line)
        }
    }
}
