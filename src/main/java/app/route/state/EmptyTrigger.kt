/*
 * No-op () -> Unit object that does nothing when invoked.
 */
package app.route.state

object EmptyTrigger : () -> Unit {
  override fun invoke() {
  }
}
