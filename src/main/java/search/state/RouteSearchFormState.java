package search.state;

/**
 * What the route search's suggestion list shows: nothing typed yet, progress, results or an error.
 */
public abstract class RouteSearchFormState {
}
