package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton action whose parcel form is a marker int.
 */
public final class ShareAction implements ParcelableAction {
    public static final ShareAction INSTANCE = new ShareAction();

    public static final Parcelable.Creator<ShareAction> CREATOR = new ParcelCreator(15);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Marker only; this object has no fields.
        out.writeInt( /* value = */ 1);
    }
}
