package location

import androidx.core.location.LocationRequestCompat

/** The accuracy a location request asks for, as LocationRequestCompat's quality [level]. */
sealed class LocationPriority(val level: Int)

/** The default: block-level accuracy at balanced power use. */
object BalancedPriority : LocationPriority(LocationRequestCompat.QUALITY_BALANCED_POWER_ACCURACY)
