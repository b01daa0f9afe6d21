package app.ui.event;

/**
 * UiEvent subtype grouping favorite events; it adds no methods.
 */
public interface FavoriteEvent extends UiEvent {
}
