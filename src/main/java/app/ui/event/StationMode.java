/*
 * Marker interface under NavEvent; StationRefresh implements it.
 */
package app.ui.event;

public interface StationMode extends NavEvent {
}
