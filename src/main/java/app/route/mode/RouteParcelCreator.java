/*
 * Rebuilds route-model objects and option singletons from an Android Parcel, choosing the target
 * type by the integer id fixed at construction. createFromParcel and newArray each switch on that
 * same id, so a given id must name the same type in create and in createArray. Singleton ids
 * consume one int and return the shared instance. Data ids read fields in a fixed order, with each
 * list preceded by its element count and each optional value preceded by an int flag where 0 means
 * null. Any id outside 0 to 28 falls to the default branch.
 */
package app.route.mode;

import android.os.Parcel;
import android.os.Parcelable;

import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import de.zenbetro.info.repositories.repository.privarel.model.price.Price;
import de.zenbetro.info.repositories.repository.privarel.model.route.ContinuousSearch;
import de.zenbetro.info.repositories.repository.privarel.model.route.Footnote;
import de.zenbetro.info.repositories.repository.privarel.model.route.PathPart;
import de.zenbetro.info.repositories.repository.privarel.model.route.RealtimeUpdateFlag;
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;
import de.zenbetro.info.repositories.repository.privarel.model.route.Section;
import de.zenbetro.info.repositories.repository.privarel.model.route.Step;
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffInfo;
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffRegion;
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TicketInfo;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import app.routeoptions.AknServiceTypeFilter;
import app.routeoptions.AstServiceTypeFilter;
import app.routeoptions.BusServiceTypeFilter;
import app.routeoptions.FerryServiceTypeFilter;
import app.routeoptions.JourneyChangeFasterOption;
import app.routeoptions.JourneyChangeNormalOption;
import app.routeoptions.JourneyChangeReluctantlyOption;
import app.routeoptions.RegionalRailServiceTypeFilter;
import app.lorrezo.MinusOneMode;
import app.lorrezo.ModeParcelable;
import app.lorrezo.OneMode;
import app.lorrezo.ZeroMode;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * parcelable creator whose target type is selected by its id
 *
 */
public final class RouteParcelCreator<T> implements Parcelable.Creator<T> {

    /**
     * Chooses the branch in both create and createArray for the creator's whole lifetime; for
     * example, 11 makes createFromParcel return BookmarkedNonreachable.instance and newArray build
     * BookmarkedNonreachable arrays.
     */
    public final int id;

    public RouteParcelCreator(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel parcel) {
        // The cast is unchecked and T is erased, so a creator whose id names a type other than T
        // fails only where the caller uses the result, with a ClassCastException.
        return (T) create(parcel);
    }

