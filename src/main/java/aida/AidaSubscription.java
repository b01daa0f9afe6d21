/*
 * Holds one subscription's details and its ticket list, and answers which ticket applies at a
 * given instant. The constructor builds fullName from the name parts. It then scans tickets twice,
 * once for the smallest validFrom and once for the largest validTo, and caches both tickets.
 * validityAt classifies an instant against those two cached tickets, and findTicket switches on
 * that result to return the earliest ticket, the first ticket covering the instant, or the latest
 * ticket. Equality, hash and text form use only the twelve constructor arguments.
 */
package aida;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import java.util.Iterator;
import java.util.List;
import kotlinx.datetime.Instant;
import kotlin.text.StringsKt;

public final class AidaSubscription {
    public final String externalSubscriptionId;
    public final Instant deliveryUntil;
    public final String firstName;
    public final String lastName;
    public final String organization;
    public final String productAreaName;
    public final String productName;
    public final SubscriptionState status;
    public final List<AidaTicketMetadata> tickets;
    public final SubscriptionType type;
    public final Instant validFrom;
    public final Instant validTo;
    /**
     * Derived once in the constructor from firstName and lastName, and left out of equals,
     * hashCode and toString.
     */
    public final String fullName;
    /**
     * Null when tickets is empty; earliestTicket and latestTicket are chosen by different fields,
     * so they may be different tickets.
     */
    public final AidaTicketMetadata earliestTicket;
    public final AidaTicketMetadata latestTicket;

    public AidaSubscription(String externalSubscriptionId, Instant deliveryUntil, String firstName, String lastName, String organization, String productAreaName, String productName, SubscriptionState status, List<AidaTicketMetadata> tickets, SubscriptionType type, Instant validFrom, Instant validTo) {
        this.externalSubscriptionId = externalSubscriptionId;
        this.deliveryUntil = deliveryUntil;
        this.firstName = firstName;
        this.lastName = lastName;
        this.organization = organization;
        this.productAreaName = productAreaName;
        this.productName = productName;
        this.status = status;
        this.tickets = tickets;
        this.type = type;
        this.validFrom = validFrom;
        this.validTo = validTo;

        // Join the non-blank name parts with a space.
        String fullName;
        if (!StringsKt.isBlank(firstName) && !StringsKt.isBlank(lastName)) {
            // Non-blank parts keep their own surrounding whitespace, so " Ann" and "Lee" give "
            // Ann Lee".
            fullName = firstName + " " + lastName;
        } else if (!StringsKt.isBlank(firstName)) {
            fullName = firstName;
        } else if (!StringsKt.isBlank(lastName)) {
            fullName = lastName;
        } else {
            // Two blank parts, such as "" and "  ", give an empty string rather than null.
            fullName = "";
        }
        this.fullName = fullName;

        // Ticket with the smallest validFrom; the first one wins on ties.
        Iterator<AidaTicketMetadata> iterator = tickets.iterator();
        AidaTicketMetadata earliest = null;
        // An empty list leaves earliest null, which validityAt reports as EXPIRED.
        if (iterator.hasNext()) {
            earliest = iterator.next();
            if (iterator.hasNext()) {
                long earliestFrom = earliest.validFrom.toEpochMilliseconds();
                do {
                    AidaTicketMetadata candidate = iterator.next();
                    long candidateFrom = candidate.validFrom.toEpochMilliseconds();
                    // The strict comparison keeps the earlier list position on equal times:
                    // validFrom values of 300, 100 and 100 ms select the second ticket.
                    if (earliestFrom > candidateFrom) {
                        earliest = candidate;
                        earliestFrom = candidateFrom;
                    }
                } while (iterator.hasNext());
            }
        }
        this.earliestTicket = earliest;

        // Ticket with the largest validTo; the first one wins on ties.
        Iterator<AidaTicketMetadata> lastIterator = tickets.iterator();
        AidaTicketMetadata latest = null;
        if (lastIterator.hasNext()) {
            latest = lastIterator.next();
            if (lastIterator.hasNext()) {
                long latestTo = latest.validTo.toEpochMilliseconds();
                do {
                    AidaTicketMetadata candidate = lastIterator.next();
                    long candidateTo = candidate.validTo.toEpochMilliseconds();
                    // The strict comparison keeps the first of several equal validTo values, the
                    // same way the earliest scan does.
                    if (latestTo < candidateTo) {
                        latest = candidate;
                        latestTo = candidateTo;
                    }
                } while (lastIterator.hasNext());
            }
        }
        this.latestTicket = latest;
    }

