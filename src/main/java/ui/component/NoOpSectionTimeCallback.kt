/*
 * A shared callback that ignores its section, both times and the flag, for places that need a
 * handler of this type.
 */
package ui.component

import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime

object NoOpSectionTimeCallback : (Section, LocalDateTime, LocalDateTime, Boolean) -> Unit {
    override fun invoke(section: Section, time: LocalDateTime, otherTime: LocalDateTime, flag: Boolean) {}
}
