/*
 * Singleton no-argument function object; calling invoke has no effect.
 */
package app.ui2

object EmptyAction5 : () -> Unit {

    override fun invoke() {
        // no-op
    }
}
