package location

import android.app.PendingIntent

/**
 * The answer of a location settings check (a provider's single update): the settings allow the
 * request ([Granted]), or they must change first ([Required]), with the system dialog or settings
 * page that changes them when there is one.
 */
sealed class LocationResolution

object Granted : LocationResolution()

class Required(val pendingIntent: PendingIntent?) : LocationResolution()
