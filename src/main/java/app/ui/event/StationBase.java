package app.ui.event;

/**
 * A click on a frequently used destination; the subclass tells its kind, the position where it sat.
 */
public abstract sealed class StationBase implements ErrorAction permits StationItem, PoiItem2, ContactItem, AddressItem {
    public abstract int getPosition();
}
