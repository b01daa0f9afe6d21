/*
 * Holds a color string together with the instant range it applies to.
 * TicketDataColorCodeSerializer builds it from a presence mask, and all three fields take part in
 * equality, hashing and toString.
 */
package aida.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TicketDataColorCode {
    public static final TicketDataColorCodeCompanion Companion = new TicketDataColorCodeCompanion();
    public final String color;
    public final kotlinx.datetime.Instant validFrom;
    public final kotlinx.datetime.Instant validTo;

    /**
     * Bit 0 is color, bit 1 is validFrom and bit 2 is validTo. A mask of 5 (color and validTo
     * only) fails the check, because 5 & 7 is 5, not 7.
     */
    public TicketDataColorCode(int mask, String color, kotlinx.datetime.Instant validFrom, kotlinx.datetime.Instant validTo) {
        // all three fields are required
        if (7 != (mask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 7, TicketDataColorCodeSerializer.descriptor);
            // throwMissingFieldException always throws, so this line only ends the branch.
            throw null;
        }
        this.color = color;
        this.validFrom = validFrom;
        this.validTo = validTo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketDataColorCode)) {
            return false;
        }
        TicketDataColorCode ticketDataColorCode = (TicketDataColorCode) obj;
        return Intrinsics.areEqual(this.color, ticketDataColorCode.color) && Intrinsics.areEqual(this.validFrom, ticketDataColorCode.validFrom) && Intrinsics.areEqual(this.validTo, ticketDataColorCode.validTo);
    }

    @Override
    public final int hashCode() {
        // Computes validTo + 31 * (validFrom + 31 * color). Every field is dereferenced, so none
        // may be null.
        return this.validTo.hashCode() + ((this.validFrom.hashCode() + (this.color.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TicketDataColorCode(color=" + this.color + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ')';
    }
}
