/*
 * Singleton no-argument callback that does nothing, usable as an empty action.
 */
package ui.component

internal object NoOpAction4 : () -> Unit {
    override fun invoke(): Unit = Unit
}
