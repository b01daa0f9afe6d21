/*
 * A no-argument callback that does nothing when invoked.
 */
package ui.component

object NoOpLambda22 : Function0<Unit> {
  override fun invoke() {}
}
