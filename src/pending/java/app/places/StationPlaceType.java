package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton place type for stations, stored with code 2 and the label "station".
 */
public final class StationPlaceType extends PlaceType {
	public static final Parcelable.Creator<StationPlaceType> CREATOR = new EntityCreator(22);
	public static final StationPlaceType INSTANCE = new StationPlaceType();

	public StationPlaceType() {
		super("station", 2);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		// Checks that the parcel is non-null before writing.
		Intrinsics.checkNotNullParameter(out, "out");
		// Only a marker int is written, because the singleton has no state to carry. The creator
		// rebuilds it from the shared EntityCreator.
		out.writeInt(1);
	}
}
