/*
 * Click handler for a favorite line that records a SearchFocus analytics event and then hands the
 * line, together with the stored context, scope, dialog state and view models, to handleLineClick.
 */
package app.favorites.ui2

import android.content.Context
import app.screen.lambdas.SelectionDialogState
import app.ui.event.SearchFocus
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import kotlinx.coroutines.CoroutineScope

internal class LineClickCallback(
    private val analyticsViewModel: AnalyticsViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val snackbarState: SelectionDialogState,
    private val viewModel: FavoriteDepartureLinesViewModel,
    private val id: Int,
) : Function1<FavoriteLine, Unit> {
    override fun invoke(line: FavoriteLine) {
        // Every branch does the same work, so any id, such as 0, 1 or 7, yields the same tracking
        // and handling.
        when (id) {
            0 -> {
                // Tracking comes first, so the event is recorded before the click is handled.
                analyticsViewModel.trackEvent(SearchFocus.INSTANCE)
                handleLineClick(context, scope, snackbarState, viewModel, analyticsViewModel, line)
            }

            1 -> {
                analyticsViewModel.trackEvent(SearchFocus.INSTANCE)
                handleLineClick(context, scope, snackbarState, viewModel, analyticsViewModel, line)
            }

            else -> {
                analyticsViewModel.trackEvent(SearchFocus.INSTANCE)
                handleLineClick(context, scope, snackbarState, viewModel, analyticsViewModel, line)
            }
        }
    }
}
