/*
 * Abstract parent of the search error states shown here.
 */
package search.state;

public abstract class SearchError extends RouteSearchFormState {
}
