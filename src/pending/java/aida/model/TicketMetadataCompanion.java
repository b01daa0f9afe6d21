package aida.model;

public final class TicketMetadataCompanion {
    /**
     * Returns the singleton serializer for TicketMetadata.
     */
    public final mj.b_2 serializer() {
        return TicketMetadataSerializer.INSTANCE;
    }
}