    /**
     * Reads the parcel strictly in sequence, so each branch must read the same fields, in the same
     * order and number, as were written; otherwise every later read from the same parcel starts at
     * the wrong position.
     */
    private Object create(Parcel parcel) {
        switch (this.id) {
            case 0:
                // Discards the single marker int the singleton writes and returns the shared
                // instance, so identity comparisons against instance still work after unparceling.
                parcel.readInt();
                return MobilityHandicapNone.instance;
            case 1:
                parcel.readInt();
                return MobilityHandicapPayload.instance;
            case 2:
                parcel.readInt();
                return WalkSpeedFast.INSTANCE;
            case 3:
                parcel.readInt();
                return WalkSpeedNormal.INSTANCE;
            case 4:
                parcel.readInt();
                return WalkSpeedSlow.INSTANCE;
            case 5:
                parcel.readInt();
                return ToDestByBike.INSTANCE;
            case 6:
                parcel.readInt();
                return ToDestByFoot.INSTANCE;
            case 7:
                parcel.readInt();
                return ToStartByBike.INSTANCE;
            case 8:
                parcel.readInt();
                return ToStartByFoot.INSTANCE;
            case 9: {
                // Raw Creator so its Object result can be cast to Place; start, both stations and
                // arrival all reuse it.
                Parcelable.Creator placeCreator = Place.CREATOR;
                Place start = (Place) placeCreator.createFromParcel(parcel);
                // Optional value: a leading int of 0 means null and nothing more is read for it;
                // any other value means a Place follows.
                Place startStation = (Place) (parcel.readInt() == 0 ? null : placeCreator.createFromParcel(parcel));
                Step startStep = (Step) (parcel.readInt() == 0 ? null : Step.CREATOR.createFromParcel(parcel));
                // Times and durations travel as Java-serialized objects, so each read result is
                // cast back to its type.
                LocalDateTime startTime = (LocalDateTime) parcel.readSerializable();
                Place arrival = (Place) placeCreator.createFromParcel(parcel);
                Place arrivalStation = (Place) (parcel.readInt() == 0 ? null : placeCreator.createFromParcel(parcel));
                Step arrivalStep = (Step) (parcel.readInt() == 0 ? null : Step.CREATOR.createFromParcel(parcel));
                LocalDateTime arrivalTime = (LocalDateTime) parcel.readSerializable();
                // A list is stored as its size followed by that many elements; for example, a
                // count of 2 reads two Sections, and 0 gives an empty list.
                int sectionCount = parcel.readInt();
                ArrayList sections = new ArrayList<>(sectionCount);
                for (int i = 0; i != sectionCount; i++) {
                    sections.add(Section.CREATOR.createFromParcel(parcel));
                }
                Duration duration = (Duration) parcel.readSerializable();
                int tariffCount = parcel.readInt();
                ArrayList tariffs = new ArrayList<>(tariffCount);
                for (int i = 0; i != tariffCount; i++) {
                    tariffs.add(TariffInfo.CREATOR.createFromParcel(parcel));
                }
                // A present Integer costs two ints, the flag and then the value: flag 1 then 3
                // gives 3, while flag 0 gives null after one int.
                Integer plannedNumberOfSections = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ContinuousSearch firstSearch = (ContinuousSearch) (parcel.readInt() == 0 ? null
                        : ContinuousSearch.CREATOR.createFromParcel(parcel));
                // Same flag rule with the test written the other way round: nonzero means a
                // ContinuousSearch follows.
                ContinuousSearch secondSearch = (ContinuousSearch) (parcel.readInt() != 0
                        ? ContinuousSearch.CREATOR.createFromParcel(parcel) : null);
                return new Schedule(start, startStation, startStep, startTime, arrival, arrivalStation, arrivalStep,
                        arrivalTime, sections, duration, tariffs, plannedNumberOfSections, firstSearch, secondSearch);
            }
            case 10: {
                Schedule schedule = Schedule.CREATOR.createFromParcel(parcel);
                // The three durations and time are read before the optional section, in the
                // constructor's argument order, which the writer follows.
                Duration firstDuration = (Duration) parcel.readSerializable();
                Duration secondDuration = (Duration) parcel.readSerializable();
                Duration walkDuration = (Duration) parcel.readSerializable();
                LocalDateTime time = (LocalDateTime) parcel.readSerializable();
                // The section is optional and uses the same 0-means-null flag.
                Section section = (Section) (parcel.readInt() == 0 ? null : Section.CREATOR.createFromParcel(parcel));
                int serviceInfoCount = parcel.readInt();
                // LinkedHashSet keeps the read order but drops any element equal to one already
                // added, so the set can end with fewer than serviceInfoCount entries.
                LinkedHashSet serviceInfos = new LinkedHashSet<>(serviceInfoCount);
                for (int i = 0; i != serviceInfoCount; i++) {
                    // readParcelable reads each element's class name first and looks up its
                    // CREATOR through the given class loader, so elements may be of differing
                    // Parcelable types.
                    serviceInfos.add(parcel.readParcelable(ScheduleInfo.class.getClassLoader()));
                }
                LocalDateTime generationDate = (LocalDateTime) parcel.readSerializable();
                TariffInfo tariffInfo = (TariffInfo) (parcel.readInt() != 0
                        ? TariffInfo.CREATOR.createFromParcel(parcel) : null);
                return new ScheduleInfo(schedule, firstDuration, secondDuration, walkDuration, time, section,
                        serviceInfos, generationDate, tariffInfo);
            }
            case 11:
                parcel.readInt();
                return BookmarkedNonreachable.instance;
            case 12:
                parcel.readInt();
                return RecommendedSchedule.instance;
            case 13: {
                Parcelable.Creator<Step> stepCreator = Step.CREATOR;
                // from and to are required and read without a flag, unlike the optional values
                // further on.
                Step from = stepCreator.createFromParcel(parcel);
                Step to = stepCreator.createFromParcel(parcel);
                int stepCount = parcel.readInt();
                ArrayList intermediateSteps = new ArrayList<>(stepCount);
                for (int i = 0; i != stepCount; i++) {
                    intermediateSteps.add(Step.CREATOR.createFromParcel(parcel));
                }
                int footnoteCount = parcel.readInt();
                ArrayList footnotes = new ArrayList<>(footnoteCount);
                for (int i = 0; i != footnoteCount; i++) {
                    footnotes.add(Footnote.CREATOR.createFromParcel(parcel));
                }
                // Service is required; the delay after it uses the flag-then-value pattern, e.g.
                // flag 1 then 5 gives 5.
                Service service = Service.CREATOR.createFromParcel(parcel);
                Integer delay = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                int coordinateCount = parcel.readInt();
                ArrayList pathCoordinates = new ArrayList<>(coordinateCount);
                for (int i = 0; i != coordinateCount; i++) {
                    pathCoordinates.add(Coordinate.CREATOR.createFromParcel(parcel));
                }
                Coordinate coordinate = (Coordinate) (parcel.readInt() != 0
                        ? Coordinate.CREATOR.createFromParcel(parcel) : null);
                int pathPartCount = parcel.readInt();
                ArrayList pathParts = new ArrayList<>(pathPartCount);
                for (int i = 0; i != pathPartCount; i++) {
                    pathParts.add(PathPart.CREATOR.createFromParcel(parcel));
                }
                // Booleans are stored as ints, with any nonzero value read as true.
                boolean bookmarked = parcel.readInt() != 0;
                int totalScore = parcel.readInt();
                boolean variableRoute = parcel.readInt() != 0;
                int announcementCount = parcel.readInt();
                ArrayList announcements = new ArrayList<>(announcementCount);
                for (int i = 0; i != announcementCount; i++) {
                    announcements.add(AnnouncementInfo.CREATOR.createFromParcel(parcel));
                }
                // readString returns null for a null written string, so either text may be null.
                String text = parcel.readString();
                String secondText = parcel.readString();
                Duration duration = (Duration) parcel.readSerializable();
                int flagCount = parcel.readInt();
                ArrayList updateFlags = new ArrayList<>(flagCount);
                for (int i = 0; i != flagCount; i++) {
                    // Each flag is stored as its enum constant name; valueOf throws
                    // IllegalArgumentException for a name that matches no constant.
                    updateFlags.add(RealtimeUpdateFlag.valueOf(parcel.readString()));
                }
                return new Section(from, to, intermediateSteps, footnotes, service, delay, pathCoordinates, coordinate,
                        pathParts, bookmarked, totalScore, variableRoute, announcements, text, secondText, duration,
                        updateFlags);
            }
            case 14:
                // Java evaluates arguments left to right, so the parcel is read in exactly the
                // listed order: a place, two times, a long, two times, a long, a boolean, two
                // strings and a boolean. Reordering the arguments changes the read order.
                return new Step(Place.CREATOR.createFromParcel(parcel), (LocalDateTime) parcel.readSerializable(), (LocalDateTime) parcel.readSerializable(), parcel.readLong(), (LocalDateTime) parcel.readSerializable(), (LocalDateTime) parcel.readSerializable(), parcel.readLong(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 15:
                // Same marker-discarding rule as the other singleton ids.
                parcel.readInt();
                return ZeroMode.INSTANCE;
            case 16:
                parcel.readInt();
                return MinusOneMode.INSTANCE;
            case 17:
                parcel.readInt();
                return OneMode.INSTANCE;
            case 18: {
                // The single optional ticket comes before the ticket list and uses the
                // 0-means-null flag.
                TicketInfo ticketInfo = (TicketInfo) (parcel.readInt() != 0
                        ? TicketInfo.CREATOR.createFromParcel(parcel) : null);
                int ticketCount = parcel.readInt();
                ArrayList ticketInfos = new ArrayList<>(ticketCount);
                for (int i = 0; i != ticketCount; i++) {
                    ticketInfos.add(TicketInfo.CREATOR.createFromParcel(parcel));
                }
                int regionCount = parcel.readInt();
                ArrayList tariffRegions = new ArrayList<>(regionCount);
                for (int i = 0; i != regionCount; i++) {
                    tariffRegions.add(TariffRegion.CREATOR.createFromParcel(parcel));
                }
                String text = parcel.readString();
                return new TariffInfo(ticketInfo, ticketInfos, tariffRegions, text);
            }
            case 19:
                // Left-to-right argument evaluation fixes the order: a parcelable found through
                // its written class name, then a string list, then a string.
                return new TariffRegion((ModeParcelable) parcel.readParcelable(TariffRegion.class.getClassLoader()), parcel.createStringArrayList(), parcel.readString());
            case 20: {
                Parcelable.Creator priceCreator = Price.CREATOR;
                // Read in argument order: a string, an int, a required Price, an optional Price
                // behind a flag, then strings, an int, more strings, a string list and a
                // serialized OffsetDateTime.
                return new TicketInfo(parcel.readString(), parcel.readInt(),
                        (Price) priceCreator.createFromParcel(parcel),
                        (Price) (parcel.readInt() != 0 ? priceCreator.createFromParcel(parcel) : null),
                        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.createStringArrayList(),
                        (OffsetDateTime) parcel.readSerializable());
            }
            case 21:
                // The first double read becomes the first constructor argument and the second the
                // second, by left-to-right evaluation.
                return new Coordinate(parcel.readDouble(), parcel.readDouble());
            case 22:
                parcel.readInt();
                return JourneyChangeNormalOption.INSTANCE;
            case 23:
                parcel.readInt();
                return JourneyChangeReluctantlyOption.INSTANCE;
            case 24:
                parcel.readInt();
                return JourneyChangeFasterOption.INSTANCE;
            case 25:
                parcel.readInt();
                return AknServiceTypeFilter.INSTANCE;
            case 26:
                parcel.readInt();
                return BusServiceTypeFilter.INSTANCE;
            case 27:
                parcel.readInt();
                return AstServiceTypeFilter.INSTANCE;
            case 28:
                parcel.readInt();
                return FerryServiceTypeFilter.INSTANCE;
            default:
                // Catches every id not listed, such as 29, 100 or -1, so any such id yields
                // RegionalRailServiceTypeFilter instead of throwing.
                parcel.readInt();
                return RegionalRailServiceTypeFilter.INSTANCE;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        // The array's runtime component type is chosen by id rather than by T; with T erased, the
        // cast itself never fails here.
        return (T[]) createArray(size);
    }

    /**
     * Must stay in step with create: each id maps to an array of the type create returns for that
     * id, and both defaults agree.
     */
    private Object[] createArray(int size) {
        switch (this.id) {
            case 0:
                return new MobilityHandicapNone[size];
            case 1:
                return new MobilityHandicapPayload[size];
            case 2:
                return new WalkSpeedFast[size];
            case 3:
                return new WalkSpeedNormal[size];
            case 4:
                return new WalkSpeedSlow[size];
            case 5:
                return new ToDestByBike[size];
            case 6:
                return new ToDestByFoot[size];
            case 7:
                return new ToStartByBike[size];
            case 8:
                return new ToStartByFoot[size];
            case 9:
                return new Schedule[size];
            case 10:
                return new ScheduleInfo[size];
            case 11:
                return new BookmarkedNonreachable[size];
            case 12:
                return new RecommendedSchedule[size];
            case 13:
                return new Section[size];
            case 14:
                return new Step[size];
            case 15:
                return new ZeroMode[size];
            case 16:
                return new MinusOneMode[size];
            case 17:
                return new OneMode[size];
            case 18:
                return new TariffInfo[size];
            case 19:
                return new TariffRegion[size];
            case 20:
                return new TicketInfo[size];
            case 21:
                return new Coordinate[size];
            case 22:
                return new JourneyChangeNormalOption[size];
            case 23:
                return new JourneyChangeReluctantlyOption[size];
            case 24:
                return new JourneyChangeFasterOption[size];
            case 25:
                return new AknServiceTypeFilter[size];
            case 26:
                return new BusServiceTypeFilter[size];
            case 27:
                return new AstServiceTypeFilter[size];
            case 28:
                return new FerryServiceTypeFilter[size];
            default:
                // Matches create's default, so ids outside 0 to 28 give
                // RegionalRailServiceTypeFilter arrays.
                return new RegionalRailServiceTypeFilter[size];
        }
    }
}
