/*
 * Describes one subscription to a line: its id, the line, chosen stations, daily time frames,
 * weekdays, whether it is active, and an optional source explaining a deactivation. Instances are
 * immutable. copy$default builds altered copies under a bit mask, writeToParcel flattens an
 * instance for Android parcelling, and CREATOR builds instances back. Equality and hashing cover
 * all seven fields.
 */
package disturbance;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;
import app.flow2.ComposeUtils;

import app.parcel.Line;
import app.parcel.ParcelableFactory;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LantaTroSubscription implements Parcelable {
    public static final Parcelable.Creator<LantaTroSubscription> CREATOR;
    public final boolean active;
    public final DeactivationSource deactivationSource;
    public final Line line;
    public final String id;
    /**
     * A raw list, but writeToParcel casts each entry to Parcelable, so every station entry has to
     * be Parcelable.
     */
    public final List stations;
    public final List<LantaTroTimeFrame> timeFrames;
    public final List<DayOfWeek> weekdays;

    static {
        // CREATOR has to read fields in the same order that writeToParcel writes them.
        CREATOR = new ParcelableFactory(6);
    }

    /**
     * Only id, line and weekdays are checked here, and deactivationSource may stay null. hashCode
     * and writeToParcel also dereference stations and timeFrames, so callers pass those as
     * non-null.
     */
    public LantaTroSubscription(String id, Line line, List stations, List<LantaTroTimeFrame> timeFrames, List<DayOfWeek> weekdays, boolean active, DeactivationSource deactivationSource) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(weekdays, "weekdays");
        this.id = id;
        this.line = line;
        this.stations = stations;
        this.timeFrames = timeFrames;
        this.weekdays = weekdays;
        this.active = active;
        this.deactivationSource = deactivationSource;
    }

    /**
     * A set mask bit keeps the existing field and a clear bit takes the argument: 0x2 line, 0x4
     * stations, 0x8 timeFrames, 0x10 weekdays, 0x20 active. For example, mask 0x7D clears only
     * 0x2, so it replaces the line and keeps everything else, including id and deactivationSource.
     */
    public static LantaTroSubscription copy$default(LantaTroSubscription subscription, Line line, List stations, ArrayList timeFrames, ArrayList weekdays, boolean active, int mask) {
        // id and deactivationSource have no parameter: they are only copied when their mask bit is set, else null
        String newId = (mask & 0x1) != 0 ? subscription.id : null;
        Line newLine = (mask & 0x2) != 0 ? subscription.line : line;
        List newStations = (mask & 0x4) != 0 ? subscription.stations : stations;
        List newTimeFrames = (mask & 0x8) != 0 ? subscription.timeFrames : timeFrames;
        List newWeekdays = (mask & 0x10) != 0 ? subscription.weekdays : weekdays;
        boolean newActive = (mask & 0x20) != 0 ? subscription.active : active;
        DeactivationSource deactivationSource = (mask & 0x40) != 0 ? subscription.deactivationSource : null;
        // These checks run after the mask is applied, so a clear 0x1 bit, or a null argument whose
        // bit is clear, throws here before any object is built.
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(newLine, "line");
        Intrinsics.checkNotNullParameter(newStations, "stations");
        Intrinsics.checkNotNullParameter(newTimeFrames, "timeFrames");
        Intrinsics.checkNotNullParameter(newWeekdays, "weekdays");
        // deactivationSource is not checked, so a clear 0x40 bit yields a copy with no
        // deactivation source.
        return new LantaTroSubscription(newId, newLine, newStations, newTimeFrames, newWeekdays, newActive, deactivationSource);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LantaTroSubscription)) {
            return false;
        }
        // Lists compare entry by entry in order, and deactivationSource compares with the
        // subclass's equals, so sources of different kinds are unequal.
        if (!Intrinsics.areEqual(this.id, ((LantaTroSubscription) obj).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line, ((LantaTroSubscription) obj).line)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stations, ((LantaTroSubscription) obj).stations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeFrames, ((LantaTroSubscription) obj).timeFrames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekdays, ((LantaTroSubscription) obj).weekdays)) {
            return false;
        }
        if (this.active != ((LantaTroSubscription) obj).active) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deactivationSource, ((LantaTroSubscription) obj).deactivationSource)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field hash is added to the running total, which is then multiplied by 31, in
        // constructor order. active adds 1 or 0 rather than the Boolean.hashCode values, and a
        // null deactivationSource adds 0.
        int idHash = this.id.hashCode() * 31;
        int lineHash = (this.line.hashCode() + idHash) * 31;
        int stationsHash = (this.stations.hashCode() + lineHash) * 31;
        int timeFramesHash = (this.timeFrames.hashCode() + stationsHash) * 31;
        int weekdaysHash = (this.weekdays.hashCode() + timeFramesHash) * 31;
        int n = this.active ? 1 : 0;
        int n2 = (weekdaysHash + n) * 31;
        DeactivationSource source = this.deactivationSource;
        return n2 + (source == null ? 0 : source.hashCode());
    }

    public String toString() {
        return "LantaTroSubscription(id=" + this.id + ", line=" + this.line + ", stations=" + this.stations + ", timeFrames=" + this.timeFrames + ", weekdays=" + this.weekdays + ", active=" + this.active + ", deactivationSource=" + this.deactivationSource + ")";
    }

    /**
     * Fields go out in constructor order: id, line, the three lists, active, then the deactivation
     * source. A reader must consume them in exactly this order.
     */
    public void writeToParcel(Parcel out, int n) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeParcelable(this.line, n);
        // Stations are written as nested Parcelables, each carrying its own class name for the
        // reader.
        final Iterator iterator = ComposeUtils.writeSizeAndIterate(this.stations, out);
        while (iterator.hasNext()) {
            out.writeParcelable((Parcelable) iterator.next(), n);
        }
        // Time frames are written inline through their own writeToParcel, with no class name, so
        // the reader has to know their type.
        final Iterator iterator2 = ComposeUtils.writeSizeAndIterate(this.timeFrames, out);
        while (iterator2.hasNext()) {
            ((LantaTroTimeFrame) iterator2.next()).writeToParcel(out, n);
        }
        final Iterator iterator3 = ComposeUtils.writeSizeAndIterate(this.weekdays, out);
        while (iterator3.hasNext()) {
            // Weekdays are written by enum name, such as MONDAY, not by ordinal.
            out.writeString(((DayOfWeek) iterator3.next()).name());
        }
        // active is stored as an int, 1 for true and 0 for false.
        out.writeInt(this.active ? 1 : 0);
        // The source is written polymorphically, so the reader can rebuild either a PrivarelReason
        // or a UserReason, or null.
        out.writeParcelable(this.deactivationSource, n);
    }
}
