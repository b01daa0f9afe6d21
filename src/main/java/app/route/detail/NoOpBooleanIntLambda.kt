/*
 * A (Boolean, Int) function singleton; calling it ignores both arguments.
 */
package app.route.detail

object NoOpBooleanIntLambda : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) {
    }
}
