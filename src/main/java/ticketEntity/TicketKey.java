package ticketEntity;

import com.squareup.sqldelight.Transacter;

/**
 * Marker type for ticket keys; it adds nothing beyond SQLDelight's Transacter.
 */
public interface TicketKey extends Transacter {
}
