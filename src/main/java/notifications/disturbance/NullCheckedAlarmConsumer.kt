package notifications.disturbance

import disturbance.LantaTroSubscription

/**
 * Callback that accepts a subscription and does nothing with it.
 */
private class NullCheckedAlarmConsumer : (LantaTroSubscription) -> Unit {
  override fun invoke(alarm: LantaTroSubscription) {
    // Default callback: ignores the alarm.
  }
}
