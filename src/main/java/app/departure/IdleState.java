/*
 * Singleton state without fields, reached through INSTANCE.
 */
package app.departure;

public final class IdleState extends BookmarkedConnectionBodyContent {
    public IdleState() {
        super();
    }
    public static final IdleState INSTANCE = new IdleState();
}
