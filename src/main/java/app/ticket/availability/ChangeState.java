package app.ticket.availability;

/**
 * What the lookup of the current location has reached: ready, looking, found (a place) or failed.
 */
public abstract class ChangeState {
}
