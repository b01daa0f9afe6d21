/*
 * Builds the station list's lazy content: one fixed description item first, then one row per
 * station. All rows share a single StationItemContent that is created each time this builder runs.
 */
package lantatro.stationselection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.util.StationSequence
import app.aida.ui.PreviewSingletons
import app.announcements.list.FavoriteLineLambda

internal class StationListContent(
    private val stationData: StationSequence,
    private val startPadding: Dp,
    private val selectedIndex: MutableState<ClosedFloatingPointRange<Float>?>,
    private val expandedFlag: MutableState<Boolean>,
    private val visibleRange: State<IntRange>,
) : (LazyListScope) -> Unit {

    override operator fun invoke(scope: LazyListScope) {
        // Lazy list keys must be unique, so no station key may equal this fixed string.
        scope.item(
            key = "LantaTroDescription",
            content = DisturbanceDescriptionContent.descriptionItem,
        )
        val stations = stationData.stations
        val itemContent = StationItemContent(
            stations = stations,
            startPadding = startPadding,
            selectedIndex = selectedIndex,
            expandedFlag = expandedFlag,
            visibleRange = visibleRange,
        )
        // Indices passed to itemContent start at 0 within this block, so they address stations
        // directly even though the description item comes before them.
        scope.items(
            count = stations.size,
            key = ItemKeyLambda(stations, 0, PreviewSingletons.stationItemFactory),
            contentType = FavoriteLineLambda(stations, 7),
            itemContent = { index -> with(itemContent) { invoke(index) } },
        )
    }
}
