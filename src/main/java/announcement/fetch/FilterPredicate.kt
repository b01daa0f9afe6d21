/*
 * Packs many small lambdas into one Function1 class: an integer id chosen at construction picks a
 * branch of the when block in invoke, and each companion value fixes one id. The branches read
 * keys and flags from announcement locations and route options, test the concrete type of route
 * options and Smex entries, return null, convert numbers to Int, set a test tag or back-stack
 * popping, or return a Modifier made transparent or end-padded. The input is untyped, so any
 * branch that casts throws ClassCastException when given another type.
 */
package announcement.fetch

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation
import de.zenbetro.info.repositories.database.entity.smex.SmexContact
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import app.parcel.ListStationsItem
import app.routeoptions.HandicapOption
import app.routeoptions.JourneyChangeOption
import app.routeoptions.MobilityToDestOption
import app.routeoptions.MobilityToStartOption
import app.routeoptions.RouteOption
import app.routeoptions.RouteOptionItem
import app.routeoptions.WalkingSpeedOption
import app.route.mode.DesiredCarrierOption
import app.route.mode.DesiredTypeOption

/**
 * The id never changes after construction, so one instance always runs the same branch.
 */
class FilterPredicate(private val `$id`: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {

        return when (`$id`) {

            0 -> {
                // Branches 0 to 3 all read the location's line and return null instead of throwing
                // when it has none.
                val item = p1 as AnnouncementLocation
                val service = item.line

                service?.transportationType?.key
            }

            1 -> {
                val item = p1 as AnnouncementLocation
                val service = item.line

                // An empty name gives 0, while a missing line or name gives null.
                service?.name?.length
            }

            2 -> {
                val item = p1 as AnnouncementLocation
                val service = item.line

                val line = service?.name
                // A name such as "112" gives true and "S1" gives false; an empty name gives null
                // rather than false.
                val character = line?.firstOrNull()

                character?.isDigit()
            }

            3 -> {
                val item = p1 as AnnouncementLocation
                val service = item.line

                service?.name
            }

            4 -> {
                val item = p1 as DesiredTypeOption

                item.typeCode
            }

            5 -> {
                val item = p1 as DesiredCarrierOption

                item.carrierCode
            }

            // The cast runs before the is test, so a value that is not a RouteOption throws
            // instead of yielding false.
            6 -> (p1 as RouteOption) is HandicapOption
            7 -> (p1 as RouteOption) is WalkingSpeedOption
            8 -> (p1 as RouteOption) is JourneyChangeOption
            9 -> (p1 as RouteOption) is RouteOptionItem
            10 -> (p1 as RouteOption) is MobilityToDestOption
            11 -> (p1 as RouteOption) is MobilityToStartOption

            12 -> (p1 as ListStationsItem).exists
            13 -> (p1 as ListStationsItem).city != null

            14 -> (p1 as SmexContact).contact
            15 -> (p1 as SmexPlace).place

            // Unlike 14 and 15 these do not cast, so any input, null included, just gives false.
            16 -> p1 is SmexContact
            17 -> p1 is SmexPlace

            18 -> null
            19 -> null
            20 -> null

            // Fractional values are truncated toward zero, so 2.7 becomes 2.
            21 -> (p1 as Number).toInt()
            22 -> {
                val semantics = p1 as SemanticsPropertyReceiver

                semantics.testTag = "BottomBar.tickets"

                Unit
            }

            23 -> (p1 as Number).toInt()
            24 -> {
                val navController = p1 as NavOptionsBuilder

                // With no builder block the pop is not inclusive, so the "home" entry itself stays
                // on the back stack.
                navController.popUpTo("home")

                Unit
            }

            25 -> {
                val element = p1 as Modifier

                // alpha returns a new chained Modifier and leaves the input unchanged, so callers
                // must use the returned value.
                element.alpha(0f)
            }

            26 -> {
                val canvas = p1 as Modifier

                canvas.alpha(0f)
            }

            // End padding follows layout direction: the right side in left-to-right layouts, the
            // left side in right-to-left.
            27 -> (p1 as Modifier).padding(end = 16.dp)
            28 -> {
                val modifier = p1 as Modifier

                modifier.alpha(0f)
            }

            else -> {
                // Any id outside 0 to 28, such as the 29 used by trailingPadding, lands here and
                // must be given a Modifier.
                val modifier = p1 as Modifier

                modifier.padding(end = 16.dp)
            }
        }
    }

    companion object {

        val byTransportationType = FilterPredicate(0)
        val byLineNameLength = FilterPredicate(1)
        val byLineStartsWithDigit = FilterPredicate(2)
        val byLineName = FilterPredicate(3)
        val desiredTypeCode = FilterPredicate(4)
        val desiredCarrierCode = FilterPredicate(5)
        val isHandicapOption = FilterPredicate(6)
        val isWalkingSpeedOption = FilterPredicate(7)
        val isJourneyChangeOption = FilterPredicate(8)
        val isRouteOptionItem = FilterPredicate(9)
        val isMobilityToDestOption = FilterPredicate(10)
        val isMobilityToStartOption = FilterPredicate(11)
        val stationExists = FilterPredicate(12)
        val hasCity = FilterPredicate(13)
        val contactOf = FilterPredicate(14)
        val placeOf = FilterPredicate(15)
        val isSmexContact = FilterPredicate(16)
        val isSmexPlace = FilterPredicate(17)
        val noValue = FilterPredicate(18)
        val emptyValue = FilterPredicate(19)
        val nullValue = FilterPredicate(20)
        val intIdentity = FilterPredicate(21)
        val ticketsTestTag = FilterPredicate(22)
        val intPassThrough = FilterPredicate(23)
        val popUpToHome = FilterPredicate(24)
        val transparent = FilterPredicate(25)
        val invisible = FilterPredicate(26)
        val endPadding = FilterPredicate(27)
        val zeroAlpha = FilterPredicate(28)
        val trailingPadding = FilterPredicate(29)
    }
}
