package app.common.ticketing;

import java.util.Map;

/**
 * What a ticketing library reports for usage tracking: its screens and events, named by the
 * library.
 */
public interface TicketingTracker {

    void trackScreen(String name, String title, Map<String, String> params);

    void trackEvent(String name, String action, Map<String, String> params);
}
