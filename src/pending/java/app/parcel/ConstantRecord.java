package app.parcel;

import android.os.Parcel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton record; its parcel form carries only a marker, and unparceling yields INSTANCE instead
 * of a new object.
 */
public final class ConstantRecord extends RailBase {
    public static final ConstantRecord INSTANCE = new ConstantRecord();
    /**
     * Kind 0 makes the shared factory return INSTANCE.
     */
    public static final android.os.Parcelable.Creator<ConstantRecord> CREATOR = new ParcelableFactory(0);

    public ConstantRecord() {
        super(9L, "rb", "rb");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Placeholder int so the reader has a value to consume; its content is not used.
        parcel.writeInt(1);
    }
}
