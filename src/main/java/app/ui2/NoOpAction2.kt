/*
 * A no-argument callback whose invoke does nothing when called.
 */
package app.ui2

object NoOpAction2 : () -> Unit {
    override fun invoke() {

    }
}
