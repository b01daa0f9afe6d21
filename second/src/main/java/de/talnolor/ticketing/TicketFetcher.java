package de.talnolor.ticketing;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ein TicketFetcher ist in der Lage, für bestimmte {@link Ticket}s die ticketspezifische Logik auszuführen.
 */
public interface TicketFetcher {
    /**
     * Prüft, ob dieser TicketFetcher das übergebene Ticket laden kann.
     *
     * @param ticket das zu prüfende Ticket
     * @return true, wenn das Ticket von diesem TicketFetcher geladen werden kann
     */
    boolean canFetch(Ticket ticket);

    /**
     * Methode zum Holen des Ticketobjekts.
     *
     * @param context         Context
     * @param ticket          das zu ladende Ticket
     * @param fetchSuccessful Callback, der nach dem Laden aufgerufen wird
     */
    void fetch(Context context, Ticket ticket, Function0<Unit> fetchSuccessful);

    /**
     * Zeigt das Ticket an.
     *
     * @param activity die aufrufende Activity
     * @param ticket   das anzuzeigende Ticket
     */
    void showTicket(Activity activity, Ticket ticket);

}
