package ticketEntity;

import database.EntityKey;

/**
 * Marker type for ticket keys; it adds nothing beyond EntityKey.
 */
public interface TicketKey extends EntityKey {
}
