/*
 * Rebuilds parcelled screens, route result states, coordinates, lines, stations and transport
 * types from an Android Parcel. One creator class serves many types: the number chosen at
 * construction picks both which object createFromParcel reads and which array type newArray
 * allocates, and the two switches share the same numbering. Stateless types come back as shared
 * instances after one int is skipped, while data types read their fields in the same order as
 * their constructor parameters.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.parcel.GeoCoordinate;
import app.parcel.Cable;
import app.parcel.Bicycle;
import app.parcel.Bus;
import app.parcel.DemandTaxi;
import app.parcel.ExpressBus;
import app.parcel.ExtraFastTrain;
import app.parcel.FastTrain;
import app.parcel.Ferry;
import app.parcel.AknRail;
import app.parcel.LineImpl;
import app.parcel.LineSequenceStation;
import app.parcel.ListStationsItem;
import app.parcel.NightBus;
import app.parcel.Regional;
import app.parcel.Transfer;
import app.parcel.TransportType;
import app.parcel.Unknown;
import app.parcel.Walk;
import app.route.result.Closed;
import app.route.result.Dismissed;
import app.route.result.Empty;
import app.route.result.GeneralError;
import app.route.result.Hidden;
import app.route.result.Initial;
import app.route.result.Refreshing;
import lineSequence.LineSequenceStationKey;

public final class ParcelCreator2 implements Parcelable.Creator {
    // Selects which parcelable class this creator builds.
    public final int type;

    /**
     * Any value outside 0 to 28 behaves as the Regional case in both methods, so the number must
     * match the target class exactly.
     */
    public ParcelCreator2(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case checks the parcel for null itself, so a null parcel fails before anything is
        // read.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads and discards one int to move past it; the stream only stays aligned if the
                // writing side emitted exactly one int for these shared instances. The same
                // pattern repeats in every stateless case below.
                parcel.readInt();
                return StationSearchScreen.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return TicketBookingDetailsScreen.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return TicketOverviewScreen.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return TicketingOptionsScreen.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the int is read before the nested
                // station; swapping the arguments would reorder the reads.
                return new LineSequenceStationKey(parcel.readInt(), (LineSequenceStation) parcel.readParcelable(LineSequenceStationKey.class.getClassLoader()));
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Route result states 5 to 11, other than 7, carry no data and follow the same
                // skip-one-int pattern.
                parcel.readInt();
                return Initial.instance;
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Refreshing.instance;
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Restores the stored Throwable through Java serialization and wraps it in a new
                // error state.
                return new GeneralError((Throwable) parcel.readSerializable());
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Dismissed.instance;
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Hidden.instance;
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Empty.instance;
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Closed.instance;
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The first double read becomes the first constructor argument, so the write order
                // decides which value lands in which parameter.
                return new GeoCoordinate(parcel.readDouble(), parcel.readDouble());
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads three strings, then a TransportType using LineImpl's class loader, then an
                // int, in that exact parcel order.
                return new LineImpl(parcel.readString(), parcel.readString(), parcel.readString(), (TransportType) parcel.readParcelable(LineImpl.class.getClassLoader()), parcel.readInt());
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three strings are read in constructor parameter order.
                return new LineSequenceStation(parcel.readString(), parcel.readString(), parcel.readString());
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // After four strings, an int encodes the boolean (any non-zero value is true),
                // then a presence int follows: 0 yields a null coordinate, and anything else reads
                // a GeoCoordinate inline through its CREATOR, with no class name in the stream.
                // For example, ints 1 then 0 give true and no coordinate.
                return new ListStationsItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, (GeoCoordinate) (parcel.readInt() == 0 ? null : GeoCoordinate.CREATOR.createFromParcel(parcel)));
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Cases 16 to 28 and the default all return shared transport-type instances.
                return Walk.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Transfer.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Bicycle.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Cable.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Unknown.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DemandTaxi.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExpressBus.INSTANCE;
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return NightBus.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Bus.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Ferry.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return AknRail.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExtraFastTrain.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FastTrain.INSTANCE;
            // Catches every type not listed above, including negative numbers, and returns
            // Regional.
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Regional.INSTANCE;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same numbering as createFromParcel so each array matches the objects created; a
        // negative size throws NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new StationSearchScreen[size];
            case 1:
                return new TicketBookingDetailsScreen[size];
            case 2:
                return new TicketOverviewScreen[size];
            case 3:
                return new TicketingOptionsScreen[size];
            case 4:
                return new LineSequenceStationKey[size];
            case 5:
                return new Initial[size];
            case 6:
                return new Refreshing[size];
            case 7:
                return new GeneralError[size];
            case 8:
                return new Dismissed[size];
            case 9:
                return new Hidden[size];
            case 10:
                return new Empty[size];
            case 11:
                return new Closed[size];
            case 12:
                return new GeoCoordinate[size];
            case 13:
                return new LineImpl[size];
            case 14:
                return new LineSequenceStation[size];
            case 15:
                return new ListStationsItem[size];
            case 16:
                return new Walk[size];
            case 17:
                return new Transfer[size];
            case 18:
                return new Bicycle[size];
            case 19:
                return new Cable[size];
            case 20:
                return new Unknown[size];
            case 21:
                return new DemandTaxi[size];
            case 22:
                return new ExpressBus[size];
            case 23:
                return new NightBus[size];
            case 24:
                return new Bus[size];
            case 25:
                return new Ferry[size];
            case 26:
                return new AknRail[size];
            case 27:
                return new ExtraFastTrain[size];
            case 28:
                return new FastTrain[size];
            // Falls back to Regional arrays for any unlisted type, matching the default in
            // createFromParcel.
            default:
                return new Regional[size];
        }
    }
}
