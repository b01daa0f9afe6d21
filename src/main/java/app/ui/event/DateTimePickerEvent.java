/*
 * Member-free subinterface of UiEvent that serves purely as a type marker.
 */
package app.ui.event;

public interface DateTimePickerEvent extends UiEvent {
}
