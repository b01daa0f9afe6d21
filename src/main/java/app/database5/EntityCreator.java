/*
 * Rebuilds many parcelable app types from a Parcel; the int passed to the constructor chooses
 * which type is read and which array newArray makes. createFromParcel and newArray switch on that
 * int through create and createArray. The case numbers in the two switches line up, so a creator
 * made with 16 reads Place objects and makes Place arrays. Each case reads fields in a fixed
 * order, because a Parcel carries no field names. Any number above 28 or below 0 falls to the
 * default case.
 */
package app.database5;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteOption;

import app.places.AddressType;
import app.places.ChangedLocation;
import app.places.Contact;
import app.places.CoordinateLocationType;
import app.places.CurrentLocationVariant4;
import app.places.CurrentLocationVariant5;
import app.places.DefaultLocationType;
import app.places.DeletedState;
import app.places.FavoriteType;
import app.places.HomeFavorite;
import app.places.LocationChange;
import app.places.LocationType;
import app.places.NoneState;
import app.places.OtherFavorite;
import app.places.PlaceType;
import app.places.PlainLocationType;
import app.places.PoiLocationType;
import app.places.StationPlaceType;
import app.places.WorkFavorite;

import de.zenbetro.info.repositories.database.entity.announcement.read.AnnouncementRead;
import de.zenbetro.info.repositories.database.entity.argument.Argument;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionEntity;
import de.zenbetro.info.repositories.database.entity.bookmark.BookmarkedConnectionReminder;
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.ContactEntity;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty;
import de.zenbetro.info.repositories.database.entity.smex.SmexContact;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import app.helpers.DeparturesDestination;
import app.helpers.FavoriteSearchDestination;
import app.helpers.LabeledOption;
import app.helpers.PrepopulateDestination;
import app.helpers.VbaStartDestination;
import app.helpers.VbaTargetDestination;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;

import app.parcel.TransportType;

/* One creator shared by many parcelable types; the type selects which one is read. */
public final class EntityCreator<T> implements Parcelable.Creator<T> {
    /**
     * Fixed at construction, so one EntityCreator instance serves one type for its whole life.
     */
    public final int type;

