/*
 * A no-argument action whose every invocation does nothing.
 */
package app.timeframe

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
