package location

import android.app.PendingIntent
import android.content.Intent
import android.provider.Settings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class LocationSettingsLambda(
    private val settingsProvider: AndroidLocationSource,
) {
    suspend operator fun invoke(
        ch: ProducerScope<LocationSettingsIntent>,
    ) {
        // When location is on, a null intent is sent so collectors know no settings screen is
        // needed.
        if (settingsProvider.isLocationEnabled()) {
            aj.e0_2.N(ch, LocationSettingsIntent(null))
        } else {
            val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

            // FLAG_IMMUTABLE is required for recent Android targets; FLAG_UPDATE_CURRENT reuses an
            // existing PendingIntent with request code 0 and replaces its extras.
            PendingIntent.getActivity(
                settingsProvider.context,
                0,
                settingsIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ).let(::LocationSettingsIntent).let { aj.e0_2.N(ch, it) }
        }

        // Keeps the flow open after the single emission until the collector cancels.
        ch.awaitClose { }
    }
}
