/*
 * Marker interface under NavEvent, implemented in this package by DetailsAction.
 */
package app.ui.event;

public interface DetailsEvent extends NavEvent {
}
