/*
 * Hands out the shared TicketDataConfigSerializer singleton.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class TicketDataConfigCompanion {
    public final KSerializer serializer() {
        return TicketDataConfigSerializer.INSTANCE;
    }
}
