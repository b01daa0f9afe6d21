package app.ui.event;

/**
 * Station-list event: the favourites block was shown with {@code count} entries.
 */
public final class FavoritesCountEvent implements StationClickEvent {
    public final int count;

    public FavoritesCountEvent(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoritesCountEvent)) return false;
        return this.count == ((FavoritesCountEvent) o).count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "FavoritesCountEvent(count=" + count + ")";
    }
}
