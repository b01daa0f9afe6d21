/*
 * Loads the station sequences for a line and reports the outcome as one result event on the view
 * model's event stream, emitting a dismissal first. No sequences gives an indistinguishable result
 * and exactly one gives a single result. Several give a multiple result only when every sequence's
 * first-and-last station key is unique.
 */
package app.disturbance2

import app.lines.LineRepository as LineRepository2
import app.parcel.Line
import de.zenbetro.info.feature.lantatro.screen.line.LantaTroLineSelectionViewModel

internal suspend fun LoadStationSequencesCoroutine(
    viewModel: LantaTroLineSelectionViewModel,
    query: Line
) {
    viewModel.events.emit(DismissedState.INSTANCE)
    val sequences = (viewModel.lineRepository as LineRepository2).loadStationSequences(query)
    if (sequences.isEmpty()) {
        viewModel.events.emit(IndistinguishableResult(query))
    } else if (sequences.size != 1) {
        // The sequences can only be offered for selection when their first/last station keys all differ
        val keys = LinkedHashSet<String?>()
        var distinct = true
        for (sequence in sequences) {
            val firstStation = sequence.stations.firstOrNull()
            val firstId = firstStation?.id
            // Joins the first and last station ids, so A1 and B2 give "A1B2". A missing first
            // station or id gives null, so two such sequences count as duplicates.
            val key: String? = if (firstId != null) {
                "$firstId${sequence.stations.lastOrNull()?.id}"
            } else {
                null
            }
            // Stops at the first repeated key, since one clash makes the whole set
            // indistinguishable.
            if (!keys.add(key)) {
                distinct = false
                break
            }
        }
        if (distinct) {
            viewModel.events.emit(MultipleResult(query, sequences))
        } else {
            viewModel.events.emit(IndistinguishableResult(query))
        }
    } else {
        // Exactly one sequence, passed on.
        viewModel.events.emit(SingleResult(query, sequences.single()))
    }
}
