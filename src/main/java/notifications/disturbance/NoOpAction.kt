package notifications.disturbance

/**
 * Callback that takes no arguments and does nothing.
 */
private class NoOpAction : () -> Unit {
  override fun invoke() {
    // Default callback: does nothing.
  }
}
