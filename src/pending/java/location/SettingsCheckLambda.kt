package location

import androidx.core.location.LocationRequestCompat
import app.database3.CallbackWrapper
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SettingsCheckLambda(
    private val settingsProvider: FusedLocationSource,
    private val locationRequest: LocationRequestCompat,
) {
    suspend operator fun invoke(
        ch: ProducerScope<LocationState>,
    ) {
        val context = settingsProvider.context
        // The settings check uses the same single request the fused updates would build, so the
        // answer matches the real request.
        val settingsClient = com.google.android.gms.location.i_2(context)

        val request = com.google.android.gms.location.e_2(
            ArrayList<LocationRequest>().apply {
                add(
                    FusedLocationSource.buildLocationRequest(
                        settingsProvider,
                        locationRequest
                    )
                )
            },
            false,
            false,
        )

        val apiCall = w0.u_2()
        apiCall.d = k0.d(request, 5)
        apiCall.b = 2426
        // The task result is delivered through the success and failure listeners below, both of
        // which write to ch.
        val settingsTask = settingsClient.doRead(apiCall.a())

        val onSuccess = SuccessCallbackAdapter(
            CallbackWrapper(ch, 9)
        )
        val onFailure = FailureHandler(ch, 1)
        settingsTask
            .addOnSuccessListener(onSuccess)
            .addOnFailureListener(onFailure)

        // The flow stays open until cancelled; the listeners may emit after this call has
        // suspended.
        ch.awaitClose { }
    }
}
