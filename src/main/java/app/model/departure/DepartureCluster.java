/*
 * Parcelable value type grouping a service line, an optional sort index, a departure station, the
 * directions and the announcements for one cluster. equals, hashCode and toString cover all five
 * fields. writeToParcel emits them in a fixed order, and the reader behind CREATOR has to consume
 * them in that same order.
 */
package app.model.departure;

import android.os.Parcel;
import android.os.Parcelable;

import app.routeoptions.ParcelableFactory;

import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class DepartureCluster implements Parcelable {

    /**
     * The shared factory is selected by its constructor argument; whatever it reads must mirror
     * writeToParcel field for field.
     */
    public static final Parcelable.Creator<DepartureCluster> CREATOR = new ParcelableFactory(15);

    public final Service line;

    /**
     * May be null; hashCode and writeToParcel both handle the null case explicitly.
     */
    public final Integer sortIndex;

    public final Place departureStation;

    public final List<DepartureClusterDirection> directions;

    public final List<AnnouncementInfo> announcements;

    /**
     * Only line and departureStation are null-checked here, but callers must also pass non-null
     * lists because hashCode and writeToParcel call methods on both.
     */
    public DepartureCluster(Service line, Integer sortIndex, Place departureStation, List<DepartureClusterDirection> directions, List<AnnouncementInfo> announcements) {
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(departureStation, "departureStation");
        this.line = line;
        this.sortIndex = sortIndex;
        this.departureStation = departureStation;
        this.directions = directions;
        this.announcements = announcements;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof  DepartureCluster)) {
            return false;
        }
        DepartureCluster other = (DepartureCluster) obj;
        Service line = this.line;
        Service otherLine = other.line;
        // areEqual is a null-safe equals, and list fields compare element by element in order.
        if (!Intrinsics.areEqual(line, otherLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortIndex, other.sortIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.departureStation, other.departureStation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directions, other.directions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.announcements, other.announcements)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.line.hashCode();
        int i = hashCode * 31;
        Integer num = this.sortIndex;
        int sortIndexHash;
        if (num == null) {
            sortIndexHash = 0;
        } else {
            sortIndexHash = num.hashCode();
        }
        // Standard 31-multiplier chain over line, sortIndex, station, directions, announcements;
        // for example, line hash 1, null sortIndex and all others 0 gives 31, 961, 29791, 923521.
        return this.announcements.hashCode()
            + (((this.directions.hashCode() + (this.departureStation.hashCode() + (i + sortIndexHash) * 31) * 31) * 31));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DepartureCluster(line=");
        builder.append(this.line);
        builder.append(", sortIndex=");
        builder.append(this.sortIndex);
        builder.append(", departureStation=");
        builder.append(this.departureStation);
        builder.append(", directions=");
        builder.append(this.directions);
        builder.append(", announcements=");
        // (R8's outlined toString end a_2.t: the last field and the closing parenthesis.)
        return builder.append(this.announcements).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The line and the station are written with class information, so the reader must use
        // readParcelable for them.
        out.writeParcelable(this.line, flags);
        Integer num = this.sortIndex;
        int intValue;
        // A null index writes a single 0; a present index writes 1 and then the value, so 7
        // becomes 1, 7 and a real 0 becomes 1, 0.
        if (num == null) {
            intValue = 0;
        } else {
            out.writeInt(1);
            intValue = num.intValue();
        }
        out.writeInt(intValue);
        out.writeParcelable(this.departureStation, flags);
        // Each direction is written inline through its own writeToParcel, not as a Parcelable with
        // class info.
        // Each list is written as its size, then its items (R8's outlined i_2.o).
        out.writeInt(this.directions.size());
        for (Iterator iterator = this.directions.iterator(); iterator.hasNext(); ) {
            ((DepartureClusterDirection) iterator.next()).writeToParcel(out, flags);
        }
        // Unlike directions, each announcement is written with class information, and the cast
        // throws ClassCastException if an element is not Parcelable.
        out.writeInt(this.announcements.size());
        for (Iterator iterator = this.announcements.iterator(); iterator.hasNext();) {
            out.writeParcelable((Parcelable) iterator.next(), flags);
        }
    }

}
