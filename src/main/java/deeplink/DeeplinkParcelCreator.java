/*
 * Rebuilds deeplink and announcement values from an Android Parcel, with one creator class serving
 * 30 target types chosen by the int passed to the constructor. createFromParcel dispatches on that
 * int to read the fields of the matching type in a fixed order, and newArray uses the same mapping
 * to allocate a typed array. A Parcel carries no field names, so reads must follow the exact order
 * and presence markers used when writing, and one misaligned read shifts every later value. Values
 * 0 through 28 select named types, and any other value falls through to the time range case.
 */
package deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.places.LocationSource;

import de.zenbetro.info.navigation.deeplink.AnnouncementDetailDeeplink;
import de.zenbetro.info.navigation.deeplink.GeoIntentDeeplink;
import de.zenbetro.info.navigation.deeplink.RouteDetailDeeplink;
import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementEntity;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLocation;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import announcement.AnnouncementWithRelations;
import announcement.AnnouncementReason;
import announcement.AccidentReason;
import announcement.AnnouncementLocationType;
import announcement.BombAlertReason;
import announcement.CongestionReason;
import announcement.DemonstrationReason;
import announcement.FireBrigadeReason;
import announcement.LowWaterLevelReason;
import announcement.PoliceRequestReason;
import announcement.RoadClosedReason;
import announcement.RoadworksReason;
import announcement.RoughSeaReason;
import announcement.RouteBlockageReason;
import announcement.ServiceFailureReason;
import announcement.SlipperinessReason;
import announcement.SpecialEventReason;
import announcement.StaffAbsenceReason;
import announcement.StationOverrunReason;
import announcement.UndefinedProblemReason;
import announcement.VehicleOnLineReason;
import announcement.LineLocationType;
import announcement.StopLocationType;
import announcement.NetworkLocationType;

public final class DeeplinkParcelCreator<T> implements Parcelable.Creator<T> {
    /**
     * Selects the target type for both create and createArray; it is fixed at construction, so
     * each instance always builds one kind of object.
     */
    public final int type;

    public DeeplinkParcelCreator(int type) {
        this.type = type;
    }

