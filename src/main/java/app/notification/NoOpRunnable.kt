/*
 * Function object with no body; invoking it has no effect.
 */
package app.notification

object NoOpRunnable : () -> Unit {
    override fun invoke() {
    }
}
