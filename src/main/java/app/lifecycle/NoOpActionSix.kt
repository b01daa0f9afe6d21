/*
 * A singleton no-op action for places that need a () -> Unit.
 */
package app.lifecycle

internal object NoOpActionSix : () -> Unit {
    override fun invoke() = Unit
}
