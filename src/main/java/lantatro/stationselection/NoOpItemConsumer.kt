/*
 * Offers a module-internal Line consumer that ignores whatever it receives.
 */
package lantatro.stationselection

import app.parcel.Line

internal object NoOpItemConsumer : (Line) -> Unit {
    override fun invoke(it: Line) {}
}
