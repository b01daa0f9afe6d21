/*
 * Stateless form state that is offered as a single shared instance.
 */
package search.state;

public final class NoInput extends RouteSearchFormState {
    public static final NoInput INSTANCE = new NoInput();
}
