/*
 * Emits one resolution for the platform source: Granted if location is on, otherwise Required with
 * a PendingIntent that opens the system location settings screen. The flow then stays open until
 * the collector cancels.
 */
package location

import android.app.PendingIntent
import android.content.Intent
import android.provider.Settings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LocationSettingsLambda(
    private val settingsProvider: AndroidLocationSource,
) : suspend (ProducerScope<LocationResolution>) -> Unit {
    override suspend fun invoke(
        ch: ProducerScope<LocationResolution>,
    ) {
        // When location is on, Granted is sent so collectors know no settings screen is needed.
        if (settingsProvider.isLocationEnabled()) {
            ch.trySend(Granted)
        } else {
            val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

            PendingIntent.getActivity(
                settingsProvider.context,
                0,
                settingsIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ).let { ch.trySend(Required(it)) }
        }

        // Without awaitClose the callbackFlow would fail after the single send; nothing needs
        // releasing.
        ch.awaitClose { }
    }
}
