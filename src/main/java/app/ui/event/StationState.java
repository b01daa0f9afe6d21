/*
 * Marker interface under NavEvent; StationClose implements it.
 */
package app.ui.event;

public interface StationState extends NavEvent {
}
