/*
 * Takes a TimeFrame and an optional second one, ignoring both.
 */
package app.timeframe

import app.model.TimeFrame

object NoOpPairAction : (
    TimeFrame,
    TimeFrame?
) -> Unit {
    override fun invoke(
        p1: TimeFrame,
        p2: TimeFrame?,
    ) = Unit
}
