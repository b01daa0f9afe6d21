/*
 * Packages the arguments for StationSelectionSheet into a parameterless composable so the sheet
 * can be passed as slot content.
 */
package lantatro.stationselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.parcel.Line
import app.util.StationSequence

internal class StationSheetContent(
    private val modifier: Modifier,
    private val stationData: Line,
    private val stationsState: StationSequence,
    private val firstIndex: Int,
    private val lastIndex: Int,
    private val showSave: Boolean,
    private val content: (Int, Int) -> Unit,
    private val onBack: () -> Unit,
    private val onProceed: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // onProceed is wired to the sheet's onMarkClick and showSave becomes isSaveMode. The
        // proceed action therefore fires when the sheet reports a mark click.
        StationSelectionSheet(
            modifier = modifier,
            stationData = stationData,
            stationSequence = stationsState,
            firstIndex = firstIndex,
            lastIndex = lastIndex,
            isSaveMode = showSave,
            content = content,
            onBack = onBack,
            onMarkClick = onProceed,
        )
    }
}
