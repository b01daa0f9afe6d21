/*
 * Rebuilds the app's parcelable value types from an android.os.Parcel through one Creator shape
 * shared by many classes, with the int kind picking which type a given instance reads and
 * allocates. createFromParcel hands off to create, which reads fields in a fixed order per kind
 * and often passes nested values to other types' CREATOR objects or to readParcelable. newArray
 * hands off to createArray, which allocates an array of the same type. An instance holds no state
 * beyond kind, but that kind must match both the type the writer put in the parcel and T.
 */
package app.parcel;

import android.os.Parcel;

import app.alarm3.SequenceAlarmArgument;
import app.alarm3.LaunchType;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.Instant;
import app.journey.serializers.TripPointResponseUpdateStatus;
import app.journey.serializers.NamedLocation;
import app.journey.serializers.LocationKind;
import app.journey.serializers.RealtimeUpdateRequest;
import app.journey.serializers.RealtimeUpdateResponse;
import app.journey.serializers.PublicTransport;
import app.journey.serializers.PublicTransportLeg;
import app.journey.serializers.RouteEvent;
import app.journey.serializers.Station;
import app.journey.serializers.TransportType;
import app.journey.serializers.TripLine;
import app.journey.serializers.TripPointLocationLocation;
import app.journey.serializers.TripPointPosition;
import app.journey.serializers.TripPointRequest;
import app.journey.serializers.TripPointResponse;
import app.journey.serializers.TripRequestIndividual;
import app.journey.serializers.TripResponseIndividual;
import app.util.StationSequence;
import de.zenbetro.info.navigation.argument.QualeVexArgument;
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument;
import de.zenbetro.info.navigation.argument.AnnouncementDetailArgument;
import de.zenbetro.info.navigation.argument.AnnouncementListArgument;
import de.zenbetro.info.navigation.argument.AnnouncementOverviewArgument;
import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument;
import de.zenbetro.info.navigation.argument.DialogLantaTroNavigationForLineArgument;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;
import disturbance.DeactivationSource;
import disturbance.LantaTroSubscription;
import disturbance.LantaTroTimeFrame;
import disturbance.LantaTroUserInfo;
import disturbance.PrivarelReason;
import disturbance.UserReason;

import java.time.DayOfWeek;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// Shared Parcelable.Creator; kind selects which type is created.
public final class ParcelableFactory<T> implements android.os.Parcelable.Creator<T> {
    /**
     * Fixed at construction; values 0 through 28 each name one type, and every other value,
     * negatives included, falls to the default branch that reads a SequenceAlarmArgument.
     */
    public final int kind;

    /**
     * No range check is made on i, so an out-of-range kind is accepted here and only shows up as
     * the default type when reading or allocating.
     */
    public ParcelableFactory(int i) {
        this.kind = i;
    }

