/*
 * Stateless PoiItem singleton with no fields; it is compared by identity with INSTANCE.
 */
package app.ui.event;

public final class NoOpItem implements PoiItem {
    public static final NoOpItem INSTANCE = new NoOpItem();
}
