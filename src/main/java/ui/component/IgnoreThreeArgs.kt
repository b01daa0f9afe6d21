/*
 * A three-argument callback for a section and two date-times whose body does nothing.
 */
package ui.component

import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime

object IgnoreThreeArgs : (Section, LocalDateTime, LocalDateTime) -> Unit {

    override fun invoke(p1: Section, p2: LocalDateTime, p3: LocalDateTime) {

    }

}
