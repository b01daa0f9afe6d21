package aida.model;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared TicketDataHtmlSerializer instance for encoding and decoding TicketDataHtml.
 */
public final class TicketDataHtmlCompanion {
    public final KSerializer serializer() {
        return TicketDataHtmlSerializer.INSTANCE;
    }
}
