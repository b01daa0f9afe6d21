/*
 * Abstract parent of the idle and loading progress states.
 */
package search.state;

public abstract class SearchProgress extends RouteSearchFormState {
}
