/*
 * Hands out the shared TicketMetadataSerializer singleton.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class TicketMetadataCompanion {
    public final KSerializer serializer() {
        return TicketMetadataSerializer.INSTANCE;
    }
}
