/*
 * Stateless form state that is offered as one shared instance.
 */
package search.state;

public final class EmptyResults extends RouteSearchFormState {
    public static final EmptyResults INSTANCE = new EmptyResults();
}
