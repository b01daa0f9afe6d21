/*
 * Marker interface under UiEvent, implemented in this package by OpenFilterAction.
 */
package app.ui.event;

public interface FilterAction extends UiEvent {
}