    public EntityCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        // The cast to T is unchecked. A creator whose type number does not match T fails only
        // later, with ClassCastException, where the result is used as T.
        return (T) create(parcel);
    }

    private Object create(Parcel parcel) {
        // Holds the optional Place item list in case 16. It is declared here so that it stays in
        // scope for the constructor call.
        ArrayList list;
        // Loop counter for the list reads in cases 2 and 16. It starts at 0 on each call, and only
        // one case runs per call.
        int i = 0;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Nullable Integer encoding: a leading int of 0 means null, and any other value
                // means the real value follows in the next int. For example, the ints 1 then 7
                // yield version 7, while a single 0 yields null and consumes only one int. The
                // three timestamps are read as Java-serialized OffsetDateTime objects.
                return new AnnouncementRead(parcel.readLong(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), (OffsetDateTime) parcel.readSerializable(), (OffsetDateTime) parcel.readSerializable(), (OffsetDateTime) parcel.readSerializable());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Argument(parcel.readString(), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt = parcel.readInt();
                String readString = parcel.readString();
                // A presence flag precedes the nested Place: 0 means null and no Place data
                // follows. Otherwise Place.CREATOR reads the Place inline, with no class name in
                // front of it.
                Place place = parcel.readInt() == 0 ? null : (Place) Place.CREATOR.createFromParcel(parcel);
                // Booleans travel as ints, and any nonzero value means true.
                boolean flag = parcel.readInt() != 0;
                // The list length comes first. With a count of 3 the loop reads exactly three
                // parcelables, and with 0 it reads none. readParcelable uses the entity's class
                // loader to resolve the class name stored with each item.
                int count = parcel.readInt();
                ArrayList entries = new ArrayList(count);
                while (i != count) {
                    entries.add(parcel.readParcelable(BookmarkedConnectionEntity.class.getClassLoader()));
                    i++;
                }
                // The LocalDateTime and the final int are read after the list, so they sit last in
                // the parcel for this type.
                return new BookmarkedConnectionEntity(readInt, readString, place, flag, entries, (LocalDateTime) parcel.readSerializable(), parcel.readInt());
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new BookmarkedConnectionReminder(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new FavoriteLine(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), (TransportType) parcel.readParcelable(FavoriteLine.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Service(parcel.readInt(), parcel.readString(), (TransportType) parcel.readParcelable(Service.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Contact(parcel.readString(), parcel.readString(), parcel.readString(), (Uri) parcel.readParcelable(Contact.class.getClassLoader()), parcel.readInt() == 0 ? null : (Place) Place.CREATOR.createFromParcel(parcel), (LocationType) parcel.readParcelable(Contact.class.getClassLoader()));
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Singleton cases read and discard one int so the parcel position moves past it.
                // They then return the shared INSTANCE instead of building a new object, and every
                // later singleton case follows the same pattern.
                parcel.readInt();
                return DefaultLocationType.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PlainLocationType.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ContactEntity(parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : (Place) Place.CREATOR.createFromParcel(parcel), (LocalDateTime) parcel.readSerializable());
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return OtherFavorite.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return HomeFavorite.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return WorkFavorite.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The Coordinate uses the same presence flag as nested Place values: 0 means
                // absent.
                return new ChangedLocation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : (Coordinate) Coordinate.CREATOR.createFromParcel(parcel));
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DeletedState.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return NoneState.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int intValue = parcel.readInt();
                String text1 = parcel.readString();
                String text2 = parcel.readString();
                String text3 = parcel.readString();
                String text4 = parcel.readString();
                String text5 = parcel.readString();
                String text6 = parcel.readString();
                String text7 = parcel.readString();
                Coordinate coordinate = parcel.readInt() == 0 ? null : (Coordinate) Coordinate.CREATOR.createFromParcel(parcel);
                // The place list is encoded on two levels. A flag of 0 means the list is null,
                // which differs from an empty list, sent as a nonzero flag followed by a size of
                // 0.
                if (parcel.readInt() == 0) {
                    list = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList items = new ArrayList(size);
                    while (i != size) {
                        items.add(parcel.readParcelable(Place.class.getClassLoader()));
                        i++;
                    }
                    list = items;
                }
                // Java evaluates arguments left to right, so the argument order here is the read
                // order. The two nullable Integers use the 0-means-null prefix, so each one
                // consumes one or two ints.
                return new Place(intValue, text1, text2, text3, text4, text5, text6, text7, coordinate, list, (Uri) parcel.readParcelable(Place.class.getClassLoader()), (PlaceType) parcel.readParcelable(Place.class.getClassLoader()), (FavoriteType) parcel.readParcelable(Place.class.getClassLoader()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt(), (LocationChange) parcel.readParcelable(Place.class.getClassLoader()));
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return AddressType.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CoordinateLocationType.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CurrentLocationVariant5.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CurrentLocationVariant4.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PoiLocationType.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return StationPlaceType.INSTANCE;
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new DatabasePenalty(parcel.readInt(), (RouteOption) parcel.readParcelable(DatabasePenalty.class.getClassLoader()));
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Coordinate and Contact are both optional, and each has its own presence flag.
                // They are read in that order after the LabeledOption.
                return new SmexContact(parcel.readInt(), parcel.readLong(), parcel.readInt(), (LabeledOption) parcel.readParcelable(SmexContact.class.getClassLoader()), parcel.readInt() == 0 ? null : (Coordinate) Coordinate.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (Contact) Contact.CREATOR.createFromParcel(parcel));
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DeparturesDestination.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FavoriteSearchDestination.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PrepopulateDestination.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return VbaTargetDestination.INSTANCE;
            default:
                // Any type number outside 0 to 28 lands here. It reads one int and returns
                // VbaStartDestination.INSTANCE.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return VbaStartDestination.INSTANCE;
        }
    }

    @Override // android.os.Parcelable.Creator
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        // Parcel uses this to make typed arrays when it reads arrays of this creator's type.
        return (T[]) createArray(size);
    }

    /**
     * Lists the same type numbers as create, so each creator builds arrays of the type it reads. A
     * size of 0 gives an empty array.
     */
    private Object[] createArray(int size) {
        switch (this.type) {
            case 0:
                return new AnnouncementRead[size];
            case 1:
                return new Argument[size];
            case 2:
                return new BookmarkedConnectionEntity[size];
            case 3:
                return new BookmarkedConnectionReminder[size];
            case 4:
                return new FavoriteLine[size];
            case 5:
                return new Service[size];
            case 6:
                return new Contact[size];
            case 7:
                return new DefaultLocationType[size];
            case 8:
                return new PlainLocationType[size];
            case 9:
                return new ContactEntity[size];
            case 10:
                return new OtherFavorite[size];
            case 11:
                return new HomeFavorite[size];
            case 12:
                return new WorkFavorite[size];
            case 13:
                return new ChangedLocation[size];
            case 14:
                return new DeletedState[size];
            case 15:
                return new NoneState[size];
            case 16:
                return new Place[size];
            case 17:
                return new AddressType[size];
            case 18:
                return new CoordinateLocationType[size];
            case 19:
                return new CurrentLocationVariant5[size];
            case 20:
                return new CurrentLocationVariant4[size];
            case 21:
                return new PoiLocationType[size];
            case 22:
                return new StationPlaceType[size];
            case 23:
                return new DatabasePenalty[size];
            case 24:
                return new SmexContact[size];
            case 25:
                return new DeparturesDestination[size];
            case 26:
                return new FavoriteSearchDestination[size];
            case 27:
                return new PrepopulateDestination[size];
            case 28:
                return new VbaTargetDestination[size];
            default:
                return new VbaStartDestination[size];
        }
    }
}
