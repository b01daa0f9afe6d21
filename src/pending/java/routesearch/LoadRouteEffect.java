/*
 * Continuation for RouteSearchViewModel.findPlace. When resumed, it saves the result, sets the
 * sign bit of state and calls findPlace again with itself and null for its four other arguments.
 */
package routesearch;

import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel;
import de.zenbetro.info.repositories.repository.location.Coordinate;

public final class LoadRouteEffect extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * These fields and viewModel are neither read nor written in this file; only result and state
     * are set here.
     */
    public Coordinate coordinate;
    public String houseNumber;
    public Object result;
    public final RouteSearchViewModel model;
    public String placeName;
    public int state;
    public String street;
    public RouteSearchViewModel viewModel;

    public LoadRouteEffect(RouteSearchViewModel routeSearchViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = routeSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return RouteSearchViewModel.findPlace(this.model, null, null, null, null, this);
    }
}
