/*
 * Stateless screen view singleton whose parcel form is one int. CREATOR, a ParcelCreator given 10,
 * handles reading it back.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LineDetailsScreen implements ScreenView {
    public static final LineDetailsScreen INSTANCE = new LineDetailsScreen();
    public static final Parcelable.Creator<LineDetailsScreen> CREATOR = new ParcelCreator(10);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The 1 is a marker; with no fields, the flags play no part.
        out.writeInt(1);
    }
}
