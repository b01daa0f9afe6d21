package location

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that filters out location updates based on accuracy.
 */
class AccuracyFilterFlow(
    /**
     * The collector that receives the accepted values.
     */
    val upstream: FlowCollector<LocationState>,
    /**
     *  The maximum accuracy in meters.
     */
    val maxAccuracy: Float,
) : FlowCollector<LocationState> {
    /**
     * Forwards [value] unless it is a fix that is less accurate than [maxAccuracy].
     *
     * @param value The location state.
     */
    override suspend fun emit(value: LocationState) {
        // Fixes pass only within the accuracy limit; all other states always pass
        val fix = value as? LocationFix
        // A null accuracy check is not needed here: non-fix states skip the comparison entirely,
        // and a fix equal to maxAccuracy is still forwarded because the test is inclusive.
        if (fix == null || fix.accuracy <= maxAccuracy) {
            this.upstream.emit(value)
        }
    }
}
