package notifications.disturbance

/**
 * Callback that accepts a Boolean and does nothing with it.
 */
private class BooleanIgnoringLambda : (Boolean) -> Unit {
  override fun invoke(ignored: Boolean) {
    // Default callback: ignores the value.
  }
}
