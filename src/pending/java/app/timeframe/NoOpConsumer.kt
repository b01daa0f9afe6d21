/*
 * Accepts a TimeFrame and discards it, so invoking it has no effect.
 */
package app.timeframe

import app.model.TimeFrame

object NoOpConsumer : (TimeFrame) -> Unit {
    override fun invoke(value: TimeFrame) = Unit
}
