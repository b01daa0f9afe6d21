/*
 * Parcelable singleton screen value with no fields. It writes one int and compares by identity,
 * since equals is not overridden.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

public final class SearchAction implements ScreenView {
    public static final SearchAction INSTANCE = new SearchAction();

    public static final Parcelable.Creator<SearchAction> CREATOR = new ParcelCreatorFactory(21);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The constant 1 is the whole parcel payload; no instance state is written.
        out.writeInt( /* value = */ 1);
    }
}
