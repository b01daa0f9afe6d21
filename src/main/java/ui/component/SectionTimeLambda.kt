/*
 * Defers a call to callback with the stored section and start and end times until invoke runs, so
 * the call can be passed around as a no-argument function.
 */
package ui.component

import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.LocalDateTime
import kotlin.jvm.internal.Lambda

class SectionTimeLambda(
    @JvmField val callback: (Section, LocalDateTime, LocalDateTime) -> Unit,
    @JvmField val section: Section,
    @JvmField val start: LocalDateTime,
    @JvmField val end: LocalDateTime,
    @JvmField val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Both kind branches, and the branches nested inside them, make the same call with the
        // same arguments, so kind does not change the outcome.
        when (kind) {
            0 -> when (kind) {
                0 -> callback(
                    section,
                    start,
                    end,
                )

                else -> callback(
                    section,
                    start,
                    end,
                )
            }

            else -> when (kind) {
                0 -> callback(
                    section,
                    start,
                    end,
                )

                else -> callback(
                    section,
                    start,
                    end,
                )
            }
        }
    }
}
