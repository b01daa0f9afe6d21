package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

/**
 * Stateless parcelable event; its state is a single marker int, and its creator is chosen by index
 * 13.
 */
public final class ParcelDismiss implements ParcelableAction {
    public static final ParcelDismiss INSTANCE = new ParcelDismiss();
    public static final Parcelable.Creator<ParcelDismiss> CREATOR = new ParcelCreatorFactory(13);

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
