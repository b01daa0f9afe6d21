/*
 * A callback with no parameters whose call has no effect.
 */
package app.route.options

private object NoOpAction3 : () -> Unit {
  override fun invoke() { }
}
