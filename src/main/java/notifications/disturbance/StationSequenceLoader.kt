/*
 * Loads the station sequences for a subscription's line and emits one event telling the UI how to
 * continue. The event is a single direct choice, a picker over several sequences, or an
 * indistinguishable notice.
 */
package notifications.disturbance

import disturbance.LantaTroSubscription
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import app.util.StationSequence

internal class StationSequenceLoader(
    private val viewModel: LantaTroTabViewModel,
    private val subscription: LantaTroSubscription
) {
  suspend operator fun invoke() {
    // The reset event is sent before loading, so it goes out even when loading fails.
    viewModel.eventChannel.emit(ResetAction.INSTANCE)
    val stationSequences: List<StationSequence> =
        viewModel.lineRepository
            .loadStationSequences(subscription.line)
            .also { if (it.isEmpty()) error("Loaded station sequences is empty") }

    when {
      stationSequences.size == 1 -> {
        viewModel.eventChannel.emit(
          SingleSubscriptionAction(subscription, stationSequences.first())
        )
      }
      stationSequences.hasDistinctStationPairs() -> {
        viewModel.eventChannel.emit(
          MultipleSubscriptionAction(subscription, stationSequences)
        )
      }
      else -> {
        viewModel.eventChannel.emit(IndistinguishableSubscriptionAction(subscription))
      }
    }
  }
}

// True when no two sequences share the same pair of first and last station ids.
internal fun List<StationSequence>.hasDistinctStationPairs(): Boolean {
  // Each key joins the first station id to the last, and every sequence without stations gets the
  // null key. For example, A..B and B..A give "AB" and "BA", so the result is true, while two A..B
  // sequences repeat "AB", so it is false.
  val keys = LinkedHashSet<String?>()
  for (sequence in this) {
    val firstId = sequence.stations.firstOrNull()?.id
    val key = if (firstId != null) "$firstId${sequence.stations.lastOrNull()?.id}" else null
    if (!keys.add(key)) return false
  }
  return true
}
