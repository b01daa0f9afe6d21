package location

import androidx.core.location.LocationRequestCompat
import app.helpers.r_2
import app.flow.transform.PlaceFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import location.ProviderStatusAction
import timing.TimeoutFlow
import location.LocationUpdatesLambda

/**
 * A lambda that fetches the current location with a timeout.
 */
class LocationFetchLambda(
    val stateFlow: MutableStateFlow<Any?>,
    val provider: LocationProvider,
    val request: LocationRequestCompat,
    val timeout: Long,
    val maxAccuracy: Float,
    val fallbackPlace: LastKnownLocation?,
    val retryOnError: Boolean,
) : suspend (ProducerScope<LocationState>) -> Unit {
    /**
     * Invokes the lambda.
     */
    override suspend fun invoke(producerScope: ProducerScope<LocationState>) {
        // The same timeout bounds the waiting flow here and the delayed completion below, so both
        // phases of one fetch share a single limit.
        val timeoutFlow = TimeoutFlow(timeout, 3)
        val source6 = LocationUpdatesLambda(timeoutFlow, stateFlow, null, 1)
        val first = dj.l_2(source6, 3)
        // The single update is requested eagerly, before the combined flow is collected, so this
        // call only builds the source and starts nothing yet.
        val source0 = provider.requestSingleUpdate(request)
        val source1 = r_2.X(ZoneFetchLambda(provider, null), source0)
        val source2 = r_2.X(UpdatesRequestLambda(provider, request, null), source1)
        val source3 = ThresholdFlow(source2, maxAccuracy)
        val source4 = DelayedCompletionLambda(timeout, stateFlow, null)
        val switched = z4.c_2.q(first, dj.z_2(source3, source4, 3), ProviderStatusAction(7, null))
        val prefixed = r_2.B(PlaceFlow(switched, 26))
        val source9 = DepartureLazyContent(timeout, stateFlow, null)
        val content = dj.v_2(source9, prefixed)
        // The collector owns the final emission into producerScope and keeps the fallback place
        // when no accurate fix arrives.
        val collector = LocationStateCollector(provider, fallbackPlace, producerScope, retryOnError)
        content.collect(collector)
    }
}
