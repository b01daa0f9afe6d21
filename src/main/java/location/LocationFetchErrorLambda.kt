package location

import androidx.core.location.LocationRequestCompat
import kotlinx.coroutines.flow.FlowCollector

/**
 * The completion step of the Searching flow (ProviderStatusAction): once Searching is out, the
 * location is requested into the same collector.
 */
class LocationFetchErrorLambda(
    val provider: LocationProvider,
    val request: LocationRequestCompat,
    val maxAccuracy: Float,
    val timeout: Long?,
    val useFallback: Boolean,
    val retryOnError: Boolean,
) : suspend (FlowCollector<LocationState>, Throwable?) -> Unit {
    /**
     * Requests the location into [collector]; [throwable] is not used.
     */
    override suspend fun invoke(collector: FlowCollector<LocationState>, throwable: Throwable?) {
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
