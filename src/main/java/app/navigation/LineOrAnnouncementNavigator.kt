/*
 * Turns a three-argument callback into a navigation. It goes either to the line detail of one trip
 * section with its actual boarding and disembarking times, or to the announcements for a set of
 * lines. The kind given at construction decides which branch every call takes and what the three
 * arguments must be.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.argument.LineDetailRoute
import app.argument.navigate
import de.zenbetro.info.navigation.argument.LineDetailArgument
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import app.parcel.Line
import java.time.LocalDateTime

/**
 * Callers must pass arguments that match the kind; the casts below throw ClassCastException
 * otherwise.
 */
internal class LineOrAnnouncementNavigator(
    private val navController: NavHostController,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    // kind 0 opens the line detail of a section, any other kind the announcements
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val section = p1 as Section
                // The actual times come from the caller rather than from the section, whose start
                // and dest only supply the places.
                val boardingTimeActual = p2 as LocalDateTime
                val disembarkingTimeActual = p3 as LocalDateTime
                navController.navigate(
                    destination = LineDetailRoute(
                        LineDetailArgument(
                            section.line,
                            section.serviceId,
                            section.start.place,
                            boardingTimeActual,
                            section.dest.place,
                            disembarkingTimeActual,
                        ),
                    )
                )
            }
            else -> {
                val announcements = p1 as List<AnnouncementInfo>
                val lines = p2 as List<Line>
                val unique = p3 as Boolean
                // A single announcement skips the list and opens its detail directly; an empty or
                // longer list opens the list screen.
                if (announcements.size == 1) {
                    navController.navigateToAnnouncementDetail(announcements.first())
                } else {
                    navController.navigateToAnnouncementList(announcements, lines, unique)
                }
            }
        }
    }
}
