/*
 * Accepts any string and discards it without action.
 */
package smex

object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {}
}
