/*
 * Parcelable screen value holding a nullable start station name. It is serialized as a single
 * string and compared by that name.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.ParcelCreatorFactory;

final public class ConnectionResults implements ScreenView {
    /**
     * Static CREATOR is the field Android's Parcelable mechanism reads to recreate objects;
     * ParcelCreatorFactory supplies it.
     */
    public static final Parcelable.Creator<ConnectionResults> CREATOR = new ParcelCreatorFactory(20);

    public final String startStationName;

    public ConnectionResults(String startStationName) {
        // Stored without a null check, so a null station name is allowed.
        this.startStationName = startStationName;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ConnectionResults)) {
            return false;
        } else {
            ConnectionResults other = (ConnectionResults) object;
            if (!Intrinsics.areEqual(this.startStationName, other.startStationName)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return this.startStationName == null ? 0 : this.startStationName.hashCode();
    }

    public String toString() {
        return new StringBuilder("ConnectionResults(startStationName=").append(this.startStationName).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.startStationName);
    }
}
