/*
 * Checks two rules of the subscription model: how an AidaSubscription picks its validity and a
 * ticket for an instant from its tickets' spans, and how a backend subscription decoded from JSON
 * maps its status and type onto the stored enums. All instants fall at noon on a January 2026 day,
 * so spans can be read as day numbers.
 */
package aida

import aida.model.Subscription
import aida.model.SubscriptionSerializer
import app.subscription.model.toRepository
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The validity of a subscription's tickets and the state that a backend subscription is stored with. */
class SubscriptionRulesTest {
    /**
     * %02d pads the day, so at(5) parses "2026-01-05T12:00:00Z"; a day above 31 would fail to
     * parse.
     */
    private fun at(day: Int) = Instant.parse("2026-01-%02dT12:00:00Z".format(day))
    /**
     * The last two instants are the ticket's span; creation and update are both fixed at day 1.
     */
    private fun ticket(id: String, from: Int, to: Int) = AidaTicketMetadata(at(1), id, SyncStatus.SUCCESS, at(1), at(from), at(to))
    /**
     * The subscription itself runs from day 1 to day 28, yet the answers below follow the tickets'
     * spans instead.
     */
    private fun subscription(vararg tickets: AidaTicketMetadata) = AidaSubscription("S1", at(28), "Ann", " ", "Org", "Area", "Job",
        SubscriptionState.ACTIVE, tickets.toList(), SubscriptionType.UNLIMITED, at(1), at(28))

    @Test
    fun validityAndTicketFollowTheTicketsSpan() {
        val later = ticket("b", 20, 25)
        val earlier = ticket("a", 10, 15)
        // The later ticket is listed first, so the earlier one is picked by its dates, not by its
        // position.
        val s = subscription(later, earlier)
        // With a last name of a single space, fullName is just "Ann".
        assertEquals("Ann", s.fullName)
        // Day 5 is before the earliest start (day 10), so the earliest ticket is returned.
        assertEquals(TicketValidity.NOT_YET_VALID, s.validityAt(at(5)))
        assertSame(earlier, s.findTicket(at(5)))
        // Day 15 is exactly the earlier ticket's end, so the end bound counts as valid.
        assertEquals(TicketValidity.CURRENTLY_VALID, s.validityAt(at(15)))
        assertSame(earlier, s.findTicket(at(15)))
        // between two tickets the subscription is valid, but no ticket holds the day
        assertEquals(TicketValidity.CURRENTLY_VALID, s.validityAt(at(17)))
        assertNull(s.findTicket(at(17)))
        // Day 26 is after the last end (day 25), so the latest ticket is returned.
        assertEquals(TicketValidity.EXPIRED, s.validityAt(at(26)))
        assertSame(later, s.findTicket(at(26)))
        // With no tickets the subscription is expired and has no ticket.
        assertEquals(TicketValidity.EXPIRED, subscription().validityAt(at(15)))
        assertNull(subscription().findTicket(at(15)))
    }

    @Test
    fun backendStatusAndTypeGiveTheStoredStateAndType() {
        val json = """{"deliveryUntil":"2026-06-30T21:59:59Z","firstName":"Max","lastName":"Muster","organization":"Uni",
            "productAreaName":"Zonen A-B","productName":"Semesterticket","status":"LOCKED","type":"LIMITED","validFrom":"2026-01-01T00:00:00Z",
            "validTo":"2026-06-30T21:59:59Z","tickets":[{"createdAt":"2025-12-25T00:00:00Z","ticketId":"S1-202601","updatedAt":"2025-12-25T00:00:00Z",
            "validFrom":"2026-01-01T00:00:00Z","validTo":"2026-01-31T22:59:59Z"}]}"""
        val remote = Json.decodeFromString(SubscriptionSerializer.INSTANCE, json) as Subscription
        assertEquals(SubscriptionState.LOCKED, remote.status.toRepository())
        assertEquals(SubscriptionType.LIMITED, remote.type.toRepository())
        assertEquals("S1-202601", remote.tickets.single().ticketId)
        // Every backend status maps to the stored constant of the same name.
        for (status in aida.model.SubscriptionState.values()) assertEquals(status.name, status.toRepository().name)
        val missing: aida.model.SubscriptionState? = null
        // A missing status becomes INCOMPLETE, and a missing type becomes UNKNOWN.
        assertEquals(SubscriptionState.INCOMPLETE, missing.toRepository())
        assertEquals(SubscriptionType.UNKNOWN, (null as aida.model.SubscriptionType?).toRepository())
    }
}
