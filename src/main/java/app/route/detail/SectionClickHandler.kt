/*
 * Turns a five-argument section callback into the four-argument form that callers use, adding a
 * fixed index to each call.
 */
package app.route.detail

import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime

class SectionClickHandler(
    private val onClick: (Section, LocalDateTime, LocalDateTime,Boolean, Int) -> Unit,
    private val index: Int,
) : Function4<Section, LocalDateTime, LocalDateTime, Boolean, Unit> {
    override fun invoke(
        section: Section,
        departure: LocalDateTime,
        arrival: LocalDateTime,
        highlight: Boolean
    ) {
        // For example, a handler built with index 3 forwards (section, departure, arrival, true)
        // as (section, departure, arrival, true, 3).
        onClick(section, departure, arrival, highlight, index)
    }
}
