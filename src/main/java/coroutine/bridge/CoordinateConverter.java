/*
 * Converts route-service responses into the app's journey and section models, and holds small
 * utilities: a protocol-list encoder, a "/#/" coordinate string format with its parser, a UTF-8
 * check, a category lookup and a SharingStarted builder. toJourney reads service type, times and
 * end places from the first route, then calls toSection once for each route in the response, so
 * every section shares one start and end time. The instance methods give string conversion and the
 * wall and boot clocks. No method reads or writes shared state, so calls need no order.
 */
package coroutine.bridge;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;

import app.clock.StepDefaults;
import app.helpers.DeparturesDestination;
import app.helpers.FavoriteSearchDestination;
import app.helpers.LabeledOption;
import app.helpers.PrepopulateDestination;
import app.helpers.StarredOption;
import app.helpers.VbaStartDestination;
import app.helpers.VbaTargetDestination;
import app.helpers.VbaViaOption;
import app.linecolor.AppConfig;
import app.parcel.Cable;
import app.parcel.SpecialTransportRoot;
import app.parcel.Walk;
import app.routing.model.PathInfo;
import app.transit.JourneyMode;
import app.transit.VehicleMode;
import app.util.SupportKt;
import app.route.detail.RouteSectionLambdaKt;

import kotlin.NoWhenBranchMatchedException;

import de.zenbetro.privarel.model.IndividualRoute;
import de.zenbetro.privarel.model.IndividualRouteResponse;
import de.zenbetro.privarel.model.MapEntry;
import de.zenbetro.privarel.model.Path;
import de.zenbetro.privarel.model.Service;
import de.zenbetro.privarel.model.ServiceType;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;
import de.zenbetro.info.repositories.repository.privarel.model.route.Section;
import de.zenbetro.info.repositories.repository.privarel.model.route.Step;
import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.SharingStarted;
import logcat.LogPriority;
import logcat.LogcatLogger;
import okhttp3.Protocol;
import okio.Buffer;
import logcat.ThrowablesKt;
import logcat.LogcatKt;

/**
 * No instance fields are declared, so every shared instance below behaves the same; separate
 * instances only gave each library interface role of this merged class its own handle.
 */
public final class CoordinateConverter {

    public static final CoordinateConverter identityMapper = new CoordinateConverter();

    public static final CoordinateConverter stringMapper = new CoordinateConverter();

    public static final CoordinateConverter timeProvider = new CoordinateConverter();

    public static final CoordinateConverter coordinateMapper = new CoordinateConverter();

    public static final CoordinateConverter nullMapper = new CoordinateConverter();

    public static final CoordinateConverter configMapper = new CoordinateConverter();

    public static final CoordinateConverter listMapper = new CoordinateConverter();

    public static final CoordinateConverter routeMapper = new CoordinateConverter();

    public static final CoordinateConverter sectionMapper = new CoordinateConverter();

    public static final CoordinateConverter scheduleMapper = new CoordinateConverter();

    public static final CoordinateConverter clock = new CoordinateConverter();

    public static final CoordinateConverter elapsedClock = new CoordinateConverter();

    public static final CoordinateConverter coroutineHelper = new CoordinateConverter();

    public static final CoordinateConverter errorHandler = new CoordinateConverter();

    public static final CoordinateConverter converter = new CoordinateConverter();

    public static final CoordinateConverter factory = new CoordinateConverter();

    public static final CoordinateConverter decoder = new CoordinateConverter();

    public static final CoordinateConverter encoder = new CoordinateConverter();

    public CoordinateConverter() {
    }

