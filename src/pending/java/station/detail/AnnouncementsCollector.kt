/*
 * Collects the view model's selected line names and hands each emission to an
 * AnnouncementsFlowCollector. That collector is built from this class's fixed inputs plus the
 * requested lines.
 */
package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class AnnouncementsCollector(
    private val model: StationDetailViewModel,
    private val items: List<AnnouncementInfo>,
    private val keys: Set<Any>,
    private val countRef: kotlin.jvm.internal.d0_2,
    private val scope: CoroutineScope,
    private val flagRef: kotlin.jvm.internal.d0_2,
) {
    /** Collects the selected line names for the given lines. */
    suspend fun collect(lines: List<Any>) {
        // Seeded with the number of line names selected when collection begins. The flow collector
        // receives this counter.
        val nameRef = Ref.IntRef().apply { element = model.selectedLineNames.value.size }
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        model.selectedLineNames.collect(
            AnnouncementsFlowCollector(nameRef, model, items, lines, keys, countRef, scope, flagRef)
        )
    }
}
