package location

import androidx.core.location.LocationRequestCompat
import app.flow.transform.PlaceFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.seconds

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
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(producerScope: ProducerScope<LocationState>) {
        // The provider's answers become states: a pending answer is first met with the last known
        // place (CoordinateResolveLambda); a fix is resolved to its place, and a failure asks for
        // the location settings' status (PlaceDistanceLambda). Building the flow starts nothing yet.
        val source0 = provider.requestLocationUpdates(request)
        val resolve = CoordinateResolveLambda(provider)
        val toState = PlaceDistanceLambda(provider, request)
        val source2 = source0.map { toState(resolve(it)) }
        // Fixes less accurate than maxAccuracy are dropped.
        @Suppress("UNCHECKED_CAST")
        val source3 = ThresholdFlow(source2, maxAccuracy) as Flow<LocationState>
        // The shared state holds the last accepted state; each one restarts the wait, and once the
        // timeout (in seconds) passes without one, Unavailable follows. A timeout of zero or less
        // waits for ever.
        val accepted = source3.onEach { stateFlow.value = it }
        val timedOut: Flow<LocationState> = if (timeout > 0L) {
            stateFlow.transformLatest {
                delay(timeout.seconds)
                emit(Unavailable.INSTANCE)
            }
        } else {
            emptyFlow()
        }
        val content = PlaceFlow(merge(accepted, timedOut), 26).distinctUntilChanged()
        // The collector owns the final emission into producerScope and keeps the fallback place
        // when no accurate fix arrives.
        @Suppress("UNCHECKED_CAST")
        val collector = ProximityFilter(provider, fallbackPlace, producerScope, retryOnError) as FlowCollector<Any?>
        content.collect(collector)
    }
}
