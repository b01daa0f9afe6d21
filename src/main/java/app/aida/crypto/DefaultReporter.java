package app.aida.crypto;

/**
 * Shared single instance of this repository.
 */
public final class DefaultReporter implements TicketRepository {

    public static final DefaultReporter INSTANCE = new DefaultReporter();
}
