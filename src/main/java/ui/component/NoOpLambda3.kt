/*
 * A callback that takes no arguments and has no effect when called.
 */
package ui.component

object NoOpLambda3 : Function0<Unit> {
  override fun invoke() {}
}
