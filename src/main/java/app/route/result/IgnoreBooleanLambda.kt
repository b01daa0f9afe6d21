/*
 * A shared do-nothing (Boolean) -> Unit callback that ignores its argument.
 */
package app.route.result

internal object IgnoreBooleanLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
