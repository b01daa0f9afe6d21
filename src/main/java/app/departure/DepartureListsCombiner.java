/*
 * Merges announcements and departures into what a departure list shows: services, their transport
 * types in display order, and one cluster per service and station. Departures are grouped by
 * service, and a service counts only when its nearest station lies within a configured radius. Its
 * stations are then walked nearest first, so each direction appears only at the nearest station
 * serving it. Each cluster pairs the next two departures per direction with the announcements
 * valid now whose lines name the service. invoke builds a fresh instance per pair of inputs and
 * runs invokeSuspend on it, which returns its result without suspending.
 */
package app.departure;

import announcement.AnnouncementWithRelations;

import kotlin.jvm.internal.Intrinsics;

import app.clock.TimestampSource;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;

import departures.Departure;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import favorites.setplace.ScreenLambda;


import kotlin.coroutines.Continuation;

import app.linecolor.AppConfig;
import app.linecolor.ConfigProviders;

import app.model.departure.DepartureCluster;
import app.model.departure.DepartureClusterDirection;

import app.parcel.Line;
import app.parcel.TransportType;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;


import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;

/**
 * Used as a three-argument suspend function: the announcement list, the departure list and the
 * continuation.
 */
public final class DepartureListsCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Input of the current run, set by invoke on the new instance before invokeSuspend reads it;
     * elements are either AnnouncementInfo or AnnouncementWithRelations.
     */
    public List announcements;

    /**
     * Departures of the current run; each one's service and station are read without null checks.
     */
    public List departures;

    /**
     * Chooses the extended radius setting (1250 passed as default) over the normal one (750 passed
     * as default).
     */
    public final boolean extendedSearch;

    /**
     * Supplies the clock (ntpTimeRepository) and the radius settings (config).
     */
    public final DepartureViewModel viewModel;

    public DepartureListsCombiner(DepartureViewModel departureViewModel, Continuation continuation, boolean extendedSearch) {
        // Arity 3 matches invoke's two inputs plus the continuation.
        super(3, continuation);
        this.viewModel = departureViewModel;
        this.extendedSearch = extendedSearch;
    }

    @Override
    public final Object invoke(Object announcementList, Object departureList, Object continuation) {
        // A new instance per call keeps the input fields of separate runs apart.
        DepartureListsCombiner departureListsCombiner = new DepartureListsCombiner(this.viewModel, (Continuation) continuation, this.extendedSearch);
        departureListsCombiner.announcements = (List) announcementList;
        departureListsCombiner.departures = (List) departureList;
        return departureListsCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List announcementList = this.announcements;
        List departureList = this.departures;
        DepartureViewModel departureViewModel = this.viewModel;
        departureViewModel.getClass();
        // Accumulators filled by the service loop and returned together at the end; the sets keep
        // insertion order and drop duplicates.
        Set<Service> services = new LinkedHashSet();
        Set transportTypes = new LinkedHashSet();
        ArrayList clusters = new ArrayList();
        // One timestamp serves both the date used to expand announcements and the validity check
        // below, so both use the same "now".
        OffsetDateTime offsetDateTime = TimestampSource.toZonedDateTime(departureViewModel.ntpTimeRepository).toOffsetDateTime();
        // Presized to the announcement count, or to 10 when the input isn't a Collection.
        List infoLists = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) announcementList, 10));
        Iterator it = ((Iterable) announcementList).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // The repository's results hold the infos it already resolved for the day it loaded them.
            if (next instanceof AnnouncementInfo) {
                infoLists.add(CollectionsKt.listOf(next));
                continue;
            }
            AnnouncementWithRelations announcement = (AnnouncementWithRelations) next;
            LocalDate localDate = offsetDateTime.toLocalDate();
            Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
            // Expanded for the date of the timestamp taken above, so each run resolves
            // announcements against the day it runs on.
            infoLists.add(AnnouncementWithRelations.toAnnouncementInfosWithDefaults(announcement, localDate, null, 14));
        }
        List announcementInfos = CollectionsKt.flatten(infoLists);
        Intrinsics.checkNotNull(offsetDateTime);
        ArrayList validAnnouncements = new ArrayList();
        for (AnnouncementInfo announcementInfo : (List<AnnouncementInfo>) announcementInfos) {
            // Infos whose validity range doesn't contain the current time are dropped here and
            // reach no cluster.
            if (announcementInfo.getValidity().isWithinRange(offsetDateTime)) {
                validAnnouncements.add(announcementInfo);
            }
        }
        // departures grouped by service name
        final LinkedHashMap byService = new LinkedHashMap();
        // The map keeps first-appearance order, so services and clusters come out in the order
        // each service's first departure occurs in the input.
        Iterator it2 = ((Iterable) departureList).iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            String serviceName = ((Departure) next).service.getName();
            Object group = byService.get(serviceName);
            if (group == null) {
                group = new ArrayList();
                byService.put(serviceName, group);
            }
            ((List) group).add(next);
        }
        for (Map.Entry entry : (Set<Map.Entry>) byService.entrySet()) {
            // departure whose station is the nearest; unknown distances count as farthest
            Iterator it3 = ((Iterable) entry.getValue()).iterator();
            Object nearest;
            // Each group built above holds at least one departure, so this branch isn't reached; a
            // null result would leave place null and fail the radius test.
            if (!it3.hasNext()) {
                nearest = null;
            } else {
                Object first = it3.next();
                if (!it3.hasNext()) {
                    nearest = first;
                } else {
                    Object candidate = first;
                    Integer num = ((Departure) candidate).station.distance;
                    // Only a strictly smaller distance replaces the candidate, so ties keep the
                    // earlier departure; e.g. distances null, 300, 300 pick the first 300.
                    for (int minDistance = num != null ? num.intValue() : Integer.MAX_VALUE; it3.hasNext(); ) {
                        Object next = it3.next();
                        Integer num2 = ((Departure) next).station.distance;
                        int nextDistance = num2 != null ? num2.intValue() : Integer.MAX_VALUE;
                        if (minDistance > nextDistance) {
                            minDistance = nextDistance;
                            candidate = next;
                        }
                    }
                    nearest = candidate;
                }
            }
            Departure departure = (Departure) nearest;
            Place place = null;
            if (departure != null) {
                place = departure.station;
            }
            boolean extended = this.extendedSearch;
            AppConfig appConfig = departureViewModel.config;
            // The settings are read once per service group.
            int maxRadius = extended ? ((ConfigProviders) appConfig).urlConfig.getDepartureInt(1250, "extendedSearchMaxRadiusInMeter")
                : ((ConfigProviders) appConfig).urlConfig.getDepartureInt(750, "maxRadiusInMeter");
            Integer distance = null;
            if (place != null) {
                distance = place.distance;
            }
            // A whole service is dropped unless its nearest station is within the radius; e.g. 600
            // m passes at 750, while 900 m passes only in extended search at 1250. An unknown
            // distance becomes Integer.MAX_VALUE and fails unless the radius is that large.
            if ((distance != null ? distance.intValue() : Integer.MAX_VALUE) <= maxRadius) {
                Departure firstDeparture = (Departure) CollectionsKt.firstOrNull((List) entry.getValue());
                if (firstDeparture != null) {
                    Service service = firstDeparture.service;
                    if (service != null) {
                        List<Departure> serviceDepartures = (List) entry.getValue();
                        // Direction ids and names already served by nearer stations of this
                        // service, shared across the whole station loop below.
                        Set<Integer> seenDirectionIds = new LinkedHashSet();
                        Set seenDirections = new LinkedHashSet();
                        // The departures are filtered and ordered before grouping, so the station
                        // order follows this ordering.
                        // Departures not yet gone, nearest station first (an unknown distance last).
                        Sequence filtered = SequencesKt.filter(CollectionsKt.asSequence(serviceDepartures), (Function1) ScreenLambda.Companion.getListAction());
                        Comparator<Departure> byDistance = (a, b) -> ComparisonsKt.compareValues(
                                a.station.distance != null ? a.station.distance : Integer.MAX_VALUE,
                                b.station.distance != null ? b.station.distance : Integer.MAX_VALUE);
                        // sortedWith is stable, so departures at equal distances keep their input
                        // order.
                        Sequence ordered = SequencesKt.sortedWith(filtered, byDistance);
                        // departures grouped by station
                        Map byStation = new LinkedHashMap();
                        // Keys are Place objects, so departures merge by Place equality, and
                        // insertion order makes the map iterate nearest station first.
                        for (Iterator stationIterator = ordered.iterator(); stationIterator.hasNext(); ) {
                            Object next = stationIterator.next();
                            Place station = ((Departure) next).station;
                            Object stationGroup = byStation.get(station);
                            if (stationGroup == null) {
                                stationGroup = new ArrayList();
                                byStation.put(station, stationGroup);
                            }
                            ((List) stationGroup).add(next);
                        }
                        ArrayList stationPairs = new ArrayList();
                        for (Map.Entry stationEntry : (Set<Map.Entry>) byStation.entrySet()) {
                            Place stationPlace = (Place) stationEntry.getKey();
                            Iterable<Departure> iterable = (Iterable) stationEntry.getValue();
                            ArrayList unseenDepartures = new ArrayList();
                            // A departure with a direction id is checked only against ids, even if
                            // its direction name was seen; one without an id is checked by name.
                            for (Departure stationDeparture : iterable) {
                                Integer directionId = stationDeparture.directionId;
                                boolean seen;
                                if (directionId != null) {
                                    seen = CollectionsKt.contains(seenDirectionIds, directionId);
                                } else {
                                    String direction = stationDeparture.service.getDirection();
                                    // without direction id and direction the departure is skipped
                                    seen = direction == null || seenDirections.contains(direction);
                                }
                                if (!seen) {
                                    unseenDepartures.add(stationDeparture);
                                }
                            }
                            ArrayList directionIds = new ArrayList();
                            for (Departure stationDeparture : iterable) {
                                if (stationDeparture.directionId != null) {
                                    directionIds.add(stationDeparture.directionId);
                                }
                            }
                            // The seen sets grow only after the whole station is checked, so
                            // several departures of one direction at the same station all stay.
                            // Example: station A at 200 m serves ids 5 and 7, station B at 400 m
                            // serves 5 and 9; B keeps only its id-9 departures.
                            seenDirectionIds.addAll(directionIds);
                            ArrayList directions = new ArrayList();
                            for (Departure stationDeparture : iterable) {
                                String direction = stationDeparture.service.getDirection();
                                if (direction != null) {
                                    directions.add(direction);
                                }
                            }
                            seenDirections.addAll(directions);
                            Pair pair = new Pair(stationPlace, unseenDepartures);
                            // A station left with no unseen departures gets no cluster.
                            if (!unseenDepartures.isEmpty()) {
                                stationPairs.add(pair);
                            }
                        }
                        Iterator pairIterator = stationPairs.iterator();
                        while (pairIterator.hasNext()) {
                            Pair stationPair = (Pair) pairIterator.next();
                            Place stationPlace = (Place) stationPair.getFirst();
                            // The station's departures, soonest first.
                            Comparator<Departure> byTime = (a, b) -> Integer.compare(a.departureTimeOffset, b.departureTimeOffset);
                            // Stable sort, so departures with equal time offsets keep their
                            // distance order.
                            List<Departure> sortedDepartures = CollectionsKt.sortedWith((Iterable) stationPair.getSecond(), byTime);
                            Map byDirection = new LinkedHashMap();
                            for (Departure stationDeparture : sortedDepartures) {
                                Integer directionId = stationDeparture.directionId;
                                String direction = stationDeparture.service.getDirection();
                                // Grouped by id when present, else by direction name; a departure
                                // with neither joins no group.
                                if (directionId != null || direction == null) {
                                    if (directionId != null) {
                                        ((List) byDirection.computeIfAbsent(directionId, key -> new ArrayList())).add(stationDeparture);
                                    }
                                } else {
                                    ((List) byDirection.computeIfAbsent(direction, key -> new ArrayList())).add(stationDeparture);
                                }
                            }
                            ArrayList directionPairs = new ArrayList(byDirection.size());
                            for (Map.Entry directionEntry : (Set<Map.Entry>) byDirection.entrySet()) {
                                Object key = directionEntry.getKey();
                                List directionDepartures = (List) directionEntry.getValue();
                                // Only the first two departures of each direction are kept,
                                // soonest first; a direction with a single departure gets null as
                                // the second.
                                DepartureClusterDirection cluster = new DepartureClusterDirection((Departure) CollectionsKt.getOrNull(directionDepartures, 0), (Departure) CollectionsKt.getOrNull(directionDepartures, 1));
                                directionPairs.add(new Pair(key, cluster));
                            }
                            // Groups keyed by direction id come before groups keyed by direction name.
                            Comparator<Object> byKey = (a, b) -> (a instanceof Integer) == (b instanceof Integer)
                                    ? ((Comparable) a).compareTo(b)
                                    : (a instanceof Integer ? -1 : 1);
                            // byKey is wrapped so null keys sort last and is handed to
                            // SortingComparator with the pairs; under byKey, keys "North", 7, 3
                            // order as 3, 7, "North".
                            Iterable<Pair> sortedPairs = (Iterable) CollectionsKt.sortedWith(directionPairs, new SortingComparator(ComparisonsKt.nullsLast(byKey), 0));
                            ArrayList clusterDirections = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedPairs, 10));
                            for (Pair directionPair : sortedPairs) {
                                clusterDirections.add((DepartureClusterDirection) directionPair.getSecond());
                            }
                            List serviceAnnouncements = new ArrayList();
                            for (Object info : validAnnouncements) {
                                Iterable lines = (Iterable) ((AnnouncementInfo) info).getLines();
                                boolean matches = false;
                                // An info whose lines collection is empty never matches; otherwise
                                // a match needs a line whose name equals the service name,
                                // compared null-safely.
                                if (!(lines instanceof Collection) || !((Collection) lines).isEmpty()) {
                                    Iterator lineIterator = lines.iterator();
                                    while (lineIterator.hasNext()) {
                                        if (Intrinsics.areEqual(service.getName(), ((Line) lineIterator.next()).getName())) {
                                            matches = true;
                                            break;
                                        }
                                    }
                                }
                                if (matches) {
                                    serviceAnnouncements.add(info);
                                }
                            }
                            // One cluster per service and kept station, with null as the second
                            // argument.
                            clusters.add(new DepartureCluster(service, null, stationPlace, clusterDirections, serviceAnnouncements));
                        }
                        // The service and its normalized transport type are recorded once the
                        // radius test passes, even when no station kept a cluster.
                        services.add(service);
                        transportTypes.add(service.getTransportationType().normalize());
                    }
                }
            }
        }
        // Services in the order their groups passed the radius test, with duplicates removed by
        // the set.
        List serviceList = CollectionsKt.toList(services);
        ArrayList sortableTypes = new ArrayList();
        for (Object transportType : transportTypes) {
            // A sortOrder of -1 leaves the transport type out of the returned list.
            if (((TransportType) transportType).sortOrder != -1) {
                sortableTypes.add(transportType);
            }
        }
        // The transport types in their display order.
        Comparator<TransportType> bySortOrder = (a, b) -> Integer.compare(a.sortOrder, b.sortOrder);
        // Clusters come out grouped by service, nearest station first within each service.
        return new DepartureListsHolder(serviceList, CollectionsKt.sortedWith(sortableTypes, bySortOrder), clusters);
    }
}
