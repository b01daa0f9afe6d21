package location

import androidx.core.location.LocationRequestCompat
import kotlinx.coroutines.flow.FlowCollector

/**
 * A catch handler that answers a failed collection by requesting the location again.
 */
class LocationFetchErrorLambda(
    val provider: LocationProvider,
    val request: LocationRequestCompat,
    val maxAccuracy: Float,
    val timeout: Long?,
    val useFallback: Boolean,
    val retryOnError: Boolean,
) : suspend (FlowCollector<LocationState>, Throwable) -> Unit {
    /**
     * Requests the location into [collector]; [throwable] is not used.
     */
    override suspend fun invoke(collector: FlowCollector<LocationState>, throwable: Throwable) {
        // The failure itself is discarded, so any error leads to the same retry with the original
        // parameters; a failing request will be tried again without limit only if the caller keeps
        // catching.
        provider.requestLocation(
            flowCollector = collector,
            request = request,
            maxAccuracy = maxAccuracy,
            timeout = timeout,
            useFallback = useFallback,
            retryOnError = retryOnError,
        )
    }
}
