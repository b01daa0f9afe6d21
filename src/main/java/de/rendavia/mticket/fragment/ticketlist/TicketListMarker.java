package de.rendavia.mticket.fragment.ticketlist;

/**
 * Lets row binders call back into the adapter that bound them.
 */
interface TicketListMarker
{
    /*
        Marker type handed to row binders; implemented by the credit list adapter.
     */
}
