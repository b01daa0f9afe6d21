/*
 * A single shared no-argument function object whose call does nothing.
 */
package station.detail

object DefaultUnitLambda : () -> Unit {
    override fun invoke() {}
}
