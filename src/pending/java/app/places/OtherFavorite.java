package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton favorite type, stored with code 0 and the label "other". The favorite converter must
 * map it back for reads to succeed.
 */
public final class OtherFavorite extends FavoriteType {
	public static final Parcelable.Creator<OtherFavorite> CREATOR = new EntityCreator(10);
	public static final OtherFavorite INSTANCE = new OtherFavorite();

	public OtherFavorite() {
		super("other", 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		Intrinsics.checkNotNullParameter(out, "out");
		// The singleton has no state, so only a marker int is written.
		out.writeInt(1);
	}
}