    /**
     * Always throws and never returns. The index picks both names in the message: 1 gives
     * "unresolvedSuperClasses" with "reportIncompleteHierarchy", 2 gives "descriptor" with
     * "reportCannotInferVisibility", and any other value gives "descriptor" with
     * "reportIncompleteHierarchy".
     */
    public static void throwIllegalArgument(int index) {
        Object[] args = new Object[3];

        switch (index) {
            case 1:

                args[0] = "unresolvedSuperClasses";

                break;
            default:

                args[0] = "descriptor";

                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1";

        switch (index) {
            case 2:

                args[2] = "reportCannotInferVisibility";

                break;
            default:

                args[2] = "reportIncompleteHierarchy";

                break;
        }

        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args));

    }

    /**
     * Mask bits replace arguments with defaults. Bit 1 makes the stop timeout 0 instead of
     * timeout. Bit 2 sets the replay expiration to Long.MAX_VALUE, and without it the expiration
     * is 0. For example, (5000, 2) gives WhileSubscribed(5000, Long.MAX_VALUE), and (5000, 3)
     * gives WhileSubscribed(0, Long.MAX_VALUE).
     */
    public static SharingStarted defaultRange(long timeout, int mask) {
        long start = (mask & 1) != 0 ? 0L : timeout;

        long end = (mask & 2) != 0 ? Long.MAX_VALUE : 0L;

        return SharingStarted.Companion.WhileSubscribed(start, end);

    }

    /**
     * Keeps input order and drops HTTP_1_0 before taking string forms. An empty list gives an
     * empty list.
     */
    public static ArrayList toProtocolNames(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");

        ArrayList supported = new ArrayList();

        for (Object next : (Iterable) list) {

            if (((Protocol) next) != Protocol.HTTP_1_0) {

                supported.add(next);

            }

        }

        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(supported, 10));

        for (Protocol protocol : (ArrayList<Protocol>) supported) {

            names.add(protocol.toString());

        }

        return names;
    }

    /**
     * For [HTTP_1_1, H2] the bytes are 8, "http/1.1", 2, "h2": 12 bytes in all.
     */
    public static byte[] encodeProtocols(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");

        Buffer buffer = new Buffer();

        // each name is written with a one-byte length prefix
        for (String name : (ArrayList<String>) toProtocolNames(list)) {

            // The prefix is a char count, and writeByte keeps only its low 8 bits. It therefore
            // equals the byte length only for ASCII names shorter than 256 characters.
            buffer.writeByte(name.length());

            buffer.writeUtf8(name);

        }

        return buffer.readByteArray();
    }

    /**
     * Reverses formatCoordinate: the first "/#/" part is the latitude and the second the
     * longitude, and any later parts are ignored. Null input, a missing part or an unparsable part
     * gives null. For example, "52.5/#/13.4" gives (52.5, 13.4), but "52.5" gives null.
     */
    public static Coordinate parseCoordinate(String str) {
        Double latitude;

        Double longitude;

        if (str != null) {
            List parts = StringsKt.split(str, new String[]{"/#/"}, false, 0);

            String first = (String) CollectionsKt.getOrNull(parts, 0);

            Coordinate coordinate = null;

            if (first != null) {
                latitude = StringsKt.toDoubleOrNull(first);
            } else {
                latitude = null;
            }

            String second = (String) CollectionsKt.getOrNull(parts, 1);

            if (second != null) {
                longitude = StringsKt.toDoubleOrNull(second);
            } else {
                longitude = null;
            }

            if (!(latitude == null || longitude == null)) {
                coordinate = new Coordinate(latitude, longitude);
            }

            return coordinate;

        }

        return null;
    }

    /**
     * Each of seven exact, case-sensitive labels maps to its singleton. Any other string, and
     * null, gives null.
     */
    public static LabeledOption toCategory(String str) {
        if (str != null) {
            switch (str) {
                case "Favoritensuche":
                    return FavoriteSearchDestination.INSTANCE;
                case "Mit Stern markiert":
                    return StarredOption.instance;
                case "Prepopulate":
                    return PrepopulateDestination.INSTANCE;
                case "VBA-Ziel":
                    return VbaTargetDestination.INSTANCE;
                case "Abfahrten":
                    return DeparturesDestination.INSTANCE;
                case "VBA-Via":
                    return VbaViaOption.instance;
                case "VBA-Start":
                    return VbaStartDestination.INSTANCE;
                default:
                    break;
            }
            return null;

        }

        return null;
    }

    /**
     * True only when the java.vm.name property equals "Dalvik" exactly; a missing property gives
     * false.
     */
    public static boolean isDalvik() {
        return Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    /**
     * Uses Java's default double-to-string form, which parseCoordinate reads back. Null gives
     * null.
     */
    public static String formatCoordinate(Coordinate coordinate) {
        if (coordinate != null) {
            return coordinate.getLat() + "/#/" + coordinate.getLng();
        }
        return null;
    }

    /**
     * Returns null when there is no route or no length, when the mode is a public-transport or
     * change mode, or when any step throws. Every Throwable is caught, logged at DEBUG and turned
     * into null. This covers the "Required value was null." states raised here or in toSection,
     * and a null time when fixedTime is null.
     */
    public static app.route.mode.IndividualRoute toJourney(IndividualRouteResponse response, Context context, AppConfig config, LocalDateTime time, LocalDateTime fixedTime, boolean startsAtTime) {
        Intrinsics.checkNotNullParameter(response, "<this>");

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(config, "config");

        app.route.mode.IndividualRoute journey = null;

        try {
            IndividualRoute route = (IndividualRoute) CollectionsKt.firstOrNull(response.getRoutes());

            if (route == null) {

                return null;

            }
            // The service is named after the enum constant and typed by toServiceType; its other
            // seven fields stay null.
            Service service = new Service(route.getServiceType().name(), toServiceType(route.getServiceType()), null, null, null, null, null, null, null);

            Number travelTime = route.getTime();

            if (travelTime == null) {

                throw new IllegalStateException("Required value was null.".toString());

            }

            long seconds = travelTime.intValue();

            Duration duration = Duration.ofSeconds(seconds);

            // fixedTime wins over time when set. Unless startsAtTime is true, the time is an
            // arrival, so the travel time is subtracted. Example: time 10:00:00 and 150 s of
            // travel give 09:57:30, truncated to 09:57.
            LocalDateTime start = (fixedTime == null ? time : fixedTime).minus(startsAtTime ? Duration.ZERO : duration).truncatedTo(ChronoUnit.MINUTES);

            // In the same example, 09:57 plus 150 s is 09:59:30, truncated to 09:59. Because 150 %
            // 60 is 30, the next line moves the end to 10:00, while 120 s would leave it at 09:59.
            LocalDateTime truncatedEnd = start.plus(duration).truncatedTo(ChronoUnit.MINUTES);

            // a started minute of travel time moves the arrival to the next full minute
            LocalDateTime end = seconds % TimeUnit.MINUTES.toSeconds(1L) != 0L ? truncatedEnd.plusMinutes(1L) : truncatedEnd;

            Integer length = route.getLength();

            if (length == null) {

                return null;

            }

            int routeLength = length;

            Intrinsics.checkNotNull(duration);

            Parcelable.Creator<Place> creator = Place.CREATOR;

            // Start and destination places come only from the first route. A null place throws,
            // and the catch below turns that into null.
            Place startPlace = StepDefaults.toPlace(route.getStart(), context);

            if (startPlace == null) {

                throw new IllegalStateException("Required value was null.".toString());

            }

            Place destPlace = StepDefaults.toPlace(route.getDest(), context);

            if (destPlace == null) {

                throw new IllegalStateException("Required value was null.".toString());

            }

            Intrinsics.checkNotNull(end);

            Iterable routes = (Iterable) response.getRoutes();

            // There is one section for every route, not just the first, and each gets the same
            // service, start and end.
            ArrayList sections = new ArrayList(CollectionsKt.collectionSizeOrDefault(routes, 10));

            for (IndividualRoute alternative : (Iterable<IndividualRoute>) routes) {

                sections.add(toSection(alternative, context, config, service, start, end));

            }

            EmptyList emptyList = EmptyList.INSTANCE;

            ScheduleInfo scheduleInfo = StepDefaults.createScheduleInfo(new Schedule(startPlace, null, null, start, destPlace, null, null, end, sections, duration, emptyList, null, null, null), time, kotlin.collections.SetsKt.emptySet());

            VehicleMode vehicleMode = route.getServiceType();

            SpecialTransportRoot transportType;

            // Only FOOTPATH (Cable.INSTANCE) and BICYCLE (Walk.INSTANCE) produce a journey. The
            // other six listed modes return null after the schedule is already built, and an
            // unlisted constant throws, which the catch also turns into null.
            switch (vehicleMode) {
                case BUS:
                case TRAIN:
                case SHIP:
                case AIRPLANE:
                case CHANGE:
                case CHANGE_SAME_PLATFORM:

                    return null;

                case FOOTPATH:

                    transportType = Cable.INSTANCE;

                    break;

                case BICYCLE:

                    transportType = Walk.INSTANCE;

                    break;

                default:

                    throw new NoWhenBranchMatchedException();

            }

            journey = new app.route.mode.IndividualRoute(routeLength, duration, scheduleInfo, transportType);

        } catch (Throwable error) {

            LogPriority level = LogPriority.DEBUG;

            LogcatLogger logger = LogcatLogger.Companion.getLogger();

            if (logger.isLoggable(level)) {

                logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(response), ThrowablesKt.asLog(error));

            }

        }

        return journey;

    }

    /**
     * A null service conversion or a null step throws IllegalStateException to the caller.
     */
    public static Section toSection(IndividualRoute route, Context context, AppConfig config, Service service, LocalDateTime startTime, LocalDateTime endTime) {
        List paths = route.getPaths();

        EmptyList emptyList = EmptyList.INSTANCE;

        // Null paths count as empty, which leaves both entrance names null and no coordinates.
        if (paths == null) {
            paths = emptyList;
        }

        Iterable pathItems = (Iterable) paths;

        ArrayList entrances = new ArrayList();

        // The first pass takes, for each path, the value of its first tag keyed "entrance". Paths
        // without tags, without such a tag, or whose tag value is null add nothing.
        for (Object next : pathItems) {

            List tags = ((Path) next).getTags();

            Object entrance = null;

            if (tags != null) {
                Iterator tagIterator = ((Iterable) tags).iterator();

                while (true) {

                    if (!tagIterator.hasNext()) {
                        break;

                    }
                    Object tag = tagIterator.next();

                    if (Intrinsics.areEqual(((MapEntry) tag).getKey(), "entrance")) {
                        entrance = tag;

                        break;

                    }

                }

                MapEntry mapEntry = (MapEntry) entrance;

                if (mapEntry != null) {
                    entrance = mapEntry.getValue();

                } else {

                    entrance = null;

                }

            }

            if (entrance != null) {

                entrances.add(entrance);

            }

        }

        String firstEntrance = (String) CollectionsKt.firstOrNull(entrances);

        ArrayList lastEntrances = new ArrayList();

        // The second pass walks each tag list backwards, so each path contributes its last
        // entrance tag.
        for (Object next : pathItems) {

            List tags = ((Path) next).getTags();

            Object entrance = null;

            if (tags != null) {

                ListIterator listIterator = tags.listIterator(tags.size());

                while (true) {

                    if (!listIterator.hasPrevious()) {

                        break;

                    }
                    Object previous = listIterator.previous();

                    if (Intrinsics.areEqual(((MapEntry) previous).getKey(), "entrance")) {

                        entrance = previous;

                        break;

                    }

                }

                MapEntry mapEntry = (MapEntry) entrance;

                if (mapEntry != null) {
                    entrance = mapEntry.getValue();

                } else {

                    entrance = null;

                }

            }

            if (entrance != null) {

                lastEntrances.add(entrance);

            }

        }

        // Example: with paths A [entrance=1, entrance=2] and B [entrance=3], firstEntrance is "1"
        // and lastEntrance is "3".
        String lastEntrance = (String) CollectionsKt.lastOrNull(lastEntrances);

        ArrayList tracks = new ArrayList(CollectionsKt.collectionSizeOrDefault(pathItems, 10));

        for (Path path : (Iterable<Path>) pathItems) {

            tracks.add(path.getTrack());

        }

        List trackPoints = CollectionsKt.flatten(tracks);

        ArrayList coordinates = new ArrayList();

        for (de.zenbetro.privarel.model.Coordinate point : (List<de.zenbetro.privarel.model.Coordinate>) trackPoints) {

            Coordinate coordinate = StepDefaults.toCoordinate(point);

            // Points that toCoordinate cannot convert are dropped, so coordinates can be shorter
            // than trackPoints.
            if (coordinate != null) {

                coordinates.add(coordinate);

            }

        }

        PathInfo pathInfo = RouteSectionLambdaKt.toPathInfo(coordinates);

        de.zenbetro.info.repositories.database.entity.line.Service lineService = StepDefaults.toService(service, config);

        if (lineService == null) {

            throw new IllegalStateException("Required value was null.".toString());

        }

        // The start step carries only a departure time, and the end step only an arrival time.
        Step startStep = StepDefaults.toStep(route.getStart(), context, null, startTime);

        if (startStep == null) {

            throw new IllegalStateException("Required value was null.".toString());

        }

        Step endStep = StepDefaults.toStep(route.getDest(), context, endTime, null);

        if (endStep == null) {

            throw new IllegalStateException("Required value was null.".toString());

        }

        Coordinate pathCoordinate = pathInfo.center;

        ArrayList pathParts = SupportKt.toPathParts(paths, context, config, lineService);

        Integer length = route.getLength();

        // The route's own length takes precedence; the length measured along pathInfo is used only
        // when it is null.
        return new Section(startStep, endStep, emptyList, emptyList, lineService, null, coordinates, pathCoordinate, pathParts, false, length != null ? length.intValue() : pathInfo.lengthInMeter, false, emptyList, firstEntrance, lastEntrance, null, emptyList);
    }

    /**
     * Maps each of the eight modes to the same-named JourneyMode and a fixed name. AIRPLANE alone
     * gets a null name, and TRAIN is named "s". A null mode throws NullPointerException at the
     * switch.
     */
    public static ServiceType toServiceType(VehicleMode vehicleMode) {

        String name = null;

        JourneyMode journeyMode;

        switch (vehicleMode) {
            case BUS:
                journeyMode = JourneyMode.BUS;

                break;
            case TRAIN:
                journeyMode = JourneyMode.TRAIN;

                break;
            case SHIP:
                journeyMode = JourneyMode.SHIP;

                break;
            case AIRPLANE:
                journeyMode = JourneyMode.AIRPLANE;

                break;
            case CHANGE:
                journeyMode = JourneyMode.CHANGE;

                break;
            case CHANGE_SAME_PLATFORM:
                journeyMode = JourneyMode.CHANGE_SAME_PLATFORM;

                break;
            case FOOTPATH:
                journeyMode = JourneyMode.FOOTPATH;

                break;
            case BICYCLE:

                journeyMode = JourneyMode.BICYCLE;

                break;
            default:

                throw new NoWhenBranchMatchedException();

        }

        switch (vehicleMode) {
            case BUS:
                name = "bus";

                break;
            case TRAIN:
                name = "s";

                break;
            case SHIP:
                name = "ship";

                break;
            case AIRPLANE:

                break;
            case CHANGE:
                name = "change";

                break;
            case CHANGE_SAME_PLATFORM:
                name = "changesameplatform";

                break;
            case FOOTPATH:
                name = "footpath";

                break;
            case BICYCLE:

                name = "bicycle";

                break;
            default:

                throw new NoWhenBranchMatchedException();

        }

        return new ServiceType(journeyMode, name, null, null);

    }

    // Checks whether bytes[index, limit) form well-formed UTF-8.
    public static boolean isValidUtf8(int index, int limit, byte[] bytes) {
        // Skips the leading ASCII run, whose bytes are non-negative when signed. An empty or
        // all-ASCII range returns true.
        for (; index < limit && bytes[index] >= 0; index++) {
        }

        boolean valid = false;

        int state;

        if (index < limit) {
            // Each pass reads one lead byte and consumes its whole sequence, and ASCII leads fall
            // through to the bottom. Any malformed or truncated sequence returns false.
            while (index < limit) {
                int next = index + 1;

                state = bytes[index];

                multiByte: {
                    if (state < 0) {
                        // Leads 0x80..0xDF: only 0xC2..0xDF (-62..-33) start a two-byte sequence,
                        // so continuation bytes and 0xC0/0xC1 fail as leads. A lead in the last
                        // position also fails.
                        if (state < -32) {
                            if (next >= limit) {
                                return state == 0 ? true : valid;
                            }
                            if (state >= -62) {
                                index = next + 1;
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (state < -16) {
                            // A sequence cut off by limit is incomplete, so it is not valid.
                            if (next >= limit - 1) {
                                state = -1;
                                return state == 0 ? true : valid;
                            }
                            int third = next + 1;
                            byte second = bytes[next];
                            // For leads 0xE0..0xEF, the second byte must be a continuation byte.
                            // After 0xE0 it must also be at least 0xA0, which rejects overlong
                            // forms. After 0xED (-19) it must be below 0xA0, which rejects
                            // surrogates.
                            if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                index = third + 1;
                                if (bytes[third] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            if (next >= limit - 2) {
                                state = -1;
                                return state == 0 ? true : valid;
                            }
                            int third = next + 1;
                            int second = bytes[next];
                            if (second <= -65) {
                                // One shift test covers both byte ranges: (second + 112 + (lead <<
                                // 28)) >> 30 must be 0. For 0xF0 the shifted lead wraps to 0, so
                                // 0x90 gives 0 and passes, while 0x80 gives -16 and fails. For
                                // 0xF4 the shift gives 2^30, so 0x8F passes and 0x90 fails. Leads
                                // from 0xF5 up always fail.
                                second += 112;
                                if (second + (state << 28) >> 30 == 0) {
                                    int fourth = third + 1;
                                    if (bytes[third] <= -65) {
                                        next = fourth + 1;
                                        if (bytes[fourth] <= -65) {
                                            break multiByte;
                                        }
                                    }
                                }
                            }
                        }
                        state = -1;
                        return state == 0 ? true : valid;
                    }
                }
                index = next;
            }
        }

        state = 0;

        return state == 0 ? true : valid;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public final Object d(Object obj) {
        return obj.toString();

    }

    public final Boolean h() {
        return null;

    }

    /**
     * Wall-clock milliseconds since the Unix epoch, which jump when the system clock is changed.
     */
    public final long currentTimeMillis() {
        return System.currentTimeMillis();

    }

    /**
     * Milliseconds since boot, including deep sleep, from Android's monotonic clock.
     */
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();

    }
}
