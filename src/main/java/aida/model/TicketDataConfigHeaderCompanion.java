package aida.model;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared TicketDataConfigHeaderSerializer instance for encoding and decoding
 * TicketDataConfigHeader.
 */
public final class TicketDataConfigHeaderCompanion {
    public final KSerializer serializer() {
        return TicketDataConfigHeaderSerializer.INSTANCE;
    }
}
