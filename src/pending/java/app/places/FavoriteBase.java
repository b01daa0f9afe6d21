package app.places;

/**
 * The special favourite kinds (home, work): unlike other favourites, a place holds each of them at
 * most once, and they are kept apart from the ordinary favourite list.
 */
public abstract class FavoriteBase extends FavoriteType {
    public FavoriteBase(String label, int typeId) {
        super(label, typeId);
    }
}