    /**
     * The cast to T is unchecked because of erasure, so a creator whose type code does not match T
     * only fails with a ClassCastException where the caller uses the result.
     */
    @Override // android.os.Parcelable.Creator
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        return (T) create(parcel);
    }

    /**
     * Each case first throws if parcel is null, then reads the values of its type in the order its
     * constructor takes them.
     */
    private Object create(Parcel parcel) {
        int type = this.type;
        // Loop counter shared by case 3 and the link list of case 4; it starts at 0 on every call
        // and only one case runs, so no count carries over between reads.
        int index = 0;
        // Trailing boolean for cases 3, 5 and 7, which clear it when their last int is 0; any
        // nonzero value, not only 1, leaves it true.
        boolean lastFlag = true;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each readParcelable call passes the class loader of the type being built so the
                // platform can resolve the nested Parcelable class.
                return new AnnouncementDetailDeeplink((AnnouncementInfo) parcel.readParcelable(AnnouncementDetailDeeplink.class.getClassLoader()));
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new GeoIntentDeeplink((LocationSource) parcel.readParcelable(GeoIntentDeeplink.class.getClassLoader()));
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Carries only an int read directly, with no presence marker.
                return new RouteDetailDeeplink(parcel.readInt());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The date comes from Java serialization, then two groups of three strings and a
                // coordinate follow, then one more string, all in constructor order.
                LocalDateTime localDateTime = (LocalDateTime) parcel.readSerializable();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                Coordinate coordinate = (Coordinate) parcel.readParcelable(RouteSearchDeeplink.class.getClassLoader());
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                Coordinate coordinate2 = (Coordinate) parcel.readParcelable(RouteSearchDeeplink.class.getClassLoader());
                String readString7 = parcel.readString();
                // Booleans travel as ints, with nonzero meaning true.
                boolean firstFlag = parcel.readInt() != 0;
                LinkedHashSet linkedHashSet = null;
                // The set has a presence int first: 0 means a null set with nothing more to read,
                // otherwise a count follows and then that many parcelables. Example: ints 1 and 2
                // followed by two parcelables give a set of two in read order, which LinkedHashSet
                // keeps, while equal elements collapse into one. A negative count makes the
                // LinkedHashSet constructor throw.
                if (parcel.readInt() != 0) {
                    int readInt = parcel.readInt();
                    linkedHashSet = new LinkedHashSet(readInt);
                    while (index != readInt) {
                        linkedHashSet.add(parcel.readParcelable(RouteSearchDeeplink.class.getClassLoader()));
                        index++;
                    }
                }
                if (parcel.readInt() == 0) {
                    lastFlag = false;
                }
                return new RouteSearchDeeplink(localDateTime, readString, readString2, readString3, coordinate, readString4, readString5, readString6, coordinate2, readString7, firstFlag, linkedHashSet, lastFlag);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The entity is read inline through its own creator with no presence marker, so
                // this layout cannot carry a null entity.
                AnnouncementEntity createFromParcel = AnnouncementEntity.CREATOR.createFromParcel(parcel);
                // Three count-prefixed lists follow in fixed order: locations, time ranges, links.
                // A count of 0 gives an empty list, not null, and a negative count makes the
                // ArrayList constructor throw.
                int readInt2 = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt2);
                for (int locationIndex = 0; locationIndex != readInt2; locationIndex++) {
                    arrayList.add(AnnouncementLocation.CREATOR.createFromParcel(parcel));
                }
                int readInt3 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt3);
                for (int rangeIndex = 0; rangeIndex != readInt3; rangeIndex++) {
                    arrayList2.add(AnnouncementTimeRange.CREATOR.createFromParcel(parcel));
                }
                int readInt4 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt4);
                // Uses the shared index, which is still 0 here because case 3 did not run in this
                // call.
                while (index != readInt4) {
                    arrayList3.add(AnnouncementLink.CREATOR.createFromParcel(parcel));
                    index++;
                }
                return new AnnouncementWithRelations(createFromParcel, arrayList, arrayList2, arrayList3);
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                long readLong = parcel.readLong();
                String readString8 = parcel.readString();
                // The time range is read inline and the timestamp by Java serialization, and these
                // reads must keep the order of the entity constructor's parameters.
                AnnouncementTimeRange createFromParcel2 = AnnouncementTimeRange.CREATOR.createFromParcel(parcel);
                OffsetDateTime offsetDateTime = (OffsetDateTime) parcel.readSerializable();
                String readString9 = parcel.readString();
                // Nullable Integer: a leading 0 means null and nothing else is read, otherwise the
                // next int is the value, so 1 then 42 yields 42.
                Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String readString10 = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                // Fully qualified because the imported announcement.AnnouncementReason is a
                // different class with the same simple name.
                de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason announcementReason = (de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason) parcel.readParcelable(AnnouncementEntity.class.getClassLoader());
                if (parcel.readInt() == 0) {
                    lastFlag = false;
                }
                return new AnnouncementEntity(readLong, readString8, createFromParcel2, offsetDateTime, readString9, valueOf, readString10, flag, announcementReason, lastFlag);
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                long readLong2 = parcel.readLong();
                long readLong3 = parcel.readLong();
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                return new AnnouncementLink(readLong2, readLong3, readString11, readString12);
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                long readLong4 = parcel.readLong();
                long readLong5 = parcel.readLong();
                AnnouncementLocationType announcementLocationType = (AnnouncementLocationType) parcel.readParcelable(AnnouncementLocation.class.getClassLoader());
                // Each of the three optional objects has its own presence int in front of it; 0
                // means null and skips that object's fields entirely.
                Service createFromParcel3 = parcel.readInt() == 0 ? null : Service.CREATOR.createFromParcel(parcel);
                Place createFromParcel4 = parcel.readInt() == 0 ? null : Place.CREATOR.createFromParcel(parcel);
                Place createFromParcel5 = parcel.readInt() == 0 ? null : Place.CREATOR.createFromParcel(parcel);
                if (parcel.readInt() == 0) {
                    lastFlag = false;
                }
                return new AnnouncementLocation(readLong4, readLong5, announcementLocationType, createFromParcel3, createFromParcel4, createFromParcel5, lastFlag);
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Cases 8 through 28 still read and discard one int so the parcel position moves
                // past it, and every call returns the class's same static instance rather than a
                // new object.
                parcel.readInt();
                return LineLocationType.instance;
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return StopLocationType.instance;
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return NetworkLocationType.instance;
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return AccidentReason.instance;
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return BombAlertReason.instance;
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CongestionReason.instance;
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DemonstrationReason.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FireBrigadeReason.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return LowWaterLevelReason.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PoliceRequestReason.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RoadClosedReason.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RoadworksReason.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RoughSeaReason.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RouteBlockageReason.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ServiceFailureReason.INSTANCE;
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SlipperinessReason.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SpecialEventReason.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return StaffAbsenceReason.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return StationOverrunReason.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return UndefinedProblemReason.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return VehicleOnLineReason.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates constructor arguments left to right, so the two longs are read
                // before the two date-times, and reordering these calls would misalign the read.
                // Any type code outside 0 to 28 lands here.
                return new AnnouncementTimeRange(parcel.readLong(), parcel.readLong(), (OffsetDateTime) parcel.readSerializable(), (OffsetDateTime) parcel.readSerializable());
        }
    }

    /**
     * Allocates a typed array of the given size filled with nulls, using the same type mapping as
     * createFromParcel, so both switches must stay in step whenever a code is added or changed.
     */
    @Override // android.os.Parcelable.Creator
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        return (T[]) createArray(size);
    }

    private Object[] createArray(int size) {
        switch (this.type) {
            case 0:
                return new AnnouncementDetailDeeplink[size];
            case 1:
                return new GeoIntentDeeplink[size];
            case 2:
                return new RouteDetailDeeplink[size];
            case 3:
                return new RouteSearchDeeplink[size];
            case 4:
                return new AnnouncementWithRelations[size];
            case 5:
                return new AnnouncementEntity[size];
            case 6:
                return new AnnouncementLink[size];
            case 7:
                return new AnnouncementLocation[size];
            case 8:
                return new LineLocationType[size];
            case 9:
                return new StopLocationType[size];
            case 10:
                return new NetworkLocationType[size];
            case 11:
                return new AccidentReason[size];
            case 12:
                return new BombAlertReason[size];
            case 13:
                return new CongestionReason[size];
            case 14:
                return new DemonstrationReason[size];
            case 15:
                return new FireBrigadeReason[size];
            case 16:
                return new LowWaterLevelReason[size];
            case 17:
                return new PoliceRequestReason[size];
            case 18:
                return new RoadClosedReason[size];
            case 19:
                return new RoadworksReason[size];
            case 20:
                return new RoughSeaReason[size];
            case 21:
                return new RouteBlockageReason[size];
            case 22:
                return new ServiceFailureReason[size];
            case 23:
                return new SlipperinessReason[size];
            case 24:
                return new SpecialEventReason[size];
            case 25:
                return new StaffAbsenceReason[size];
            case 26:
                return new StationOverrunReason[size];
            case 27:
                return new UndefinedProblemReason[size];
            case 28:
                return new VehicleOnLineReason[size];
            // Like the default in create, any unmatched code maps to AnnouncementTimeRange.
            default:
                return new AnnouncementTimeRange[size];
        }
    }
}
