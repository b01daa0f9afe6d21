package aida.model;

/**
 * Returns the serializer for TicketDataConfigHeader.
 */
public final class TicketDataConfigHeaderCompanion {
    public final mj.b_2 serializer() {
        return TicketDataConfigHeaderSerializer.INSTANCE;
    }
}
