/*
 * Marker interface under MapAction, implemented by SearchBlock and SearchClick.
 */
package app.ui.event;

public interface SearchResult extends MapAction {
}
