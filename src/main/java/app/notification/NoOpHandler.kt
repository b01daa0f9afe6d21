/*
 * Parameterless function that returns immediately, performing no work.
 */
package app.notification

object NoOpHandler : () -> Unit {
    override fun invoke() {
    }
}
