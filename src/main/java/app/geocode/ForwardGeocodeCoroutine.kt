/*
 * Resolves a place name to at most one Address through the resolver's geocoder, turning both the
 * Android 13+ listener callback and the older blocking call into one suspend result. Any thrown
 * error is logged at debug level and becomes null.
 */
package app.geocode

import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.geocode.AddressResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import kotlin.coroutines.resume

suspend fun CoroutineScope.forwardGeocodeCoroutine(
    state: AddressResolver,
    locationName: String,
): Address? = runCatching {
    val geo = state.geocoder
    suspendCancellableCoroutine<Address?> { cont ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // With a null geocoder this call yields null and the elvis branch resumes with null,
            // so the coroutine never stays suspended.
            geo?.getFromLocationName(locationName, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    cont.resume(addresses.firstOrNull())
                }

                override fun onError(errorMessage: String?) {
                    logcat(LogPriority.DEBUG) { errorMessage.orEmpty() }
                    cont.resume(null)
                }
            }) ?: cont.resume(null)
        } else {
            // Below Android 13 this blocking lookup runs on the caller's thread and resumes at
            // once.
            cont.resume(geo?.getFromLocationName(locationName, 1)?.firstOrNull())
        }
    }
}.onFailure { logcat(LogPriority.DEBUG) { it.asLog() } }.getOrNull()
