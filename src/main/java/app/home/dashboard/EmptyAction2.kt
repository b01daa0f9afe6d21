/*
 * Another no-argument callback whose invocation has no effect at all.
 */
package app.home.dashboard

object EmptyAction2 : () -> Unit {

    override fun invoke() {
    }
}
