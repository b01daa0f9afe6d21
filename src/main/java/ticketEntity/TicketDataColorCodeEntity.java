/*
 * Immutable record tying a color string to a ticket id for a validity window given by two
 * Instants, with a numeric id of its own. The long id is a primitive and needs no check; the four
 * object fields must be non-null. Value equality and hashing use all five fields.
 */
package ticketEntity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

import kotlin.text.StringsKt;

public final class TicketDataColorCodeEntity {
    public final String ticketDataColorCodeColor;
    public final long ticketDataColorCodeId;
    public final String ticketDataColorCodeTicketId;
    public final Instant ticketDataColorCodeValidFrom;
    public final Instant ticketDataColorCodeValidTo;

    public TicketDataColorCodeEntity(long ticketDataColorCodeId, String ticketDataColorCodeColor, String ticketDataColorCodeTicketId, Instant ticketDataColorCodeValidFrom, Instant ticketDataColorCodeValidTo) {
        Intrinsics.checkNotNullParameter(ticketDataColorCodeColor, "ticketDataColorCodeColor");
        Intrinsics.checkNotNullParameter(ticketDataColorCodeTicketId, "ticketDataColorCodeTicketId");
        Intrinsics.checkNotNullParameter(ticketDataColorCodeValidFrom, "ticketDataColorCodeValidFrom");
        Intrinsics.checkNotNullParameter(ticketDataColorCodeValidTo, "ticketDataColorCodeValidTo");
        this.ticketDataColorCodeId = ticketDataColorCodeId;
        this.ticketDataColorCodeColor = ticketDataColorCodeColor;
        this.ticketDataColorCodeTicketId = ticketDataColorCodeTicketId;
        this.ticketDataColorCodeValidFrom = ticketDataColorCodeValidFrom;
        this.ticketDataColorCodeValidTo = ticketDataColorCodeValidTo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketDataColorCodeEntity)) {
            return false;
        }
        TicketDataColorCodeEntity ticketDataColorCodeEntity = (TicketDataColorCodeEntity) other;
        // The primitive ids are compared first with ==, the rest with null-safe areEqual, and the
        // chain stops at the first difference.
        return this.ticketDataColorCodeId == ticketDataColorCodeEntity.ticketDataColorCodeId && Intrinsics.areEqual(this.ticketDataColorCodeColor, ticketDataColorCodeEntity.ticketDataColorCodeColor) && Intrinsics.areEqual(this.ticketDataColorCodeTicketId, ticketDataColorCodeEntity.ticketDataColorCodeTicketId) && Intrinsics.areEqual(this.ticketDataColorCodeValidFrom, ticketDataColorCodeEntity.ticketDataColorCodeValidFrom) && Intrinsics.areEqual(this.ticketDataColorCodeValidTo, ticketDataColorCodeEntity.ticketDataColorCodeValidTo);
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits with XOR, so id 1 gives 1 and the first
        // step yields 1*31 plus the color hash. Later steps repeat h*31 + next, with overflow
        // wrapping.
        return (((((((Long.hashCode(this.ticketDataColorCodeId) * 31) + this.ticketDataColorCodeColor.hashCode()) * 31) + this.ticketDataColorCodeTicketId.hashCode()) * 31) + this.ticketDataColorCodeValidFrom.hashCode()) * 31) + this.ticketDataColorCodeValidTo.hashCode();
    }

    public String toString() {
        // After trimMargin strips the margins, this prints a header, five two-space-indented
        // 'name: value' lines and a closing ']'.
        return StringsKt.trimMargin("\n  |TicketDataColorCodeEntity [\n  |  ticketDataColorCodeId: " + this.ticketDataColorCodeId + "\n  |  ticketDataColorCodeColor: " + this.ticketDataColorCodeColor + "\n  |  ticketDataColorCodeTicketId: " + this.ticketDataColorCodeTicketId + "\n  |  ticketDataColorCodeValidFrom: " + this.ticketDataColorCodeValidFrom + "\n  |  ticketDataColorCodeValidTo: " + this.ticketDataColorCodeValidTo + "\n  |]\n  ", "|");
    }
}
