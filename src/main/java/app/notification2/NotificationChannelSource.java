package app.notification2;

/**
 * The app's notification channels; NotificationChannels creates them once notifications are
 * allowed.
 */
public interface NotificationChannelSource {
    void createNotificationChannels();
}
