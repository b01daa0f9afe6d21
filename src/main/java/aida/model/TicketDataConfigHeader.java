/*
 * Immutable pair of two required colour strings, bgColor and bulletColor, produced by
 * TicketDataConfigHeaderSerializer and compared by value. The constructor checks the decoder's
 * seen-fields bitmask before storing either string.
 */
package aida.model;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TicketDataConfigHeader {
    public static final TicketDataConfigHeaderCompanion Companion = new TicketDataConfigHeaderCompanion();
    public final String bgColor;
    public final String bulletColor;

    public TicketDataConfigHeader(int seenFields, String bgColor, String bulletColor) {
        // Both bit 0 and bit 1 must be set. With only bgcolor read, seenFields is 1, and 1 & 3 is
        // 1, not 3, so a missing-field exception is thrown for bulletcolor.
        if (3 != (seenFields & 3)) {
            // fails on missing required fields
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, TicketDataConfigHeaderSerializer.descriptor);
            throw null;
        }
        this.bgColor = bgColor;
        this.bulletColor = bulletColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketDataConfigHeader)) {
            return false;
        }
        TicketDataConfigHeader ticketDataConfigHeader = (TicketDataConfigHeader) other;
        if (!Intrinsics.areEqual(this.bgColor, ticketDataConfigHeader.bgColor)) {
            return false;
        }
        return Intrinsics.areEqual(this.bulletColor, ticketDataConfigHeader.bulletColor);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × bgColor's hash plus bulletColor's hash, so it covers the same two
        // fields that equals compares.
        return this.bulletColor.hashCode() + (this.bgColor.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketDataConfigHeader(bgColor=");
        sb.append(this.bgColor);
        sb.append(", bulletColor=");
        return sb.append(this.bulletColor).append(')').toString();
    }
}
