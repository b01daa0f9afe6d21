/*
 * A Room entity that records an alarmTriggered flag for each pair of planned data hash and step
 * time, with those two columns together forming the primary key; it also gets a generated Moshi
 * adapter.
 */
package de.zenbetro.info.repositories.database.entity.bookmark

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
@Entity(
    primaryKeys = ["bookmarked_connection_notification_alarm_info_planned_data_hash", "bookmarked_connection_notification_alarm_info_step_start_or_dest_time"],
    tableName = "bookmarked_connection_notification_alarm_info",
)
@StabilityInferred(parameters = 0)
class BookmarkedConnectionNotificationAlarmInfo(@ColumnInfo(name = "bookmarked_connection_notification_alarm_info_planned_data_hash") val plannedDataHash: Int, @ColumnInfo(name = "bookmarked_connection_notification_alarm_info_step_start_or_dest_time") val stepStartOrDestTime: LocalDateTime, val alarmTriggered: Boolean = false) {

    /**
     * Compares all three properties, so two records with the same key but a different
     * alarmTriggered flag are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkedConnectionNotificationAlarmInfo) return false

        if (plannedDataHash != other.plannedDataHash) return false
        if (stepStartOrDestTime != other.stepStartOrDestTime) return false
        if (alarmTriggered != other.alarmTriggered) return false

        return true
    }

    /**
     * Combines the same three properties as equals with the multiplier 31, so equal objects always
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = plannedDataHash.hashCode()
        result = 31 * result + stepStartOrDestTime.hashCode()
        result = 31 * result + alarmTriggered.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookmarkedConnectionNotificationAlarmInfo(plannedDataHash=$plannedDataHash, stepStartOrDestTime=$stepStartOrDestTime, alarmTriggered=$alarmTriggered)"
    }

    companion object {
        /**
         * Returns a new record with the same key and alarmTriggered set to true; data itself is
         * unchanged because all its properties are read-only.
         */
        @JvmStatic
        fun withAlarmTriggered(data: BookmarkedConnectionNotificationAlarmInfo) = BookmarkedConnectionNotificationAlarmInfo(
            plannedDataHash = data.plannedDataHash,
            stepStartOrDestTime = data.stepStartOrDestTime,
            alarmTriggered = true,
        )
    }
}
