/*
 * A no-argument function object that ignores every call.
 */
package app.timeframe

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
