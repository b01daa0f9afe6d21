package app.auth.signing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** True when the device has a network with internet access. */
fun isOnline(connectivityManager: ConnectivityManager): Boolean {
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
