/*
 * Reacts to the current announcements result once per call. A failure shows a general error
 * snackbar. A single station sequence navigates at once, and several sequences first ask the user
 * to pick one. An indistinguishable line navigates with an empty sequence. The state is read again
 * at the end to show or hide the loading host, so a change while the snackbar or selection dialog
 * is suspended affects only that last step.
 */
package app.announcements.list

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import app.compose2.LoadingHostState
import app.parcel.Line
import app.parcel.LineSequenceStation
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.SelectionState
import app.screen.lambdas.SelectionDialogState
import app.util.StationSequence
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

class AnnouncementErrorCollector(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val onNavigate: Function2<Line, StationSequence, Unit>,
    private val repository: SelectionDialogState,
    private val resultHandler: LoadingHostState,
    private val resultState: State<AnnouncementsResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result: AnnouncementsResult? = resultState.value

        if (result is FailedResult) {
            // showSnackbar suspends until the snackbar is dismissed, so the loading toggle below
            // waits for it.
            snackbarHostState.showSnackbar(
                context.getString(R.string.error_general)
            )
        } else if (result is LoadingResult || result is EmptyResult) {
            // Nothing to navigate to
        } else if (result is SingleStationSequence) {
            onNavigate.invoke(
                result.line, result.stationSequence
            )
        } else if (result is MultipleStationSequences) {
            // Labels keep the order of stationSequences so the picked index maps straight back.
            // For example, line "U1" running from "A" to "B" gives "U1 A – B". Every sequence must
            // be non-empty, because first() and last() throw otherwise.
            val list: List<String> = (result.stationSequences as List<StationSequence>).map { sequence ->
                "${result.line.name} ${(sequence.stations.first() as LineSequenceStation).stationName} \u2013 ${(sequence.stations.last() as LineSequenceStation).stationName}"
            }

            val items = list.toImmutableList()

            // Suspends until the dialog returns. Any result other than IndexedSelection leads to
            // no navigation.
            val selectionResult: SelectionState = repository.showSelection(items)
            if (selectionResult is IndexedSelection) {
                val stationSequence: StationSequence = result.stationSequences.get(selectionResult.index) as StationSequence
                onNavigate.invoke(result.line, stationSequence)
            }
        } else if (result is IndistinguishableLine) {
            onNavigate.invoke(
                result.line, StationSequence(emptyList())
            )
        }

        // Reads resultState again instead of using result, so the latest state decides the loading
        // host.
        if (resultState.value is LoadingResult) resultHandler.show()
        else resultHandler.hide()
    }
}
