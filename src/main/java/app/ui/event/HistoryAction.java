/*
 * Marker interface under MenuEvent, implemented in this package by ResetHistoryAction.
 */
package app.ui.event;

public interface HistoryAction extends MenuEvent {
}
