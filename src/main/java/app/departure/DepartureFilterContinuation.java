/*
 * Filters and orders departure clusters by the selected transportation types and publishes the
 * outcome to the view model's departure and error holders. create copies the captured model,
 * lists, flags and location into a fresh instance and stores the incoming list in lines; invoke
 * then runs invokeSuspend once with Unit. After publishing, a search that is not already extended
 * asks the model to refresh with the extended flag when no departing line's name matches a
 * favourite and the line count is at most a configured limit.
 */
package app.departure;

import app.announcements.list.FavoriteIndexLambda;
import app.announcements.list.SelectedTypeFilterLambda;
import kotlin.jvm.internal.Intrinsics;
import app.linecolor.ConfigProviders;
import app.parcel.Line;
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel;
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;
import kotlin.jvm.functions.Function2;
import location.LocationFix;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class DepartureFilterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first invoke argument and read in invokeSuspend as the list of
     * selected types.
     */
    public Object lines;
    public final DepartureViewModel model;
    public final DepartureListsHolder departures;
    public final List favoriteLines;
    public final boolean showFarAway;
    public final LocationFix location;
    public final boolean isExtendedSearch;

    public DepartureFilterContinuation(DepartureViewModel model, DepartureListsHolder departures, List favoriteLines, boolean showFarAway, LocationFix location, boolean isExtendedSearch, Continuation completion) {
        super(2, completion);
        this.model = model;
        this.departures = departures;
        this.favoriteLines = favoriteLines;
        this.showFarAway = showFarAway;
        this.location = location;
        this.isExtendedSearch = isExtendedSearch;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DepartureFilterContinuation copy = new DepartureFilterContinuation(model, departures, favoriteLines, showFarAway, location, isExtendedSearch, completion);
        copy.lines = value;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The result of invokeSuspend is dropped, so invoke returns Unit whatever happens inside.
        DepartureFilterContinuation copy = (DepartureFilterContinuation) create((List) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any view-model state is changed.
        ResultKt.throwOnFailure(value);
        List selectedLines = (List) lines;
        DepartureListsHolder departures = this.departures;
        List clusters = departures.clusters;
        DepartureViewModel model = this.model;
        model.getClass();
        // The sequence is lazy, so the SelectedTypeFilterLambda check actually runs during toList
        // below.
        Sequence filtered = SequencesKt.filter(CollectionsKt.asSequence((Iterable) clusters), new SelectedTypeFilterLambda(selectedLines));
        List favoriteLines = this.favoriteLines;
        // Favourite lines first, in the favourites' order; the others (no index) after them.
        Sequence sorted = SequencesKt.sortedWith(SequencesKt.map(filtered, new FavoriteIndexLambda(favoriteLines)), new SortingComparator(ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder()), 1));
        List service = SequencesKt.toList(sorted);
        // Example: an empty result with showFarAway true publishes FarAwayState and clears the
        // error holder; an empty result with showFarAway false still publishes a loaded state with
        // an empty cluster list.
        if (!service.isEmpty() || !showFarAway) {
            model.mutableDepartures.setValue(new DeparturesLoadedState(location, departures.transportationTypes, selectedLines, service));
            // On the loaded path the error holder receives the value of
            // ntpTimeRepository.toLocalDateTime() rather than null.
            model.mutableError.setValue(model.ntpTimeRepository.toLocalDateTime());
        } else {
            model.mutableDepartures.setValue(FarAwayState.INSTANCE);
            model.mutableError.setValue(null);
        }

        // Falls back to an extended search when no departing line is a favorite and only few lines were found.
        if (!isExtendedSearch) {
            // The limit is read from the URL config under the key extendedSearchMaxLinesCount.
            int extendedSearchMaxLinesCount = ((ConfigProviders) model.config).urlConfig.getDepartureInt(2, "extendedSearchMaxLinesCount");
            boolean fastAny = false;
            List list = departures.lines;
            Iterable departingLines = list;
            // The emptiness guard only skips the loop; an empty line list leaves fastAny false,
            // just as iterating would.
            if (!(departingLines instanceof Collection) || !((Collection) departingLines).isEmpty()) {
                for (Object element : departingLines) {
                    Line it = (Line) element;
                    Iterable favorites = favoriteLines;
                    boolean isFavorite = false;
                    if (!(favorites instanceof Collection) || !((Collection) favorites).isEmpty()) {
                        for (Object favorite : favorites) {
                            FavoriteLine it2 = (FavoriteLine) favorite;
                            // Matching is by name only; Intrinsics.areEqual also treats two null
                            // names as equal.
                            if (Intrinsics.areEqual(it.getName(), it2.getName())) {
                                isFavorite = true;
                                break;
                            }
                        }
                    }
                    if (!isFavorite) {
                        continue;
                    }
                    fastAny = true;
                    break;
                }
            }

            boolean containsFavoriteLine = fastAny;
            // Example: with a limit of 2, three departing lines make this false and no refresh
            // happens; two lines with no favourite match trigger refresh(true).
            boolean extendedSearchNecessary = list.size() <= extendedSearchMaxLinesCount;
            if (!containsFavoriteLine && extendedSearchNecessary) {
                // Cleared directly before refresh(true), so that call sees the model as not
                // running.
                model.isRunning = false;
                model.refresh(true);
            }
        }

        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
