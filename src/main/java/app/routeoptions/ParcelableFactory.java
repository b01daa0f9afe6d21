/*
 * One Parcelable.Creator class serves many Parcelable types, and classId selects the type that
 * both createFromParcel and newArray handle. Each type's static CREATOR passes its own id: 0 to 14
 * are route options, 15 and 16 are departure cluster types, 17 to 28 are error singletons, and any
 * other id gives the announcements error. The singleton types read back the one int they wrote and
 * return their shared INSTANCE, so unparcelling keeps object identity. The two departure types are
 * rebuilt field by field, so the read order here must match the order in which they are written.
 */
package app.routeoptions;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.model.departure.DepartureCluster;
import app.model.departure.DepartureClusterDirection;
import app.error.AidaSubscriptionEmptyMetadataError;
import app.error.AidaSubscriptionUnknownError;
import app.error.AnnouncementsGeneralError;
import app.error.ConnectionNoLongerExistsError;
import app.error.DepartureFarAwayError;
import app.error.DepartureNothingPlannedError;
import app.error.FavoritesLinesEmptyError;
import app.error.GeneralError;
import app.error.LineSearchEmptyError;
import app.error.RouteEmptyError;
import app.error.RouteFarAwayError;
import app.error.SearchEmptyError;
import app.error.StationNothingPlannedError;
import departures.Departure;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.Place;

import java.util.ArrayList;

public final class ParcelableFactory<T> implements Parcelable.Creator<T> {
    // Selects which Parcelable type this shared creator builds
    public final int classId;

    /**
     * The id is not range-checked. Any value without its own case falls through to the default
     * branch in both switches.
     */
    public ParcelableFactory(int i) {
        this.classId = i;
    }

