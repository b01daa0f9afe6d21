/*
 * Singleton Line callback that ignores its argument and does nothing.
 */
package app.disturbance2

import app.parcel.Line

object ItemParamCheckLambda : (Line) -> Unit {
    override fun invoke(line: Line) {
    }
}
