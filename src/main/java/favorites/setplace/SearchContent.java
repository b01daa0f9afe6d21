/*
 * Base for list states that show content and decide whether the tooltip appears.
 */
package favorites.setplace;

public abstract class SearchContent extends PlaceListState {
    public abstract boolean shouldShowTooltip();
}
