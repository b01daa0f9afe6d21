package tooltip

/**
 * A hint the app shows once; [key] is the preference flag that records it as shown.
 * TooltipRepository decides when each one is due.
 */
sealed class TooltipConfig(val key: String)

/** On the home screen until the departure screen has been opened once. */
object DepartureTooltip : TooltipConfig("departure_tooltip_shown")

/** Points at nearby departures after many searches from home. */
object NearbyTooltip : TooltipConfig("nearby_tooltip_shown")

/** Suggests saving an address once addresses have been used often. */
object UseAddressTooltip : TooltipConfig("use_address_tooltip_shown")

/** Shown after a ticket was bought from a connection search. */
object TicketTooltip : TooltipConfig("ticket_tooltip_shown")

/** Suggests adding [textArgument], the line whose departures were opened, as a favourite line. */
class TooltipWithArgs(val textArgument: String) : TooltipConfig("favorite_line_tooltip_shown")

/** Shown when the connection with these planned sections is bookmarked again within a day. */
class StationId(val plannedHash: Int) : TooltipConfig("bookmarked_connection_tooltip_shown")
