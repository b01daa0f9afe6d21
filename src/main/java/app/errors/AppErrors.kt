package app.errors

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import errors.OfflineError
import java.io.IOException

/**
 * The error as the app shows it: a failed request ([IOException]) while this device has no network
 * with internet becomes an [OfflineError]; any other error stays as it is.
 */
fun ConnectivityManager.toAppError(error: Throwable): Throwable {
    if (error is OfflineError || error !is IOException) return error
    val capabilities = getNetworkCapabilities(activeNetwork)
    val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    return if (online) error else OfflineError(error)
}
