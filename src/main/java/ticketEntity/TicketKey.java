package ticketEntity;

import com.squareup.sqldelight.Transacter;

/**
 * Marker type for ticket keys; it adds nothing beyond Transacter.
 */
public interface TicketKey extends Transacter {
}
