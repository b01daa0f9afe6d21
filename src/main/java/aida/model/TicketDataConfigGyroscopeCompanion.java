/*
 * Gives kotlinx.serialization callers the single serializer instance for
 * TicketDataConfigGyroscope.
 */
package aida.model;

import kotlinx.serialization.KSerializer;

public final class TicketDataConfigGyroscopeCompanion {
    public final KSerializer serializer() {
        return TicketDataConfigGyroscopeSerializer.INSTANCE;
    }
}
