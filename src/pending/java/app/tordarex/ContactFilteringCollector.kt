package app.tordarex

import app.helpers.LabeledOption
import app.places.Contact
import app.time.TimeZones
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Wraps a collector so each emitted list of contacts is reduced to those not in an excluded search
 * context, not older than maxAgeDays before referenceTime, and having a matching stored contact.
 */
internal class ContactFilteringCollector(
    private val downstream: FlowCollector<List<SmexContact>>,
    private val repository: SmexRepository,
    private val maxAgeDays: Int,
    private val referenceTime: LocalDateTime,
    private val excludedPlaces: Array<LabeledOption>

) : FlowCollector<List<SmexContact>> {
    override suspend fun emit(value: List<SmexContact>) {
        // Fetches the contact list once per emission; if the source yields nothing, every entry is
        // dropped by the matching step below.
        // An empty search term matches every contact (postal addresses and organisations).
        val retrieved: List<Contact> = repository.contactRepository.searchContacts("").firstOrNull().orEmpty().map { it.second }
        // Filters run before matching, so lookups happen only for survivors. An entry whose hash
        // matches no contactKey is dropped, and the first match wins on duplicates.
        downstream.emit(
            value.filterNot { excludedPlaces.contains(it.searchContext) }
                .filter {
                    // a negative maxAgeDays disables the age limit
                    maxAgeDays < 0 || Duration.between(
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(it.epochMillis), TimeZones.berlin
                        ), referenceTime
                    ) <= Duration.ofDays(maxAgeDays.toLong())
                }.mapNotNull { p ->
                    retrieved.find { x -> x.contactKey() == p.hash }
                        ?.let { c -> SmexContact.withContact(p, c) }
                }
        )
    }
}
