package tracking;

import app.ui.event.ErrorAction;

/**
 * Click on the home screen's tickets button, which opens the ticket dashboard.
 */
public final class TicketsClick implements ErrorAction {
    public static final TicketsClick INSTANCE = new TicketsClick();
}
