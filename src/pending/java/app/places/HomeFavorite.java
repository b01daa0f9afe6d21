package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton favorite type, stored with code 1 and the label "home". A stored code that cannot be
 * resolved makes contact reads throw.
 */
public final class HomeFavorite extends FavoriteBase {
	public static final Parcelable.Creator<HomeFavorite> CREATOR = new EntityCreator(11);
	public static final HomeFavorite INSTANCE = new HomeFavorite();

	public HomeFavorite() {
		super("home", 1);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		Intrinsics.checkNotNullParameter(out, "out");
		// Only a marker int is written. The creator restores the singleton instance.
		out.writeInt(1);
	}
}
