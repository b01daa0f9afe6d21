/*
 * Parameterless callback whose invoke returns Unit without any side effect.
 */
package ui.component

object NoOpAction15 : () -> Unit {
    override fun invoke() = Unit
}
