package app.timestamp

import android.content.Context
import android.os.Build
import android.os.SystemClock

/**
 * The app's network-aligned clock: the device time corrected by the offset that the last
 * [Source.read] found between the device clock and the network time the system keeps.
 */
class Timestamp(@JvmField val source: Source) {

    fun currentTimeMillis(): Long = System.currentTimeMillis() + source.offsetMillis

    /**
     * Where the correct time comes from. The last offset is kept in the app's preferences, so a
     * new start uses it until the next read.
     */
    class Source(context: Context) {
        private val preferences = context.getSharedPreferences("timestamp", Context.MODE_PRIVATE)

        @Volatile
        var offsetMillis: Long = preferences.getLong(KEY_OFFSET, 0L)
            private set

        /**
         * Reads the network time once and keeps its offset to the device clock. Throws
         * (java.time.DateTimeException) while the system has no network time; the old offset
         * stays. Before Android 13 the system offers none and the device clock counts as correct.
         */
        fun read(): Long {
            val offset = if (Build.VERSION.SDK_INT >= 33) {
                SystemClock.currentNetworkTimeClock().millis() - System.currentTimeMillis()
            } else {
                0L
            }
            offsetMillis = offset
            preferences.edit().putLong(KEY_OFFSET, offset).apply()
            return offset
        }

        private companion object {
            const val KEY_OFFSET = "offsetMillis"
        }
    }
}
