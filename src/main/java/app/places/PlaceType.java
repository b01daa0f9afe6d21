/*
 * Parcelable base for place kinds that holds a numeric code and a label; category maps each
 * concrete subtype to a transit place type.
 */
package app.places;

import android.os.Parcelable;

import kotlin.NoWhenBranchMatchedException;

public abstract class PlaceType implements Parcelable {
	public final int code;
	public final String label;

	public PlaceType(String label, int code) {
		this.code = code;
		this.label = label;
	}

	/**
	 * Subtypes are tested with instanceof in order; coordinate and current-location types both map
	 * to COORDINATE, and any other subclass throws NoWhenBranchMatchedException.
	 */
	public final app.transit.PlaceType category() {
		if (this instanceof AddressType) {
			return app.transit.PlaceType.ADDRESS;
		} else if (this instanceof PoiLocationType) {
			return app.transit.PlaceType.POI;
		} else if (this instanceof StationPlaceType) {
			return app.transit.PlaceType.STATION;
		} else if (this instanceof CoordinateLocationType) {
			return app.transit.PlaceType.COORDINATE;
		} else if (this instanceof CurrentLocationType) {
			return app.transit.PlaceType.COORDINATE;
		} else {
			throw new NoWhenBranchMatchedException();
		}
	}
}
