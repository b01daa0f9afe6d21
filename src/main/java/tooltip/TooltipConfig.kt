package tooltip

import androidx.annotation.StringRes
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * A hint the app shows once; [key] is the preference flag that records it as shown.
 * TooltipRepository decides when each one is due. The tooltip host shows [textRes] on a card below
 * the focused element, its pointer at [position].
 */
sealed class TooltipConfig(
    val key: String,
    @StringRes val textRes: Int,
    val position: AnchorSide = AnchorSide.TOP_CENTER,
)

/** On the home screen until the departure screen has been opened once. */
object DepartureTooltip : TooltipConfig("departure_tooltip_shown", R.string.tooltip_departure_description)

/** Points at nearby departures after many searches from home. */
object NearbyTooltip : TooltipConfig("nearby_tooltip_shown", R.string.tooltip_nearby_description)

/** Suggests saving an address once addresses have been used often. */
object UseAddressTooltip :
    TooltipConfig("use_address_tooltip_shown", R.string.tooltip_use_address_description, AnchorSide.BOTTOM_CENTER)

/** Shown after a ticket was bought from a connection search. */
object TicketTooltip : TooltipConfig("ticket_tooltip_shown", R.string.tooltip_ticket_description)

/** Suggests adding [textArgument], the line whose departures were opened, as a favourite line. */
class TooltipWithArgs(val textArgument: String) :
    TooltipConfig("favorite_line_tooltip_shown", R.string.tooltip_favorite_line_description)

/** Shown when the connection with these planned sections is bookmarked again within a day. */
class StationId(val plannedHash: Int) :
    TooltipConfig("bookmarked_connection_tooltip_shown", R.string.tooltip_bookmarked_connection_description, AnchorSide.TOP_END)