    /**
     * The cast to T is unchecked and erased, so a kind that does not fit T fails not here but with
     * ClassCastException where the caller uses the result as T.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        return (T) create(parcel);
    }

    /**
     * Each branch reads exactly the fields its writer wrote, in the same sequence, since a Parcel
     * carries no field names; one read too many or too few shifts every later value, including
     * those of any parcelables that follow in the same parcel.
     */
    private Object create(Parcel parcel) {
        // Java evaluates constructor arguments left to right, so inside each branch the argument
        // order of a new call is also the read order; reordering parameters changes which value
        // lands where.
        switch ( this.kind ) {
            // Kinds 0 to 3 return a shared singleton, so every read yields the same object rather
            // than a new one.
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read and discarded only to move the parcel past the one int written
                // for these singletons; dropping this read would leave that int for whatever is
                // read next.
                parcel.readInt();
                return ConstantRecord.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RegionalExpress.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SBahn.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return UBahn.INSTANCE;
            case 4: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A single string is the whole payload, and whatever readString returns, null
                // included, goes to the constructor without a check here.
                String readString = parcel.readString();
                return new PrivarelReason(readString);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString2 = parcel.readString();
                return new UserReason(readString2);
            }
            // Layout: a string, one parcelable, three count-prefixed lists, a boolean int, then a
            // second parcelable.
            case 6: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString3 = parcel.readString();
                // Loaded with this subscription class's class loader and cast to Line only at the
                // constructor call, so a parcelable of another type fails there with
                // ClassCastException.
                Object readParcelable = parcel.readParcelable(LantaTroSubscription.class.getClassLoader());
                int readInt = parcel.readInt();
                // Each list is a count followed by that many elements; a count of 0 gives an empty
                // list, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException before any element is read.
                ArrayList arrayList = new ArrayList(readInt);
                for (int i = 0; i != readInt; i++) {
                    arrayList.add(parcel.readParcelable(LantaTroSubscription.class.getClassLoader()));
                }
                int readInt2 = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt2);
                for (int i2 = 0; i2 != readInt2; i2++) {
                    // Time frames are read inline through their CREATOR, without the class name
                    // that readParcelable expects before each element, so the writer must have
                    // written them in the same bare form.
                    arrayList2.add(LantaTroTimeFrame.CREATOR.createFromParcel(parcel));
                }
                int readInt3 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt3);
                for (int i3 = 0; i3 != readInt3; i3++) {
                    // Days travel as enum constant names; the string MONDAY becomes
                    // DayOfWeek.MONDAY, while an unknown name throws IllegalArgumentException and
                    // a null one throws NullPointerException.
                    arrayList3.add(DayOfWeek.valueOf(parcel.readString()));
                }
                // The flag is read as an int and any nonzero value counts as true, so 1 and -1
                // both give true and only 0 gives false.
                return new LantaTroSubscription(readString3, (Line) readParcelable, arrayList, arrayList2, arrayList3, parcel.readInt() != 0, (DeactivationSource) parcel.readParcelable(LantaTroSubscription.class.getClassLoader()));
            }
            case 7: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Both time frame values are read the same way (nanosecond of the day), first the
                // start and then the second value, so order matters here too.
                LocalTime readStart = LocalTime.Companion.fromNanosecondOfDay(parcel.readLong());
                return new LantaTroTimeFrame(readStart, LocalTime.Companion.fromNanosecondOfDay(parcel.readLong()));
            }
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The two strings are read in argument order, so swapping the constructor
                // parameters would swap which string lands where without any error.
                return new LantaTroUserInfo(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 9: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The only content is a count-prefixed list of parcelables; a count of 3 reads
                // three readParcelable records in turn.
                int readInt4 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt4);
                for (int i4 = 0; i4 != readInt4; i4++) {
                    arrayList4.add(parcel.readParcelable(StationSequence.class.getClassLoader()));
                }
                return new StationSequence(arrayList4);
            }
            case 10: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The list is read before the string, although the constructor takes the string
                // first; reading into a local first fixes that order, which must mirror the
                // writer.
                int readInt5 = parcel.readInt();
                ArrayList arrayList5 = new ArrayList(readInt5);
                for (int i5 = 0; i5 != readInt5; i5++) {
                    arrayList5.add(parcel.readParcelable(RealtimeUpdateRequest.class.getClassLoader()));
                }
                return new RealtimeUpdateRequest(parcel.readString(), arrayList5);
            }
            case 11: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt6 = parcel.readInt();
                ArrayList arrayList6 = new ArrayList(readInt6);
                for (int i6 = 0; i6 != readInt6; i6++) {
                    arrayList6.add(parcel.readParcelable(RealtimeUpdateResponse.class.getClassLoader()));
                }
                return new RealtimeUpdateResponse(arrayList6);
            }
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new TripLine(parcel.readString(), parcel.readString());
            case 13: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString4 = parcel.readString();
                // The position is read inline through its CREATOR, so it sits right after the
                // string with no class-name prefix.
                TripPointPosition createFromParcel = TripPointPosition.CREATOR.createFromParcel(parcel);
                // The kind follows the position as a name string resolved with valueOf, which
                // throws on a name it does not know.
                LocationKind valueOf = LocationKind.valueOf(parcel.readString());
                return new TripPointLocationLocation(readString4, createFromParcel, valueOf);
            }
            case 14: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The first three reads match kind 13 step for step, followed by two extra
                // strings.
                String readString5 = parcel.readString();
                TripPointPosition createFromParcel2 = TripPointPosition.CREATOR.createFromParcel(parcel);
                LocationKind valueOf2 = LocationKind.valueOf(parcel.readString());
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                return new Station(readString5, createFromParcel2, valueOf2, readString6, readString7);
            }
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two doubles then a string; since arguments are evaluated left to right, the
                // first double read fills the first constructor parameter.
                return new TripPointPosition(parcel.readDouble(), parcel.readDouble(), parcel.readString());
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The timestamp travels as a long and is rebuilt through
                // Instant.Companion.fromLong.
                return new TripPointRequest((NamedLocation) parcel.readParcelable(TripPointRequest.class.getClassLoader()), Instant.Companion.fromEpochMilliseconds(parcel.readLong()));
            // The timestamp is read as milliseconds since the epoch via fromEpochMilliseconds, so
            // a stored 1500 becomes an instant one and a half seconds after it.
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Optional values use a presence int, where 0 means null and otherwise the value
                // follows; after the timestamp the ints 1, 5, 0 give Integer 5 and a null Boolean,
                // while 1, 5, 1, 0 give Integer 5 and Boolean false.
                return new TripPointResponse((NamedLocation) parcel.readParcelable(TripPointResponse.class.getClassLoader()), Instant.Companion.fromEpochMilliseconds(parcel.readLong()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            case 18: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                TripPointRequest createFromParcel3 = TripPointRequest.CREATOR.createFromParcel(parcel);
                TripPointRequest createFromParcel4 = TripPointRequest.CREATOR.createFromParcel(parcel);
                // Two inline requests are read back to back; the transport type is optional, so a
                // 0 flag leaves it null and skips the string entirely.
                return new TripRequestIndividual(createFromParcel3, createFromParcel4, parcel.readInt() == 0 ? null : TransportType.valueOf(parcel.readString()));
            }
            case 19: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                TripPointRequest createFromParcel5 = TripPointRequest.CREATOR.createFromParcel(parcel);
                TripPointRequest createFromParcel6 = TripPointRequest.CREATOR.createFromParcel(parcel);
                // Same layout as kind 18, plus an inline TripLine read after the transport type.
                return new PublicTransportLeg(createFromParcel5, createFromParcel6, parcel.readInt() == 0 ? null : TransportType.valueOf(parcel.readString()), TripLine.CREATOR.createFromParcel(parcel));
            }
            case 20: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                TripPointResponse createFromParcel7 = TripPointResponse.CREATOR.createFromParcel(parcel);
                TripPointResponse createFromParcel8 = TripPointResponse.CREATOR.createFromParcel(parcel);
                // Here the transport type has no presence flag, so a name must always be present;
                // a null string makes valueOf throw.
                return new TripResponseIndividual(createFromParcel7, createFromParcel8, TransportType.valueOf(parcel.readString()));
            }
            case 21: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                TripPointResponse createFromParcel9 = TripPointResponse.CREATOR.createFromParcel(parcel);
                TripPointResponse createFromParcel10 = TripPointResponse.CREATOR.createFromParcel(parcel);
                // As in kind 20 and unlike kinds 18 and 19, the type is required here.
                TransportType valueOf3 = TransportType.valueOf(parcel.readString());
                TripLine createFromParcel11 = TripLine.CREATOR.createFromParcel(parcel);
                // The strings are read with Parcel's own string-list format, so the writer must
                // have used the matching string-list write rather than a count-prefixed loop.
                ArrayList createStringArrayList = parcel.createStringArrayList();
                String readString8 = parcel.readString();
                // The update status is required and is resolved from its name string with valueOf.
                TripPointResponseUpdateStatus valueOf4 = TripPointResponseUpdateStatus.valueOf(readString8);
                ArrayList arrayList;
                // The route events are optional as a whole: a 0 flag gives a null list, which
                // differs from a present list with count 0 that gives an empty one.
                if (parcel.readInt() != 0) {
                    int readInt7 = parcel.readInt();
                    ArrayList arrayList7 = new ArrayList(readInt7);
                    for (int i7 = 0; i7 != readInt7; i7++) {
                        arrayList7.add(RouteEvent.valueOf(parcel.readString()));
                    }
                    arrayList = arrayList7;
                } else {
                    arrayList = null;
                }
                return new PublicTransport(createFromParcel9, createFromParcel10, valueOf3, createFromParcel11, createStringArrayList, valueOf4, arrayList);
            }
            // Kinds 22 and 23 share the same two-string layout, so their parcels look alike and
            // only kind decides which type is built.
            case 22: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                return new QualeVexArgument(readString9, readString10);
            }
            case 23: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                return new AidaSubscriptionDetailArgument(readString11, readString12);
            }
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The announcement info is read with readParcelable, so it carries its own class
                // name and is loaded through this argument class's class loader.
                return new AnnouncementDetailArgument((AnnouncementInfo) parcel.readParcelable(AnnouncementDetailArgument.class.getClassLoader()));
            case 25: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Two lists of parcelables come back to back and then a boolean int; the first
                // list must be consumed fully before the second count is read.
                int readInt8 = parcel.readInt();
                ArrayList arrayList8 = new ArrayList(readInt8);
                for (int i8 = 0; i8 != readInt8; i8++) {
                    arrayList8.add(parcel.readParcelable(AnnouncementListArgument.class.getClassLoader()));
                }
                int readInt9 = parcel.readInt();
                ArrayList arrayList9 = new ArrayList(readInt9);
                for (int i9 = 0; i9 != readInt9; i9++) {
                    arrayList9.add(parcel.readParcelable(AnnouncementListArgument.class.getClassLoader()));
                }
                return new AnnouncementListArgument(arrayList8, arrayList9, parcel.readInt() != 0);
            }
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The payload is a single boolean int, where any nonzero value is true.
                return new AnnouncementOverviewArgument(parcel.readInt() != 0);
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The launch type name comes first and is resolved with valueOf, then the schedule
                // info parcelable follows.
                return new DialogBookmarkedConnectionReminderArgument(LaunchType.valueOf(parcel.readString()), (ScheduleInfo) parcel.readParcelable(DialogBookmarkedConnectionReminderArgument.class.getClassLoader()));
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads one parcelable cast to Line, the same type kind 6 uses for its second
                // field.
                return new DialogLantaTroNavigationForLineArgument((Line) parcel.readParcelable(DialogLantaTroNavigationForLineArgument.class.getClassLoader()));
            // Any kind outside 0 to 28 reaches this branch and reads a subscription parcelable
            // followed by a station sequence parcelable.
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new SequenceAlarmArgument((LantaTroSubscription) parcel.readParcelable(SequenceAlarmArgument.class.getClassLoader()), (StationSequence) parcel.readParcelable(SequenceAlarmArgument.class.getClassLoader()));
        }
    }

    /**
     * Allocates storage when a typed array of these values is read; the array's component type
     * must fit T for the unchecked cast to hold.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int i) {
        return (T[]) createArray(i);
    }

    /**
     * Mirrors create case by case, so each kind that reads a type also allocates arrays of exactly
     * that type; adding a kind means adding it to both switches.
     */
    private Object[] createArray(int i) {
        // A negative i makes every branch throw NegativeArraySizeException, and 0 gives an empty
        // array.
        switch ( this.kind ) {
            case 0:
                return new ConstantRecord[i];
            case 1:
                return new RegionalExpress[i];
            case 2:
                return new SBahn[i];
            case 3:
                return new UBahn[i];
            case 4:
                return new PrivarelReason[i];
            case 5:
                return new UserReason[i];
            case 6:
                return new LantaTroSubscription[i];
            case 7:
                return new LantaTroTimeFrame[i];
            case 8:
                return new LantaTroUserInfo[i];
            case 9:
                return new StationSequence[i];
            case 10:
                return new RealtimeUpdateRequest[i];
            case 11:
                return new RealtimeUpdateResponse[i];
            case 12:
                return new TripLine[i];
            case 13:
                return new TripPointLocationLocation[i];
            case 14:
                return new Station[i];
            case 15:
                return new TripPointPosition[i];
            case 16:
                return new TripPointRequest[i];
            case 17:
                return new TripPointResponse[i];
            case 18:
                return new TripRequestIndividual[i];
            case 19:
                return new PublicTransportLeg[i];
            case 20:
                return new TripResponseIndividual[i];
            case 21:
                return new PublicTransport[i];
            case 22:
                return new QualeVexArgument[i];
            case 23:
                return new AidaSubscriptionDetailArgument[i];
            case 24:
                return new AnnouncementDetailArgument[i];
            case 25:
                return new AnnouncementListArgument[i];
            case 26:
                return new AnnouncementOverviewArgument[i];
            case 27:
                return new DialogBookmarkedConnectionReminderArgument[i];
            case 28:
                return new DialogLantaTroNavigationForLineArgument[i];
            // Matches the default branch of create, so out-of-range kinds allocate
            // SequenceAlarmArgument arrays.
            default:
                return new SequenceAlarmArgument[i];
        }
    }
}
