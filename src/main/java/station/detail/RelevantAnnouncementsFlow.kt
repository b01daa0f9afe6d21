package station.detail

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The announcements of [announcements] that are valid at [now]. Kind 0 keeps only those naming one
 * of [lineNames] (the station's lines); any other kind keeps every valid one.
 */
class RelevantAnnouncementsFlow(
    val announcements: Flow<List<AnnouncementInfo>>,
    val now: OffsetDateTime,
    val lineNames: List<String>,
    val kind: Int,
) : Flow<List<AnnouncementInfo>> {
    override suspend fun collect(collector: FlowCollector<List<AnnouncementInfo>>) {
        announcements.collect { list ->
            collector.emit(
                list.filter { info ->
                    info.validity.isWithinRange(now) &&
                        (kind != 0 || info.lines.any { line -> line.name in lineNames })
                }
            )
        }
    }
}
