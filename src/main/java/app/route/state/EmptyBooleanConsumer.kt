package app.route.state

/**
 * No-op (Boolean) -> Unit object that ignores whatever value it gets.
 */
object EmptyBooleanConsumer : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
  }
}
