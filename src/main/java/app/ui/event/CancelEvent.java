/*
 * Marker interface under NavEvent; CancelTrip is its implementation in this package.
 */
package app.ui.event;

public interface CancelEvent extends NavEvent {
}
