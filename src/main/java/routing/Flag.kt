package routing

import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * A label on a schedule (recommended, bookmarked but no longer reachable). [value] is the code
 * that the Room and JSON converter stores, [labelRes] the text shown on the schedule card, and
 * the flag of highest [priority] is the one shown.
 */
abstract class Flag(val value: Int, @StringRes val labelRes: Int, val priority: Int) : Parcelable
