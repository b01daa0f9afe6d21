/*
 * A stateless screen view reported to analytics, shared as one instance and made parcelable
 * through its creator.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

public final class ConditionsScreen implements ScreenView {
    public static final ConditionsScreen INSTANCE = new ConditionsScreen();

    public static final Parcelable.Creator<ConditionsScreen> CREATOR = new ParcelCreatorFactory(18);

    @Override
    public int describeContents() {
        // Zero content flags, since nothing written holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only a constant int is written, because there are no fields to keep.
        out.writeInt( /* value = */ 1);
    }
}
