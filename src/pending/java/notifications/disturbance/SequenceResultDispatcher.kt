/*
 * Lets the user pick one of several station sequences in a selection dialog and passes the chosen
 * sequence with its subscription to onResult.
 */
package notifications.disturbance

import disturbance.LantaTroSubscription
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.SelectionDialogState
import app.util.StationSequence
import kotlinx.collections.immutable.toImmutableList

private class SequenceResultDispatcher(
    private val state: SelectionDialogState,
    private val useCase: LantaTroAction2,
    private val onResult: (LantaTroSubscription, StationSequence) -> Unit
) {
  suspend operator fun invoke() {
    val action = useCase as MultipleSubscriptionAction
    val options =
        action.stationSequences.map {
          // Each label reads line name, first station, dash, last station. first() and last()
          // throw if a sequence has no stations.
          val label = "${it.stations.first().name} – ${it.stations.last().name}"
          "${action.lantaTroSubscription.line.name} $label"
        }
    val selection = state.showSelection(options.toImmutableList())
    val indexedSelection = selection as? IndexedSelection
    // Any result other than an IndexedSelection ends here without calling onResult.
    if (indexedSelection == null) return
    val subscription = action.lantaTroSubscription
    // map keeps list order, so the dialog index picks the sequence it labelled.
    val stationSequence = action.stationSequences[indexedSelection.index]
    onResult(subscription, stationSequence)
  }
}
