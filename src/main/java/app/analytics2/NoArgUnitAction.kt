/*
 * A single no-argument callback object whose invoke has an empty body.
 */
package app.analytics2

object NoArgUnitAction : () -> Unit {
    override fun invoke() {}
}
