package notifications.disturbance;

/**
 * UI state of the disturbance-alarm tab of the notification centre: Loading, ErrorWithThrowable,
 * AlarmsContent or ScreenState.
 */
public interface TabUiState {
}
