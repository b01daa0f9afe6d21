/*
 * Provides a shared zero-argument callback whose invocation has no effect.
 */
package app.route.detail

internal object NoOpAction3 : () -> Unit {
  override fun invoke() = Unit
}
