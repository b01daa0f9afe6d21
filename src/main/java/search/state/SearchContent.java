/*
 * Abstract form state for results that report a tooltip flag.
 */
package search.state;

public abstract class SearchContent extends RouteSearchFormState {
    public abstract boolean getShowTooltip();
}
