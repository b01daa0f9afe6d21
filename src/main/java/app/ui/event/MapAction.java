/*
 * Marker interface under UiEvent, implemented in this package by ShowMapAction.
 */
package app.ui.event;

public interface MapAction extends UiEvent {
}
