/*
 * Stateless receiver for a section together with two date-times and a flag; every call returns at
 * once with no side effects.
 */
package ui.component

import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime

object IgnoreSectionTimeCallback : Function4<Section, LocalDateTime, LocalDateTime, Boolean, Unit> {
    override fun invoke(
        section: Section,
        localDateTime: LocalDateTime,
        localDateTime2: LocalDateTime,
        b: Boolean
    ) {
        // Intentionally ignores the selection.
    }
}
