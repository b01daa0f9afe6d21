/*
 * Parcelable singleton screen value without fields. Equality falls back to Object identity because
 * equals is not overridden.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

public final class ShowSearch implements ScreenView {
    public static final ShowSearch INSTANCE = new ShowSearch();

    public static final Parcelable.Creator<ShowSearch> CREATOR = new ParcelCreatorFactory(22);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A lone int 1 is written, since the object has no state to serialize.
        out.writeInt( /* value = */ 1);
    }
}
