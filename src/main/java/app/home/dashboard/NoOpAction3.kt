/*
 * Zero-argument callback object whose invoke returns at once without any effect.
 */
package app.home.dashboard

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
