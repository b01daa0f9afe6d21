/*
 * Stateless SearchState singleton; it has no equals, so compare by identity.
 */
package favorites.setplace;

public final class EmptyState extends SearchState {
    public static final EmptyState INSTANCE = new EmptyState();
}
