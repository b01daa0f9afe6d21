package de.rendavia.mticket.model.ticket;

/**
 * An image from the header template's image map (a resource of the shop) that tilts with the
 * device.
 */
public class TicketHeaderAccelerator extends TicketHeaderImage {
}
