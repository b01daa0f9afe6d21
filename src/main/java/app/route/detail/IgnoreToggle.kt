/*
 * Callback taking a flag and an index that does nothing.
 */
package app.route.detail

object IgnoreToggle : (Boolean, Int) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: Int,
    ) {
    }
}
