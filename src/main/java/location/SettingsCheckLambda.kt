/*
 * Runs a one-shot Play services location settings check for the given request. Success and failure
 * listeners on the returned task forward the outcome into the channel. The flow stays open until
 * the collector cancels.
 */
package location

import androidx.core.location.LocationRequestCompat
import app.database3.CallbackWrapper
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SettingsCheckLambda(
    private val settingsProvider: FusedLocationSource,
    private val locationRequest: LocationRequestCompat,
) : suspend (ProducerScope<LocationResolution>) -> Unit {
    override suspend fun invoke(
        ch: ProducerScope<LocationResolution>,
    ) {
        val context = settingsProvider.context
        val settingsClient = LocationServices.getSettingsClient(context)

        // The request is converted with buildLocationRequest, so the check reflects its interval,
        // priority and minimum distance.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(FusedLocationSource.buildLocationRequest(settingsProvider, locationRequest))
            .build()

        val settingsTask = settingsClient.checkLocationSettings(request)

        val onSuccess = SuccessCallbackAdapter(
            CallbackWrapper(ch, 9)
        )
        val onFailure = FailureHandler(ch, 1)
        settingsTask
            .addOnSuccessListener(onSuccess)
            .addOnFailureListener(onFailure)

        // The listeners fire after this point; awaitClose keeps the flow alive so their sends
        // reach the collector.
        ch.awaitClose { }
    }
}
