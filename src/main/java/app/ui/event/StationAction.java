/*
 * Marker interface under NavEvent; StationOpen implements it.
 */
package app.ui.event;

public interface StationAction extends NavEvent {
}
