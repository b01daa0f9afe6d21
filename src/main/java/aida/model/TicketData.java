/*
 * Holds one ticket's payload: a list of TicketDataColorCode entries, a TicketDataConfig and a
 * TicketDataHtml part. TicketDataSerializer decodes the three parts and records which appeared in
 * a bit mask. It passes that mask to the constructor, which rejects incomplete input. Equality,
 * hashing and toString use all three fields.
 */
package aida.model;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TicketData {
    public static final TicketDataCompanion Companion = new TicketDataCompanion();
    /**
     * Index 0 holds the list serializer for colorCodes, which TicketDataSerializer reads for both
     * encoding and decoding. The other two slots are null because that serializer names their
     * serializers directly.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(TicketDataColorCodeSerializer.INSTANCE), null, null};
    public final List<TicketDataColorCode> colorCodes;
    public final TicketDataConfig config;
    public final TicketDataHtml ticket;

    public TicketData(int mask, List colorCodes, TicketDataConfig config, TicketDataHtml ticket) {
        // all three fields are required
        if (7 != (mask & 7)) {
            // The mask, the required bits and the descriptor are passed together so the exception
            // can report which elements were missing.
            PluginExceptionsKt.throwMissingFieldException(mask, 7, TicketDataSerializer.descriptor);
            throw null;
        }
        this.colorCodes = colorCodes;
        this.config = config;
        this.ticket = ticket;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketData)) {
            return false;
        }
        TicketData ticketData = (TicketData) obj;
        return Intrinsics.areEqual(this.colorCodes, ticketData.colorCodes) && Intrinsics.areEqual(this.config, ticketData.config) && Intrinsics.areEqual(this.ticket, ticketData.ticket);
    }

    @Override
    public final int hashCode() {
        // Folds colorCodes, config and ticket with multiplier 31. For example, hashes 1, 2 and 3
        // give 3 + 31 * (2 + 31 * 1) = 1026.
        return this.ticket.hashCode() + ((this.config.hashCode() + (this.colorCodes.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TicketData(colorCodes=" + this.colorCodes + ", config=" + this.config + ", html=" + this.ticket + ')';
    }
}
