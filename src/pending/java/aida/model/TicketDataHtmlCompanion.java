package aida.model;

/**
 * Returns the serializer for TicketDataHtml.
 */
public final class TicketDataHtmlCompanion {
    public final mj.b_2 serializer() {
        return TicketDataHtmlSerializer.INSTANCE;
    }
}
