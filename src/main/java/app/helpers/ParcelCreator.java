/*
 * Rebuilds many unrelated Parcelable types from a Parcel with one shared creator class, where an
 * integer kind fixed at construction picks which type to read. createFromParcel hands off to
 * create, which reads fields in exactly the order they were written and calls the target
 * constructor. newArray hands off to createArray, which allocates an array of the matching type.
 * Each supported type keeps its own instance as its CREATOR, so kind and the generic parameter
 * must agree for the unchecked casts to hold. Kinds 0 to 28 are mapped explicitly, and every other
 * value falls through to MobilityHandicapSteps.
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason;
import app.route.mode.ChangeEventFaster;
import app.route.mode.ChangeEventNormal;
import app.route.mode.ChangeEventReluctant;
import app.route.mode.DesiredCarrierAkn;
import app.route.mode.DesiredTypeAst;
import app.route.mode.DesiredTypeFastTrain;
import app.route.mode.DesiredTypeLongDistanceBus;
import app.route.mode.DesiredTypeNormalBus;
import app.route.mode.DesiredTypeRegional;
import app.route.mode.DesiredTypeSbahn;
import app.route.mode.DesiredTypeShip;
import app.route.mode.DesiredTypeUbahn;
import app.route.mode.FootpathFaster;
import app.route.mode.FootpathNormal;
import app.route.mode.FootpathReluctant;
import app.route.mode.MobilityHandicapSteps;
import app.tooltip.PermissionTooltipType;
import app.tooltip.TooltipTypeBase;
import departures.Departure;

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementTimeRange;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace;
import de.zenbetro.info.repositories.database.entity.tooltip.BookmarkedConnectionsTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import de.zenbetro.info.repositories.repository.privarel.model.price.Price;
import de.zenbetro.info.repositories.repository.privarel.model.route.ContinuousSearch;
import de.zenbetro.info.repositories.repository.privarel.model.route.Footnote;
import de.zenbetro.info.repositories.repository.privarel.model.route.PathPart;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Currency;

public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    // Selects which Parcelable type this shared creator builds.
    public final int kind;

    /**
     * Kind is stored once and never changes, so each creator instance always decodes the same
     * type; StarredOption passes 1 and VbaViaOption passes 0.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T createFromParcel(Parcel parcel) {
        // The cast is unchecked and erased, so if T differs from the type chosen by kind, the
        // ClassCastException surfaces only where the caller uses the result as T.
        return (T) create(parcel);
    }

    /**
     * Locals declared before the switch are shared defaults for several cases: flag starts true
     * and is cleared only by a zero int, lastFlag starts false, index counts list items, and
     * number stays null unless a presence int is non-zero. Only one case runs per call, so no
     * value carries from one case into another.
     */
    private Object create(Parcel parcel) {
        boolean permissionFlag;
        int kind = this.kind;
        boolean flag = true;
        boolean lastFlag = false;
        int index = 0;
        Integer number = null;
        switch (kind) {
            case 0:
                // Singleton kinds read and drop the one int the object wrote, which moves the
                // parcel position past it, and then return the shared instance instead of building
                // a new object.
                parcel.readInt();
                return VbaViaOption.instance;
            case 1:
                parcel.readInt();
                return StarredOption.instance;
            case 2:
                int readInt = parcel.readInt();
                // Place is read inline through its own CREATOR rather than readParcelable, so no
                // class name is expected before its fields in the parcel.
                Place createFromParcel = Place.CREATOR.createFromParcel(parcel);
                long readLong = parcel.readLong();
                // readParcelable can yield null here, and its result is cast to LabeledOption, so
                // any other Parcelable type written in this slot throws ClassCastException.
                LabeledOption readParcelable = (LabeledOption) parcel.readParcelable(SmexPlace.class.getClassLoader());
                Coordinate coordinate = null;
                // The optional Coordinate uses a presence int: a lone 0 gives null, while a
                // non-zero int followed by the coordinate's fields gives a Coordinate.
                if (parcel.readInt() != 0) {
                    coordinate = Coordinate.CREATOR.createFromParcel(parcel);
                }
                return new SmexPlace(readInt, createFromParcel, readLong, readParcelable, coordinate);
            case 3:
                // Java evaluates constructor arguments left to right, so the two ints are read
                // before the LocalDateTime, matching their order in the parcel.
                return new BookmarkedConnectionsTooltip(parcel.readInt(), parcel.readInt(), (LocalDateTime) parcel.readSerializable());
            case 4:
                int readInt2 = parcel.readInt();
                Place createFromParcel2 = Place.CREATOR.createFromParcel(parcel);
                long readLong2 = parcel.readLong();
                // Any non-zero int means true, and only 0 clears the flag that started as true.
                if (parcel.readInt() == 0) {
                    flag = false;
                }
                return new FavoriteTooltip(readInt2, createFromParcel2, readLong2, flag);
            case 5:
                int readInt3 = parcel.readInt();
                // Same non-zero-means-true rule; the flag is read before the tooltip type, so
                // swapping these two reads would shift every later field.
                if (parcel.readInt() != 0) {
                    permissionFlag = true;
                } else {
                    permissionFlag = false;
                }
                TooltipTypeBase readParcelable2 = (TooltipTypeBase) parcel.readParcelable(PermissionTooltip.class.getClassLoader());
                return new PermissionTooltip(readInt3, permissionFlag, readParcelable2);
            case 6:
                parcel.readInt();
                return PermissionTooltipType.instance;
            case 7:
                int readInt4 = parcel.readInt();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // Two booleans sit among the strings, one after the second string and one after
                // the fifth, each decoded as a non-zero int.
                boolean firstFlag = parcel.readInt() != 0;
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                if (parcel.readInt() != 0) {
                    lastFlag = true;
                }
                return new ReleaseNotesTooltip(readInt4, readString, readString2, firstFlag, readString3, readString4, readString5, lastFlag);
            case 8:
                String readString6 = parcel.readString();
                // Nullable Integer encoding: a presence int first, then the value only when
                // present. Ints 1, 7 give 7, while a single 0 gives null and consumes only that
                // one int.
                Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                AnnouncementReason readParcelable3 = (AnnouncementReason) parcel.readParcelable(AnnouncementInfo.class.getClassLoader());
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                int readInt5 = parcel.readInt();
                // A list is encoded as a count followed by that many Parcelables. The count also
                // sizes the ArrayList, so a negative count throws IllegalArgumentException before
                // the loop runs, and 0 gives an empty list.
                ArrayList arrayList = new ArrayList(readInt5);
                while (index != readInt5) {
                    arrayList.add(parcel.readParcelable(AnnouncementInfo.class.getClassLoader()));
                    index++;
                }
                ArrayList arrayList2;
                // The second list is itself nullable: a zero presence int yields null rather than
                // an empty list, and otherwise a count and its items follow as above.
                if (parcel.readInt() == 0) {
                    arrayList2 = null;
                } else {
                    int readInt6 = parcel.readInt();
                    ArrayList arrayList3 = new ArrayList(readInt6);
                    int innerIndex = 0;
                    while (innerIndex != readInt6) {
                        arrayList3.add(parcel.readParcelable(AnnouncementInfo.class.getClassLoader()));
                        innerIndex++;
                    }
                    arrayList2 = arrayList3;
                }
                // This nullable Integer reuses the shared number local, which starts as null.
                if (parcel.readInt() != 0) {
                    number = Integer.valueOf(parcel.readInt());
                }
                // The time range has no presence int and is always read inline; the five booleans
                // after it must keep the same order as the constructor parameters.
                AnnouncementTimeRange createFromParcel3 = AnnouncementTimeRange.CREATOR.createFromParcel(parcel);
                boolean announcementFlag1 = parcel.readInt() != 0;
                boolean announcementFlag2 = parcel.readInt() != 0;
                boolean announcementFlag3 = parcel.readInt() != 0;
                boolean announcementFlag4 = parcel.readInt() != 0;
                boolean announcementFlag5 = parcel.readInt() != 0;
                OffsetDateTime offsetDateTime = (OffsetDateTime) parcel.readSerializable();
                int readInt7 = parcel.readInt();
                // Links are read inline through AnnouncementLink.CREATOR, so unlike the two lists
                // above, no class name is read for each item.
                ArrayList arrayList4 = new ArrayList(readInt7);
                int linkIndex = 0;
                while (linkIndex != readInt7) {
                    arrayList4.add(AnnouncementLink.CREATOR.createFromParcel(parcel));
                    linkIndex++;
                }
                return new AnnouncementInfo(readString6, valueOf, readParcelable3, readString7, readString8, arrayList, arrayList2, number, createFromParcel3, announcementFlag1, announcementFlag2, announcementFlag3, announcementFlag4, announcementFlag5, offsetDateTime, arrayList4);
            case 9:
                Object departureCreator = Departure.CREATOR;
                // Service and Place are read inline, and a nullable Integer between them uses the
                // presence-int scheme.
                Service createFromParcel4 = Service.CREATOR.createFromParcel(parcel);
                Integer valueOf5 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Place createFromParcel5 = Place.CREATOR.createFromParcel(parcel);
                int readInt8 = parcel.readInt();
                int readInt9 = parcel.readInt();
                int readInt10 = parcel.readInt();
                LocalDateTime readSerializable2 = (LocalDateTime) parcel.readSerializable();
                // The remaining fields are read inside the argument list, and left-to-right
                // evaluation keeps their order as string, boolean, boolean, nullable Integer,
                // boolean.
                return new Departure(createFromParcel4, valueOf5, createFromParcel5, readInt8, readInt9, readInt10, readSerializable2, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0);
            case 10:
                Object priceCreator = Price.CREATOR;
                // The amount comes first as a long, followed by the Currency as a Serializable.
                return new Price(parcel.readLong(), (Currency) parcel.readSerializable());
            case 11:
                String readString9 = parcel.readString();
                LocalDateTime localDateTime = (LocalDateTime) parcel.readSerializable();
                // Two nullable Integers follow each other, each with its own presence int; for the
                // ints 0, 1, 5 the first is null and the second is 5.
                Integer valueOf6 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                if (parcel.readInt() != 0) {
                    number = Integer.valueOf(parcel.readInt());
                }
                return new ContinuousSearch(readString9, localDateTime, valueOf6, number);
            case 12:
                return new Footnote(parcel.readString());
            case 13:
                int readInt11 = parcel.readInt();
                // Coordinates are counted and then read inline; index starts at 0, so the loop
                // runs exactly readInt11 times, and a count of zero gives an empty list.
                ArrayList arrayList5 = new ArrayList(readInt11);
                while (index != readInt11) {
                    arrayList5.add(Coordinate.CREATOR.createFromParcel(parcel));
                    index++;
                }
                int readInt12 = parcel.readInt();
                int readInt13 = parcel.readInt();
                // Same flag rule as case 4: the value is true unless the int after the two ints is
                // 0.
                if (parcel.readInt() == 0) {
                    flag = false;
                }
                return new PathPart(arrayList5, readInt12, readInt13, flag);
            case 14:
                parcel.readInt();
                return ChangeEventFaster.INSTANCE;
            case 15:
                parcel.readInt();
                return ChangeEventNormal.INSTANCE;
            case 16:
                parcel.readInt();
                return ChangeEventReluctant.INSTANCE;
            case 17:
                parcel.readInt();
                return DesiredCarrierAkn.INSTANCE;
            case 18:
                parcel.readInt();
                return DesiredTypeAst.INSTANCE;
            case 19:
                parcel.readInt();
                return DesiredTypeFastTrain.INSTANCE;
            case 20:
                parcel.readInt();
                return DesiredTypeShip.INSTANCE;
            case 21:
                parcel.readInt();
                return DesiredTypeLongDistanceBus.INSTANCE;
            case 22:
                parcel.readInt();
                return DesiredTypeNormalBus.INSTANCE;
            case 23:
                parcel.readInt();
                return DesiredTypeRegional.INSTANCE;
            case 24:
                parcel.readInt();
                return DesiredTypeSbahn.INSTANCE;
            case 25:
                parcel.readInt();
                return DesiredTypeUbahn.INSTANCE;
            case 26:
                parcel.readInt();
                return FootpathFaster.instance;
            case 27:
                parcel.readInt();
                return FootpathNormal.instance;
            case 28:
                parcel.readInt();
                return FootpathReluctant.instance;
            default:
                // Any kind outside 0 to 28, negatives included, lands here and returns
                // MobilityHandicapSteps after consuming one int.
                parcel.readInt();
                return MobilityHandicapSteps.instance;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T[] newArray(int size) {
        // This cast is unchecked like the one in createFromParcel; the array's runtime type
        // follows kind, so storing an object of another type into it throws ArrayStoreException.
        return (T[]) createArray(size);
    }

    private Object[] createArray(int size) {
        // These cases mirror create one to one. A kind added there needs the same number here, or
        // newArray returns a MobilityHandicapSteps array through the default branch.
        switch (this.kind) {
            case 0:
                return new VbaViaOption[size];
            case 1:
                return new StarredOption[size];
            case 2:
                return new SmexPlace[size];
            case 3:
                return new BookmarkedConnectionsTooltip[size];
            case 4:
                return new FavoriteTooltip[size];
            case 5:
                return new PermissionTooltip[size];
            case 6:
                return new PermissionTooltipType[size];
            case 7:
                return new ReleaseNotesTooltip[size];
            case 8:
                return new AnnouncementInfo[size];
            case 9:
                return new Departure[size];
            case 10:
                return new Price[size];
            case 11:
                return new ContinuousSearch[size];
            case 12:
                return new Footnote[size];
            case 13:
                return new PathPart[size];
            case 14:
                return new ChangeEventFaster[size];
            case 15:
                return new ChangeEventNormal[size];
            case 16:
                return new ChangeEventReluctant[size];
            case 17:
                return new DesiredCarrierAkn[size];
            case 18:
                return new DesiredTypeAst[size];
            case 19:
                return new DesiredTypeFastTrain[size];
            case 20:
                return new DesiredTypeShip[size];
            case 21:
                return new DesiredTypeLongDistanceBus[size];
            case 22:
                return new DesiredTypeNormalBus[size];
            case 23:
                return new DesiredTypeRegional[size];
            case 24:
                return new DesiredTypeSbahn[size];
            case 25:
                return new DesiredTypeUbahn[size];
            case 26:
                return new FootpathFaster[size];
            case 27:
                return new FootpathNormal[size];
            case 28:
                return new FootpathReluctant[size];
            default:
                return new MobilityHandicapSteps[size];
        }
    }
}
