package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

/**
 * Stateless singleton screen view sent when the home sheet settles (the counterpart of ShowSearch,
 * sent while it moves); its parcel form is a marker int.
 */
public final class HideSearch implements ScreenView {
    public static final HideSearch INSTANCE = new HideSearch();

    public static final Parcelable.Creator<HideSearch> CREATOR = new ParcelCreatorFactory(30);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Marker only; the object has no state.
        out.writeInt( /* value = */ 1);
    }
}
