package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless marker that a place is pending removal; all instances are equal.
 */
public final class DeletedState implements LocationChange {

    public static final DeletedState INSTANCE = new DeletedState();

    public static final Parcelable.Creator<DeletedState> CREATOR = new EntityCreator(14);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeletedState)) {
            return false;
        }
        DeletedState other = (DeletedState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with every instance being equal.
        return -941118970;
    }

    @Override
    public final String toString() {
        return "Deleted";
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only a placeholder int, as there is no state to carry.
        out.writeInt(1);
    }
}
