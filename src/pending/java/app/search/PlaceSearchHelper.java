package app.search;

import android.os.Parcelable;

import app.dispatchers.AppDispatchers;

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
import kotlin.jvm.internal.Intrinsics;

/**
 * Place search support that runs its work in its own scope on the io dispatcher.
 */
public final class PlaceSearchHelper implements ScopeHolder {
    public final fj.e_2 scope;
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
        // Every coroutine launched from this scope runs on the io dispatcher.
        this.scope = db.b_2.d(db.b_2.e().plus(AppDispatchers.io));
    }

    /**
     * Filters a place's candidate stations through a chain of filters in order and returns the
     * first survivor, or null if none remains.
     */
    public static final ListStationsItem access$applyPlaceFilters$lambda$5$lambda$4(PlaceSearchHelper helper, Place place, List stations) {
        helper.getClass();
        return (ListStationsItem) ri.p_2.S0(ri.p_2.R0(ri.p_2.R0(ri.p_2.R0(ri.p_2.R0(ri.p_2.R0(ri.p_2.R0(rf.y_2.Q0((Iterable) stations),
                new PlaceStationFilter(place, 1)), FilterPredicate.NOT_MISSING_SELECTOR), FilterPredicate.HAS_VALUE_SELECTOR),
                new PlaceStationFilter(place, 2)), new PlaceStationFilter(place, 3)), new PlaceStationFilter(place, 4)));
    }

    /**
     * Returns a copy of the place carrying the given name and privarel id, with the favorite name
     * adjusted to match.
     */
    public static final Place access$copyPlaceWithName(PlaceSearchHelper helper, Place place, String name, String privarelId) {
        Parcelable.Creator creator = Place.CREATOR;
        // tempName is derived from the stored name and the new name.
        String tempName = gc.d.U0(place.name, name);
        // For stations the own name is preferred over the derived one
        String favoriteName = place.isFavoriteNameRedundant() ? (place.placeType instanceof StationPlaceType ? (place.name == null ? (tempName == null ? place.favoriteName : tempName) : place.name) : (tempName == null ? place.favoriteName : tempName)) : place.favoriteName;
        // The bit mask tells copy which arguments are defaults; only the fields that are passed in
        // are replaced.
        return Place.copy$default(place, 0, null, name, privarelId, favoriteName, tempName, null, null, null, 0, null, 131011);
    }

}
