package app.route.state

/**
 * No-op () -> Unit object that does nothing when invoked.
 */
object EmptyCallback : () -> Unit {
  override fun invoke() {
  }
}
