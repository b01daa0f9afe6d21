package app.announcements.list

import app.lines.LineRepository as LineRepository2
import app.parcel.Line
import de.zenbetro.info.feature.announcements.screen.list.AnnouncementListViewModel
import kotlinx.coroutines.CoroutineScope

class LoadStationSequenceCoroutine(
	private val model: AnnouncementListViewModel,
	private val station: Line,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// The LoadingResult is emitted before loading so observers see progress; an
		// exception below leaves that state as the last one emitted.
		model.resultFlow.emit(LoadingResult.INSTANCE)
		val sequences = (model.lineRepository as LineRepository2).loadStationSequences(station)
		if (sequences.isEmpty()) {
			// An empty result is treated as a failure and propagates to the caller.
			throw IllegalStateException("Loaded station sequences is empty")
		}
		if (sequences.size != 1) {
			// Sequences can only be told apart if each has its own first/last station pair
			var allowed = true
			val seen = java.util.LinkedHashSet<String?>()
			for (seq in sequences) {
				val first = seq.stations.firstOrNull()
				// A sequence with no stations or a null first id gets a null key, so two such
				// sequences count as duplicates.
				val key = if (first == null) null else {
					val fid = first.id
					if (fid == null) null else {
						val lid = seq.stations.lastOrNull()
						val ids = if (lid == null) null else lid.id
						"$fid$ids"
					}
				}
				// A repeated key means two sequences share endpoints, which makes the line
				// indistinguishable.
				if (!seen.add(key)) {
					allowed = false
					break
				}
			}
			if (allowed) {
				model.resultFlow.emit(MultipleStationSequences(station, sequences))
			} else {
				model.resultFlow.emit(IndistinguishableLine(station))
			}
		} else {
			model.resultFlow.emit(SingleStationSequence(station, sequences.single()))
		}
	}
}
