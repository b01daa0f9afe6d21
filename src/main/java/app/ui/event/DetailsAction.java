/*
 * Stateless details event; its single INSTANCE carries no data at all.
 */
package app.ui.event;

public final class DetailsAction implements DetailsEvent {
    public static final DetailsAction INSTANCE = new DetailsAction();
}
