/*
 * Provides a parameterless callback whose invoke returns without doing anything.
 */
package ui.component

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
