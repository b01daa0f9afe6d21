package notifications

/** Whether a notification channel can show notifications, as Context.isNotificationChannelEnabled finds it. */
enum class NotificationChannelState {
    ENABLED,
    DISABLED,
    DOES_NOT_EXIST,
}
