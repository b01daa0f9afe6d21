/*
 * A no-argument callback whose invoke does nothing when called.
 */
package app.ui2

object IdleAction : Function0<Unit> {
    override fun invoke() {

    }
}
