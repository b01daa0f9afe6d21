/*
 * Callback for a section and two timestamps that ignores all three arguments, for callers that
 * require such a handler.
 */
package ui.component

import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime

object IgnoreSectionTimesLambda : (Section, LocalDateTime, LocalDateTime) -> Unit {
    override fun invoke(p1: Section, p2: LocalDateTime, p3: LocalDateTime) = Unit
}
