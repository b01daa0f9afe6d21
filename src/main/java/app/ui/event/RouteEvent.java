/*
 * A second member-less marker under UiEvent with no declarations of its own.
 */
package app.ui.event;

public interface RouteEvent extends UiEvent {
}
