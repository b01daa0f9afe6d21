package favorites.setplace;

/**
 * Content states that can ask the screen to show a tooltip.
 */
public abstract class SearchContent extends DetailState2 {
    public abstract boolean shouldShowTooltip();
}