    /**
     * Returns null when tickets is empty, because validityAt then gives EXPIRED and latestTicket
     * is null.
     */
    public final AidaTicketMetadata findTicket(Instant instant) {
        AidaTicketMetadata result = null;
        switch (validityAt(instant)) {
            case NOT_YET_VALID:
                // Every ticket starts after the instant, so the ticket that starts soonest is
                // returned instead of null.
                result = this.earliestTicket;
                break;
            case CURRENTLY_VALID:
                // Returns the first ticket in list order whose inclusive range contains the
                // instant. A gap can leave none: for tickets spanning 1–5 ms and 10–15 ms, instant
                // 7 is CURRENTLY_VALID (7 ≥ 1 and 7 ≤ 15), yet result stays null.
                ticketSearch:
                for (Object element : this.tickets) {
                    AidaTicketMetadata item = (AidaTicketMetadata) element;
                    if (item.validFrom.toEpochMilliseconds() <= instant.toEpochMilliseconds() && instant.toEpochMilliseconds() <= item.validTo.toEpochMilliseconds()) {
                        result = (AidaTicketMetadata) element;
                        break ticketSearch;
                    }
                }
                break;
            case EXPIRED:
                // The instant is past the largest validTo, so the ticket that ends last is
                // returned.
                result = this.latestTicket;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    /**
     * Classifies the instant against the span from the earliest validFrom to the latest validTo,
     * with both ends inclusive, compared as epoch milliseconds. For a span of 100–200 ms, 99 is
     * NOT_YET_VALID, 100 and 200 are CURRENTLY_VALID, and 201 is EXPIRED.
     */
    public final TicketValidity validityAt(Instant instant) {
        TicketValidity result;
        // A subscription with no tickets counts as EXPIRED, not NOT_YET_VALID.
        if (this.earliestTicket == null) {
            result = TicketValidity.EXPIRED;
        } else if (this.earliestTicket.validFrom.toEpochMilliseconds() > instant.toEpochMilliseconds()) {
            result = TicketValidity.NOT_YET_VALID;
        } else {
            result = this.latestTicket == null ? TicketValidity.EXPIRED : (
                    this.latestTicket.validTo.toEpochMilliseconds() < instant.toEpochMilliseconds() ? TicketValidity.EXPIRED :
                            TicketValidity.CURRENTLY_VALID
            );
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the twelve constructor fields with null-safe areEqual and compares the enums by
        // identity. fullName and the cached tickets are derived from these fields, so they are
        // skipped.
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof AidaSubscription)) {
            result = false;
        } else {
            AidaSubscription that = (AidaSubscription) other;
            if (!Intrinsics.areEqual(this.externalSubscriptionId, that.externalSubscriptionId)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.deliveryUntil, that.deliveryUntil)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.organization, that.organization)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.productAreaName, that.productAreaName)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.productName, that.productName)) {
                result = false;
            } else if (this.status != that.status) {
                result = false;
            } else if (!Intrinsics.areEqual(this.tickets, that.tickets)) {
                result = false;
            } else if (this.type != that.type) {
                result = false;
            } else if (!Intrinsics.areEqual(this.validFrom, that.validFrom)) {
                result = false;
            } else {
                result = Intrinsics.areEqual(this.validTo, that.validTo);
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the same twelve fields as equals with the usual 31 multiplier, and wraps on int
        // overflow. Each field is dereferenced directly, so every one must be non-null here.
        int result = this.externalSubscriptionId.hashCode();
        result = result * 31 + this.deliveryUntil.hashCode();
        result = result * 31 + this.firstName.hashCode();
        result = result * 31 + this.lastName.hashCode();
        result = result * 31 + this.organization.hashCode();
        result = result * 31 + this.productAreaName.hashCode();
        result = result * 31 + this.productName.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.tickets.hashCode();
        result = result * 31 + this.type.hashCode();
        result = result * 31 + this.validFrom.hashCode();
        result = result * 31 + this.validTo.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the constructor fields; the derived fullName and the cached tickets do not
        // appear.
        return "AidaSubscription(externalSubscriptionId=" + this.externalSubscriptionId + ", deliveryUntil=" + this.deliveryUntil + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", organization=" + this.organization + ", productAreaName=" + this.productAreaName + ", productName=" + this.productName + ", status=" + this.status + ", tickets=" + this.tickets + ", type=" + this.type + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ')';
    }
}
