/*
 * Hands out the shared TicketDataSerializer singleton.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class TicketDataCompanion {
    public final KSerializer serializer() {
        return TicketDataSerializer.INSTANCE;
    }
}
