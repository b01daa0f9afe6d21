/*
 * Section-change callback taking a section, two date-times, a flag and an index, and ignoring all
 * of them.
 */
package app.route.detail

import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime

object IgnoreSectionChange : (Section, LocalDateTime, LocalDateTime, Boolean, Int) -> Unit {
    override fun invoke(
        p1: Section,
        p2: LocalDateTime,
        p3: LocalDateTime,
        p4: Boolean,
        p5: Int,
    ) {
    }
}
