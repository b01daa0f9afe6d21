package app.ui.event;

/**
 * The favourites block of the station search was shown with this many places (written from its
 * callers: the search analytics report it beside the results block, the event encoder logs it as
 * the "favorites" block view).
 */
public final class FavoritesCountEvent implements StationClickEvent {
    public final int count;

    public FavoritesCountEvent(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof FavoritesCountEvent && ((FavoritesCountEvent) o).count == count);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "FavoritesCount(count=" + count + ")";
    }
}
