/*
 * Filters each list of places passing through a flow before forwarding it downstream. Places whose
 * search context is excluded are dropped first. Then places older than maxAgeDays, measured back
 * from referenceTime, are dropped.
 */
package app.tordarex

import app.helpers.LabeledOption
import app.time.TimeZones
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

internal class PlaceFilteringCollector(
    private val downstream: FlowCollector<List<SmexPlace>>,
    @Suppress("UNUSED_PARAMETER")
    repository: SmexRepository,
    private val maxAgeDays: Int,
    private val referenceTime: LocalDateTime,
    private val excludedPlaces: Array<LabeledOption>
) : FlowCollector<List<SmexPlace>> {
    override suspend fun emit(value: List<SmexPlace>) {
        // Timestamps are read as Berlin local time. With maxAgeDays 2, a place exactly 48 hours
        // before referenceTime passes, and one 48 hours and 1 minute before is dropped. Places
        // after referenceTime give a negative duration and pass. A fully filtered list is still
        // emitted, empty.
        downstream.emit(
            value.filterNot { excludedPlaces.contains(it.searchContext) }
                .filter {
                    // a negative maxAgeDays disables the age limit
                    maxAgeDays < 0 || Duration.between(
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(it.epochMillis),
                            TimeZones.berlin
                        ),
                        referenceTime
                    ) <= Duration.ofDays(maxAgeDays.toLong())
                }
        )
    }
}
