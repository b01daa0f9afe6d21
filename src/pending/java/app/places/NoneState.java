package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless marker for no pending change; all instances are equal.
 */
public final class NoneState implements LocationChange {

    public static final NoneState INSTANCE = new NoneState();

    public static final Parcelable.Creator<NoneState> CREATOR = new EntityCreator(15);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoneState)) {
            return false;
        }
        NoneState other = (NoneState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, since every instance is equal.
        return -261536661;
    }

    @Override
    public final String toString() {
        return "None";
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Placeholder int; the type alone carries the meaning.
        out.writeInt(1);
    }
}
