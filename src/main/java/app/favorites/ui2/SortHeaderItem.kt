/*
 * Lays out the header row that holds the sort toggle, aligned to the right. It animates between
 * the toggle's two labels whenever the shared edit-mode state changes.
 */
package app.favorites.ui2

import androidx.compose.animation.AnimatedContent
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
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

/**
 * 「並び替え」/「完了」ヘッダ行。AnimatedContent
 * 本体は [FavoriteSortButtonContent]。
 */
internal class SortHeaderItem(
    private val state: MutableState<Boolean>,
    private val lines: SnapshotStateList<FavoriteLine>,
    private val analytics: AnalyticsViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The row is full width with only end padding, so the label sits 8dp in from the right
        // edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Keyed on state.value, so each flip animates the old label out and the new one in,
            // giving each copy its own target value. A fresh FavoriteSortButtonContent is built
            // per content call, and apply makes it the receiver so its AnimatedContentScope
            // extension can run.
            AnimatedContent(
                targetState = state.value,
            ) { current ->
                FavoriteSortButtonContent(
                    state = state,
                    lines = lines,
                    analytics = analytics,
                ).apply { invoke(current) }
            }
        }
    }
}
