/*
 * No-op () -> Unit object that does nothing when invoked.
 */
package app.route.state

object EmptyAction : () -> Unit {
  override fun invoke() {
  }
}
