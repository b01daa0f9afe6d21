/*
 * Supplies a callback that takes a Section, two LocalDateTime values, a flag and a number, and
 * does nothing when called.
 */
package app.route.detail

import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime

private object IgnoreRouteChangeCallback :
    (Section, LocalDateTime, LocalDateTime, Boolean, Int) -> Unit {
    override fun invoke(
        section: Section,
        time: LocalDateTime,
        time1: LocalDateTime,
        flag: Boolean,
        number: Int,
    ) {
    }
}
