/*
 * Marker interface under RouteEvent; ReminderAction, ReminderToggle and SwipeAction implement it.
 */
package app.ui.event;

public interface ReminderEvent extends RouteEvent {
}
