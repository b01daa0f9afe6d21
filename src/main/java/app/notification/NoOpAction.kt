/*
 * Parameterless function object whose invoke does nothing at all.
 */
package app.notification

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
