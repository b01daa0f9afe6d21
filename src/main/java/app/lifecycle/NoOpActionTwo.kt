/*
 * A singleton callback that returns Unit and changes no state.
 */
package app.lifecycle

internal object NoOpActionTwo : () -> Unit {
    override fun invoke() = Unit
}
