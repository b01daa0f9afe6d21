/*
 * A coroutine scope for place search that also picks the station matching a place and builds
 * renamed copies of places. Its scope pairs a SupervisorJob with the provider's IO dispatcher.
 * applyPlaceFilters runs a station list through a chain of predicates and keeps the first station
 * that passes them all. copyPlaceWithName rebuilds a place with a new city, combined name, full
 * name and favorite name. Both public methods only delegate to static helpers that take the
 * instance as an argument.
 */
package app.search;

import app.clock.StepDefaults;

import app.dispatchers.DispatcherProvider;

import app.favorites.PlaceStationFilter;

import app.flow.LineSearchService;

import app.manipulation.PlaceLoader;

import app.parcel.ListStationsItem;

import app.places.StationPlaceType;

import app.tordarex.SmexExecutor;

import announcement.fetch.FilterPredicate;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public final class PlaceSearchHelper implements CoroutineScope {
    public final CoroutineScope scope;
    public final LineSearchService stationsRepository;
    public final SmexExecutor smexRepository;
    public final PlaceLoader favoriteRepository;

    public PlaceSearchHelper(LineSearchService listStationsRepository, SmexExecutor smexRepository, PlaceLoader favoriteRepository, DispatcherProvider dispatcherProvider) {
        Intrinsics.checkNotNullParameter(listStationsRepository, "listStationsRepository");
        Intrinsics.checkNotNullParameter(smexRepository, "smexRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.stationsRepository = listStationsRepository;
        this.smexRepository = smexRepository;
        this.favoriteRepository = favoriteRepository;
        // With a SupervisorJob, a failing child coroutine does not cancel the scope or its other
        // children.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcherProvider.getIo()));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    public final ListStationsItem applyPlaceFilters(Place place, List stations) {
        return access$applyPlaceFilters$lambda$5$lambda$4(this, place, stations);
    }

    public final Place copyPlaceWithName(Place place, String city, String combinedName) {
        return access$copyPlaceWithName(this, place, city, combinedName);
    }

    public static final ListStationsItem access$applyPlaceFilters$lambda$5$lambda$4(PlaceSearchHelper helper, Place place, List stations) {
        helper.getClass();
        // The sequence is lazy: each station goes through PlaceStationFilter mode 1,
        // stationExists, hasCity, then modes 2, 3 and 4 in that order. Evaluation stops at the
        // first station that passes all six, so later stations are never tested. A fresh
        // PlaceStationFilter is built for every station at each stage. Returns null for an empty
        // list or when no station passes.
        return (ListStationsItem) SequencesKt.firstOrNull(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence((Iterable) stations),
                item -> new PlaceStationFilter(1, place).matchesStation((ListStationsItem) item)), (kotlin.jvm.functions.Function1) FilterPredicate.Companion.getStationExists()), (kotlin.jvm.functions.Function1) FilterPredicate.Companion.getHasCity()),
                item -> new PlaceStationFilter(2, place).matchesStation((ListStationsItem) item)), item -> new PlaceStationFilter(3, place).matchesStation((ListStationsItem) item)), item -> new PlaceStationFilter(4, place).matchesStation((ListStationsItem) item)));
    }

    /**
     * Returns a copy of the place carrying the given city and combined name, with the full and
     * favorite names adjusted to match.
     */
    public static final Place access$copyPlaceWithName(PlaceSearchHelper helper, Place place, String name, String privarelId) {
        // tempName (the full name) is the stored name joined with the new city.
        String tempName = StepDefaults.joinNameAndCity(place.name, name);
        // For stations the own name is preferred over the derived one
        String favoriteName = place.isFavoriteNameRedundant() ? (place.placeType instanceof StationPlaceType ? (place.name == null ? (tempName == null ? place.favoriteName : tempName) : place.name) : (tempName == null ? place.favoriteName : tempName)) : place.favoriteName;
        // favoriteName stays place.favoriteName unless isFavoriteNameRedundant() holds. In that
        // case a station named Main gets Main whatever the join produced. A nameless station or
        // any other place type gets the joined name, or favoriteName when the join returns null.
        // All remaining copy arguments are taken from place.
        return place.copy(place.uid, place.name, name, privarelId, favoriteName, tempName, place.privarelId, place.globalId, place.coordinate,
                place.transportTypes, place.transportationTypeUri, place.placeType, place.favoriteType, place.distance, place.time, place.sortIndex, place.attentionType);
    }

}
