package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The station search was shown (Firebase screen "station_search").
 * A singleton whose parcel form is a single marker int.
 */
public final class StationSearchScreen implements ScreenView {
    public static final StationSearchScreen INSTANCE = new StationSearchScreen();

    public static final Parcelable.Creator<StationSearchScreen> CREATOR = new ParcelCreator2(0);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
