/*
 * Hands out the shared TicketDataColorCodeSerializer singleton.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class TicketDataColorCodeCompanion {
    public final KSerializer serializer() {
        return TicketDataColorCodeSerializer.INSTANCE;
    }
}
