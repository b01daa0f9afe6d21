/*
 * Stateless singleton under NoOpRoute, shared through INSTANCE because it carries no data.
 */
package app.ui.event;

public final class NoOpAction implements NoOpRoute {
    public static final NoOpAction INSTANCE = new NoOpAction();
}
