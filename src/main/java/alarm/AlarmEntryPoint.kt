package alarm

/**
 * The application component's entry point for BookmarkedConnectionAlarmReceiver (AppComponent
 * implements it). The receiver has no injected fields, so BookmarkedAlarmReceiverBase only checks
 * that the component is one.
 */
interface AlarmEntryPoint
