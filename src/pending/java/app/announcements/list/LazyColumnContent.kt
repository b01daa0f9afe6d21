/*
 * Fills a lazy list from an announcements state. A success state adds optional grouped line
 * sections and then the current and upcoming entries. An error state adds one retry item, an empty
 * state adds one placeholder, and loading adds nothing.
 */
package app.announcements.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.parcel.Line
import kotlin.jvm.internal.Lambda

// Adds the items for the current announcements state to a LazyColumn.
class LazyColumnContent(
    private val state: AnnouncementsState,
    private val grouped: Boolean,
    private val emptyContent: (Any?) -> Unit,
    private val sectionHeader: (Line) -> Unit,
    private val itemAction: (Line) -> Unit,
    private val itemContent: (item: Any, isFirst: Boolean) -> Unit,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (state) {
            is SuccessState -> {
                // Grouped sections are added only when grouped is true; the combined list below is
                // added either way.
                if (grouped) {
                    val linesWithoutLantaTro = state.linesWithoutLantaTro
                    scope.items(linesWithoutLantaTro) { line ->
                        sectionHeader(line)
                    }
                    state.linesWithLantaTro.forEachIndexed { index, station ->
                        scope.item {
                            SectionHeader(index)
                        }
                        scope.item {
                            itemAction(station)
                        }
                        // Only the last entry is followed by a divider, so an empty
                        // linesWithLantaTro adds none.
                        if (index == state.linesWithLantaTro.lastIndex) {
                            scope.item {
                                SectionDivider()
                            }
                        }
                    }
                }
                // Current entries come first. isFirst is true only at index 0 of the combined
                // list: with two current and three upcoming, only the first current entry gets it.
                val rest = state.current + state.upcoming
                // Using the class as content type lets the list reuse item compositions only
                // between entries of the same class.
                scope.items(
                    count = rest.size,
                    contentType = { index -> rest[index].javaClass },
                    itemContent = { index ->
                        itemContent(rest[index], index == 0)
                    }
                )
            }
            is AnnouncementsErrorState -> {
                scope.item {
                    LoadingItemContent(onRetry = emptyContent)
                }
            }
            is LoadingState -> {
                // nothing is shown while loading
            }
            is EmptyState -> {
                scope.item {
                    EmptyItemContent()
                }
            }
        }
    }
}
