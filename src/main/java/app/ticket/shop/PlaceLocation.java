package app.ticket.shop;

import android.location.Location;

import de.rendavia.mticket.TICKeosMobileShopLocation;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.Coordinate;

/**
 * Adapts a Place to the shop's location interface.
 */
public final class PlaceLocation implements TICKeosMobileShopLocation {
    public final Place place;

    public PlaceLocation(Place place2) {
        this.place = place2;
    }

    @Override
    public final Location getTMSGeoLocation() {
        Coordinate coordinate = this.place.coordinate;
        if (coordinate != null) {
            // The provider name is empty because the location is built from the stored coordinates
            // rather than a fix.
            Location location = new Location("");
            location.setLatitude(coordinate.getLat());
            location.setLongitude(coordinate.getLng());
            return location;
        }
        // Places without coordinates get an empty location.
        return new Location("");
    }

    @Override
    public final String getTMSIdentifier() {
        return this.place.privarelId;
    }

    @Override
    public final String getTMSName() {
        String str = this.place.name;
        // A null name or city becomes an empty string, but the privarel id is returned even when it
        // is null.
        return str == null ? "" : str;
    }

    @Override
    public final String getTMSRegion() {
        String str = this.place.city;
        return str == null ? "" : str;
    }

    @Override
    public final int getTMSType() {
        // The type is always 0, for every place.
        return 0;
    }
}