    @Override // android.os.Parcelable.Creator
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        // The cast is unchecked because of erasure. If T does not match the type that classId
        // selects, the ClassCastException appears only where the caller uses the result.
        return (T) create(parcel);
    }

    /**
     * Each branch first runs Kotlin's intrinsic null check on the parcel, which throws if the
     * parcel is null, and then decodes the type chosen by classId.
     */
    private Object create(Parcel parcel) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reading the marker int moves the parcel position past what the singleton's
                // writeToParcel wrote. The value itself is ignored.
                parcel.readInt();
                return ServiceTypeSBahn.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ServiceTypeUBahn.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FootpathsNormal.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FootpathsReluctant.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FootpathsFaster.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return HandicapWheelchair.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return HandicapNone.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return HandicapPayload.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return WalkingSpeedFast.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return WalkingSpeedNormal.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return WalkingSpeedSlow.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return MobilityWithBikeToDestOption.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return MobilityOnFootToDestOption.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return MobilityWithBikeToStartOption.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return MobilityOnFootToStartOption.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The fields are read in a fixed order: service, an optional number, place, a list
                // of directions, then a list of parcelables. Reordering any read would misalign
                // everything read after it.
                Service linesItem = (Service) parcel.readParcelable(DepartureCluster.class.getClassLoader());
                // A zero flag means the number is absent, so num stays null and nothing more is
                // read. Any non-zero flag is followed by the value; for example, flag 1 followed
                // by 42 yields num 42.
                int readInt = parcel.readInt();
                Integer num = null;
                if (readInt != 0) {
                    num = Integer.valueOf(parcel.readInt());
                }
                Place place = (Place) parcel.readParcelable(DepartureCluster.class.getClassLoader());
                int readInt2 = parcel.readInt();
                // The count is read first and used as the initial capacity, and the loop then
                // reads exactly that many directions. A count of 0 yields an empty list, and a
                // negative count makes the ArrayList constructor throw IllegalArgumentException.
                ArrayList arrayList = new ArrayList(readInt2);
                for (int i = 0; i != readInt2; i++) {
                    // Each direction is decoded inline through DepartureClusterDirection.CREATOR
                    // instead of readParcelable, so each entry is read without the class name that
                    // readParcelable expects in front of it.
                    arrayList.add(DepartureClusterDirection.CREATOR.createFromParcel(parcel));
                }
                int readInt3 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt3);
                for (int i2 = 0; i2 != readInt3; i2++) {
                    // Entries in the second list go through readParcelable with the
                    // DepartureCluster class loader, so each entry carries its own class name and
                    // may come back as null.
                    arrayList2.add(parcel.readParcelable(DepartureCluster.class.getClassLoader()));
                }
                return new DepartureCluster(linesItem, num, place, arrayList, arrayList2);
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, so the first Departure read becomes
                // the first constructor argument.
                return new DepartureClusterDirection((Departure) parcel.readParcelable(DepartureClusterDirection.class.getClassLoader()), (Departure) parcel.readParcelable(DepartureClusterDirection.class.getClassLoader()));
            // Ids 17 to 28 decode error singletons the same way as the route options: they read
            // one marker int and return the shared INSTANCE.
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ConnectionNoLongerExistsError.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return AidaSubscriptionEmptyMetadataError.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DepartureNothingPlannedError.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return LineSearchEmptyError.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FavoritesLinesEmptyError.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RouteEmptyError.INSTANCE;
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SearchEmptyError.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return StationNothingPlannedError.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DepartureFarAwayError.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RouteFarAwayError.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return GeneralError.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return AidaSubscriptionUnknownError.INSTANCE;
            // Any id outside 0 to 28, including negative ids, lands here and yields the
            // announcements error singleton.
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return AnnouncementsGeneralError.INSTANCE;
        }
    }

    /**
     * The returned array has the concrete element type, so a caller that expects, for example, a
     * HandicapNone array does not get an Object array that fails the cast.
     */
    @Override // android.os.Parcelable.Creator
    @SuppressWarnings("unchecked")
    public final T[] newArray(int i) {
        return (T[]) createArray(i);
    }

    private Object[] createArray(int i) {
        // The ids here mirror those in create. Any new type needs the same id in both switches, or
        // instances and arrays would disagree on the type.
        switch (this.classId) {
            case 0:
                return new ServiceTypeSBahn[i];
            case 1:
                return new ServiceTypeUBahn[i];
            case 2:
                return new FootpathsNormal[i];
            case 3:
                return new FootpathsReluctant[i];
            case 4:
                return new FootpathsFaster[i];
            case 5:
                return new HandicapWheelchair[i];
            case 6:
                return new HandicapNone[i];
            case 7:
                return new HandicapPayload[i];
            case 8:
                return new WalkingSpeedFast[i];
            case 9:
                return new WalkingSpeedNormal[i];
            case 10:
                return new WalkingSpeedSlow[i];
            case 11:
                return new MobilityWithBikeToDestOption[i];
            case 12:
                return new MobilityOnFootToDestOption[i];
            case 13:
                return new MobilityWithBikeToStartOption[i];
            case 14:
                return new MobilityOnFootToStartOption[i];
            case 15:
                return new DepartureCluster[i];
            case 16:
                return new DepartureClusterDirection[i];
            case 17:
                return new ConnectionNoLongerExistsError[i];
            case 18:
                return new AidaSubscriptionEmptyMetadataError[i];
            case 19:
                return new DepartureNothingPlannedError[i];
            case 20:
                return new LineSearchEmptyError[i];
            case 21:
                return new FavoritesLinesEmptyError[i];
            case 22:
                return new RouteEmptyError[i];
            case 23:
                return new SearchEmptyError[i];
            case 24:
                return new StationNothingPlannedError[i];
            case 25:
                return new DepartureFarAwayError[i];
            case 26:
                return new RouteFarAwayError[i];
            case 27:
                return new GeneralError[i];
            case 28:
                return new AidaSubscriptionUnknownError[i];
            // As in create, any id without its own case gets an announcements error array.
            default:
                return new AnnouncementsGeneralError[i];
        }
    }
}
