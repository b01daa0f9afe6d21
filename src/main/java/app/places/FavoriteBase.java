/*
 * Abstract FavoriteType subclass that only forwards the label and type id.
 */
package app.places;

public abstract class FavoriteBase extends FavoriteType {
    protected FavoriteBase(String label, int typeId) {
        super(label, typeId);
    }
}
