/*
 * Parameterless singleton whose invoke body is empty, so nothing happens.
 */
package app.notification

object NoOpTrigger : () -> Unit {
    override fun invoke() {
    }
}
