/*
 * Holds a place, its footpath state, the sheet state and two offsets, and shows
 * StationDetailContent with them when Render is called.
 */
package station.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.component.ExpandableSheetState

/** Renders the place detail content within the bottom sheet. */
internal class StationDetailBottomSheetRenderer(
    private val modifier: Modifier,
    private val place: Place,
    private val sheetSide: FootpathState,
    private val sheetState: ExpandableSheetState,
    private val startOffset: Float,
    private val endOffset: Float,
) {
    /**
     * Passes each held value straight through. sheetSide goes in as footpathState, startOffset as
     * stationTopOffset and endOffset as screenBottomOffset.
     */
    @Composable
    fun Render() {
        StationDetailContent(
            modifier = modifier,
            place = place,
            footpathState = sheetSide,
            sheetState = sheetState,
            stationTopOffset = startOffset,
            screenBottomOffset = endOffset,
        )
    }
}
