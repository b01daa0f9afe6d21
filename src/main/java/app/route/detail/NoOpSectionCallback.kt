/*
 * Supplies a do-nothing callback with the five-argument section-change signature.
 */
package app.route.detail

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

import java.time.LocalDateTime

internal val NoOpSectionCallback: (Section, LocalDateTime, LocalDateTime, Boolean, Int) -> Unit =
    { _, _, _, _, _ -> }
