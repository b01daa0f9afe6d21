/*
 * Marker interface under UiEvent, implemented in this package by BlockService.
 */
package app.ui.event;

public interface BlockServiceAction extends UiEvent {
}
