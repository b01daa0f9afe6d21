package app.geocode

import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.geocode.AddressResolver
import de.zenbetro.info.repositories.repository.location.Coordinate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import kotlin.coroutines.resume

suspend fun CoroutineScope.reverseGeocodeCoroutine(
    state: AddressResolver,
    coordinate: Coordinate,
): Address? = runCatching {
    // Any exception is caught below, logged at debug level, and turned into null.
    val geo = state.geocoder
    // Resumes exactly once on every path; a missing geocoder yields null instead of suspending
    // forever.
    suspendCancellableCoroutine<Address?> { cont ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the result arrives through a listener; older versions block and
            // return directly.
            geo?.getFromLocation(coordinate.lat, coordinate.lng, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    cont.resume(AddressResolver.pickNamedAddress(state, addresses))
                }

                override fun onError(errorMessage: String?) {
                    cont.resume(null)
                }
            }) ?: cont.resume(null)
        } else {
            cont.resume(geo?.getFromLocation(coordinate.lat, coordinate.lng, 1)?.let { AddressResolver.pickNamedAddress(state, it) })
        }
    }
}.onFailure { logcat(LogPriority.DEBUG) { it.asLog() } }.getOrNull()

/**
 * The geocoder's reverse lookup, which the location sources call on the geocoder they are handed
 * (AddressResolver, the one AddressLookup the app binds), off the main thread like the name lookup.
 * It belongs in AddressLookup beside getAddress(String) once Coordinate is in src/main/java.
 */
suspend fun AddressLookup.getAddress(coordinate: Coordinate): Address? {
    val resolver = this as AddressResolver
    return withContext(resolver.callback.io) { reverseGeocodeCoroutine(resolver, coordinate) }
}
