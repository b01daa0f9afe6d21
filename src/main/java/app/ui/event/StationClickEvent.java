/*
 * Marker interface under UiEvent for BlockSearch, ClickFavorite and ClickStation.
 */
package app.ui.event;

public interface StationClickEvent extends UiEvent {
}
