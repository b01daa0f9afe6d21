/*
 * Empty parameterless callback; each call is a pure no-op.
 */
package app.notification

object NoOpListener : () -> Unit {
    override fun invoke() {
    }
}
