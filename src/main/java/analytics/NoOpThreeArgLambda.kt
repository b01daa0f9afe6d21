/*
 * Ignores the line and both integers it receives and returns Unit.
 */
package analytics

import app.parcel.Line

object NoOpThreeArgLambda : (Line, Int, Int) -> Unit {
    override fun invoke(p1: Line, p2: Int, p3: Int) = Unit
}
