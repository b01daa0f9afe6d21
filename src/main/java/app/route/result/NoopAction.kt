/*
 * Shared function object that does nothing when it is invoked.
 */
package app.route.result

object NoopAction : () -> Unit {
    override fun invoke(): Unit {
    }
}
