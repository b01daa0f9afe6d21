/*
 * A single shared LabeledOption with a fixed label. Parcelling writes only a marker int, and
 * ParcelCreator kind 1 reads that int back as this same instance, so the option's identity
 * survives a round trip.
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public final class StarredOption extends LabeledOption {
    public static final StarredOption instance;

    static {
        StarredOption starredOption = new StarredOption();
        instance = starredOption;
    }

    public StarredOption() {
        super("Mit Stern markiert");
    }

    public static final Parcelable.Creator<StarredOption> CREATOR = new ParcelCreator(1);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }
}
