/*
 * Renders the header row of the favorite places list, with the sort toggle at its end edge; the
 * shared sortingState picks the toggle's label and drives a fade between labels.
 */
package app.favorites

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

/** List header holding the sort toggle, aligned to the end of the row. */
@Composable
internal fun LazyItemScope.SortHeaderItem(
    sortingState: MutableState<Boolean>,
    places: SnapshotStateList<Place>,
    analytics: AnalyticsViewModel,
) {
    // The 24 dp top padding sets the header apart from content above, and the 8 dp end inset adds
    // to the toggle's own 8 dp inner padding.
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp, end = 8.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // Keyed on sortingState.value, so each change of sorting mode cross-fades the old toggle
        // out and the new one in. The lambda's sorting argument, not the live state, picks the
        // label for each animated copy.
        AnimatedContent(
            targetState = sortingState.value,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { sorting ->
            SortToggleContent(sorting, places, analytics, sortingState)
        }
    }
}
