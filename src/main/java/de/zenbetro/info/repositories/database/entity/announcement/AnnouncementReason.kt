/*
 * Defines a fixed set of singleton disruption reasons. Each one pairs the code string that is
 * stored and sent as JSON with a string resource for display. The nested converter serves both
 * Room columns and Moshi JSON. It maps a code to its object through `from`, and an object back to
 * its code through `to`. Every object here is Parcelable, so a reason can also travel in a Bundle
 * or Intent.
 */
package de.zenbetro.info.repositories.database.entity.announcement

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.room.TypeConverter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.parcelize.Parcelize

/**
 * A reason why travel is disrupted.
 *
 * @property code The reason code, which is also used in the database
 * @property textResId The string resource ID with the translation for the reason
 */
abstract class AnnouncementReason(val code: String, @StringRes val textResId: Int) : Parcelable {

    /**
     * A parcelized object writes no fields; unparcelling gives back the singleton itself, so
     * identity checks and `when` matching on reasons still work.
     */
    @Parcelize
    object Roadworks : AnnouncementReason("ROADWORKS", R.string.announcements_reason_roadworks), Parcelable

    @Parcelize
    object Congestion : AnnouncementReason("CONGESTION", R.string.announcements_reason_congestion), Parcelable

    @Parcelize
    object SpecialEvent : AnnouncementReason("SPECIAL_EVENT", R.string.announcements_reason_special_event), Parcelable

    @Parcelize
    object Slipperiness : AnnouncementReason("SLIPPERINESS", R.string.announcements_reason_slipperiness), Parcelable

    @Parcelize
    object PoliceRequest : AnnouncementReason("POLICE_REQUEST", R.string.announcements_reason_police_request), Parcelable

    @Parcelize
    object FireBrigadeSafetyChecks : AnnouncementReason("FIRE_BRIGADE_SAFETY_CHECKS", R.string.announcements_reason_fire_brigade), Parcelable

    @Parcelize
    object StationOverrun : AnnouncementReason("STATION_OVERRUN", R.string.announcements_reason_station_overrun), Parcelable

    @Parcelize
    object ServiceFailure : AnnouncementReason("SERVICE_FAILURE", R.string.announcements_reason_service_failure), Parcelable

    @Parcelize
    object RoadClosed : AnnouncementReason("ROAD_CLOSED", R.string.announcements_reason_road_closed), Parcelable

    @Parcelize
    object VehicleOnTheLine : AnnouncementReason("VEHICLE_ON_THE_LINE", R.string.announcements_reason_vehicle_on_line), Parcelable

    @Parcelize
    object Accident : AnnouncementReason("ACCIDENT", R.string.announcements_reason_accident), Parcelable

    @Parcelize
    object Demonstration : AnnouncementReason("DEMONSTRATION", R.string.announcements_reason_demonstration), Parcelable

    @Parcelize
    object StaffAbsence : AnnouncementReason("STAFF_ABSENCE", R.string.announcements_reason_staff_absence), Parcelable

    @Parcelize
    object BombAlert : AnnouncementReason("BOMB_ALERT", R.string.announcements_reason_bomb_alert), Parcelable

    @Parcelize
    object LowWaterLevel : AnnouncementReason("LOW_WATER_LEVEL", R.string.announcements_reason_low_water_level), Parcelable

    @Parcelize
    object RouteBlockage : AnnouncementReason("ROUTE_BLOCKAGE", R.string.announcements_reason_route_blockage), Parcelable

    @Parcelize
    object RoughSea : AnnouncementReason("ROUGH_SEA", R.string.announcements_reason_rough_sea), Parcelable

    /**
     * This is a real, stored code in its own right; it is not what an unknown code becomes, since
     * the converter returns null for those.
     */
    @Parcelize
    object UndefinedProblem : AnnouncementReason("UNDEFINED_PROBLEM", R.string.announcements_reason_undefined_problem), Parcelable


    /**
     * A Room type converter for [AnnouncementReason]
     **/
    class Converter {
        /**
         * Moshi uses this when reading JSON and Room uses it when reading a column. A null or
         * unrecognized string yields null rather than throwing, so a code this list lacks is read
         * as no reason.
         */
        @FromJson
        @TypeConverter
        fun from(reason: String?): AnnouncementReason? {
            // Matching is exact and case-sensitive: "ROUGH_SEA" gives RoughSea, but "rough_sea"
            // gives null. A new object needs its own branch here, or it will save correctly but
            // load back as null.
            return when (reason) {
                "ROADWORKS" -> Roadworks
                "CONGESTION" -> Congestion
                "SPECIAL_EVENT" -> SpecialEvent
                "SLIPPERINESS" -> Slipperiness
                "POLICE_REQUEST" -> PoliceRequest
                "FIRE_BRIGADE_SAFETY_CHECKS" -> FireBrigadeSafetyChecks
                "STATION_OVERRUN" -> StationOverrun
                "SERVICE_FAILURE" -> ServiceFailure
                "ROAD_CLOSED" -> RoadClosed
                "VEHICLE_ON_THE_LINE" -> VehicleOnTheLine
                "ACCIDENT" -> Accident
                "DEMONSTRATION" -> Demonstration
                "STAFF_ABSENCE" -> StaffAbsence
                "BOMB_ALERT" -> BombAlert
                "LOW_WATER_LEVEL" -> LowWaterLevel
                "ROUTE_BLOCKAGE" -> RouteBlockage
                "ROUGH_SEA" -> RoughSea
                "UNDEFINED_PROBLEM" -> UndefinedProblem

                else -> null
            }
        }

        /**
         * This writes the object's code, and null stays null. For example, Accident becomes
         * "ACCIDENT", and `from("ACCIDENT")` returns the same Accident singleton.
         */
        @ToJson
        @TypeConverter
        fun to(reason: AnnouncementReason?): String? = reason?.code
    }
}
