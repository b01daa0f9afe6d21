/*
 * Marker interface under NavEvent, implemented in this package by ReloadAction.
 */
package app.ui.event;

public interface ReloadTrigger extends NavEvent {
}
