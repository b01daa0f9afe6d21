package app.ui.event;

/**
 * UiEvent subtype for reminder events; it declares no methods.
 */
public interface ReminderEvent2 extends UiEvent {
}
