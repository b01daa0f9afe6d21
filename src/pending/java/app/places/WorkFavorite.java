package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

public final class WorkFavorite extends FavoriteBase {

    /**
     * Shared singleton; callers can compare against this instance, though the public constructor
     * still allows other instances.
     */
    public static final WorkFavorite INSTANCE = new WorkFavorite();

    /**
     * Parcels are rebuilt by the shared EntityCreator; the argument 12 selects which entity it
     * creates.
     */
    public static final Parcelable.Creator<WorkFavorite> CREATOR = new EntityCreator(12);

    public WorkFavorite() {
        super("work", 2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only a placeholder int, since the class carries no state worth parcelling.
        out.writeInt(1);
    }
}
