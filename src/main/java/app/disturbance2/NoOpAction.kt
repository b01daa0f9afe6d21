/*
 * Singleton zero-argument callback that has no effect when invoked.
 */
package app.disturbance2

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
