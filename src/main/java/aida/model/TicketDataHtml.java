/*
 * Immutable record of three required strings, checksum, content and ticketId.
 * TicketDataHtmlSerializer builds it from the decoder's seen-fields bitmask, and equals compares
 * it by value over all three fields.
 */
package aida.model;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TicketDataHtml {
    public static final TicketDataHtmlCompanion Companion = new TicketDataHtmlCompanion();
    public final String checksum;
    public final String content;
    public final String ticketId;

    public TicketDataHtml(int seenFields, String checksum, String content, String ticketId) {
        // 7 is binary 111, one bit per field. A payload without ticketId gives seenFields 3, and 3
        // & 7 is 3, not 7, so the missing-field exception fires.
        if (7 != (seenFields & 7)) {
            // fails on missing required fields
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, TicketDataHtmlSerializer.descriptor);
            throw null;
        }
        this.checksum = checksum;
        this.content = content;
        this.ticketId = ticketId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketDataHtml)) {
            return false;
        }
        TicketDataHtml ticketDataHtml = (TicketDataHtml) other;
        if (!Intrinsics.areEqual(this.checksum, ticketDataHtml.checksum)) {
            return false;
        }
        // Fields are compared in the order checksum, content, ticketId, and the method returns
        // false at the first difference.
        if (Intrinsics.areEqual(this.content, ticketDataHtml.content)) {
            return Intrinsics.areEqual(this.ticketId, ticketDataHtml.ticketId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is ticketId + 31 × (31 × checksum + content). content goes through
        // Objects.hashCode, so a null content contributes 0.
        return this.ticketId.hashCode() + ((this.checksum.hashCode() * 31) + java.util.Objects.hashCode(this.content)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TicketDataHtml(checksum=");
        sb.append(this.checksum);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", ticketId=");
        return sb.append(this.ticketId).append(')').toString();
    }
}
