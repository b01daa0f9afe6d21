/*
 * A shared no-argument callback that returns at once without doing anything.
 */
package app.analytics2

object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
