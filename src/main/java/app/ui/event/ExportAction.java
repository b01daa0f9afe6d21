package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton action whose parcel form is a marker int.
 */
public final class ExportAction implements ParcelableAction {
    public static final ExportAction INSTANCE = new ExportAction();

    public static final Parcelable.Creator<ExportAction> CREATOR = new ParcelCreator(16);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Marker only; the object holds no fields.
        out.writeInt( /* value = */ 1);
    }
}
