/*
 * Stateless screen view whose parcel form is one int. Its CREATOR comes from ParcelCreatorFactory
 * with 23, so reading uses that factory and not ParcelCreator.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

public final class DeparturesScreen implements ScreenView {
    public static final DeparturesScreen INSTANCE = new DeparturesScreen();

    public static final Parcelable.Creator<DeparturesScreen> CREATOR = new ParcelCreatorFactory(23);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only the marker 1 is written, because the singleton has no fields.
        out.writeInt( /* value = */ 1);
    }
}
