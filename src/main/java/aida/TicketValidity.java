package aida;

/** Where an instant falls against a subscription's tickets (AidaSubscription.validityAt). */
public enum TicketValidity {
    NOT_YET_VALID,
    CURRENTLY_VALID,
    EXPIRED
}
