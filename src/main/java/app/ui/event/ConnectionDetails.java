/*
 * Parcelable screen description holding an optional start station name. It is written to a Parcel
 * as one string and compared by that name.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

final public class ConnectionDetails implements ScreenView {
    /**
     * Android rebuilds instances through this static CREATOR field, here supplied by
     * ParcelCreatorFactory.
     */
    public static final Parcelable.Creator<ConnectionDetails> CREATOR = new ParcelCreatorFactory(19);

    public final String startStationName;

    public ConnectionDetails(String startStationName) {
        this.startStationName = startStationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ConnectionDetails)) {
            return false;
        } else {
            ConnectionDetails other = (ConnectionDetails) object;
            if (!Intrinsics.areEqual(this.startStationName, other.startStationName)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // The constructor has no null check, so the name may be null. A null name hashes to 0,
        // which matches areEqual treating two nulls as equal.
        return this.startStationName == null ? 0 : this.startStationName.hashCode();
    }

    public String toString() {
        return new StringBuilder("ConnectionDetails(startStationName=").append(this.startStationName).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Parcel.writeString accepts null, so a null name is written without error.
        out.writeString(this.startStationName);
    }
}
