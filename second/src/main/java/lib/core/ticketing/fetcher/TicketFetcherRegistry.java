package lib.core.ticketing.fetcher;

import de.talnolor.ticketing.Ticket;
import de.talnolor.ticketing.TicketFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticket fetchers the app loaded at start; a ticket is fetched by the first that can.
 */
public final class TicketFetcherRegistry {

    private TicketFetcherRegistry() {
    }

    public static List<TicketFetcher> fetchers = new ArrayList<>();

    public static TicketFetcher findFetcher(Ticket ticket) {
        for (TicketFetcher fetcher : fetchers) {
            if (fetcher.canFetch(ticket)) {
                return fetcher;
            }
        }
        return null;
    }
}
