/*
 * Marker interface under NavEvent; ConfirmTrip is its implementation in this package.
 */
package app.ui.event;

public interface ConfirmEvent extends NavEvent {
}
