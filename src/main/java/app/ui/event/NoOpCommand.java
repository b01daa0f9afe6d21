/*
 * A second stateless NoOpRoute singleton; identity with INSTANCE is its only equality.
 */
package app.ui.event;

public final class NoOpCommand implements NoOpRoute {
    public static final NoOpCommand INSTANCE = new NoOpCommand();
}
