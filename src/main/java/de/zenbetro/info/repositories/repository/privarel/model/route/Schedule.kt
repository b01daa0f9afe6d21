package de.zenbetro.info.repositories.repository.privarel.model.route

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffInfo
import kotlinx.parcelize.Parcelize
import app.parcel.Cable
import java.time.Duration
import java.time.LocalDateTime

/**
 * Defines a single journey option or route for getting from a start point to an end point.
 * The journey is composed of sections.
 *
 * @param start defines the start point of this schedule
 * @param startStation defines which station starts this schedule
 * @param startStationStep defines the step at the station which starts this schedule
 * @param startTime defines the time at the start point or station
 * @param dest defines the destination point of this schedule
 * @param destStation defines which station ends this schedule
 * @param destStationStep defines the step at the station which ends this schedule
 * @param destTime defines the time at the dest point or station
 * @param sections the journey sections that define the schedule
 * @param duration defines the total duration of the schedule
 * @param tariffInfos defines the tariff information for the schedule
 * @param routeId an optional identifier of the route
 * @param continuousSearchBefore information for a continuous search for earlier routes
 * @param continuousSearchAfter information for a continuous search for later routes
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Schedule(
    val start: Place,
    val startStation: Place?,
    val startStationStep: Step?,
    val startTime: LocalDateTime,
    val dest: Place,
    val destStation: Place?,
    val destStationStep: Step?,
    val destTime: LocalDateTime,
    val sections: List<Section>,
    val duration: Duration,
    val tariffInfos: List<TariffInfo>,
    val routeId: Int?,
    val continuousSearchBefore: ContinuousSearch? = null,
    val continuousSearchAfter: ContinuousSearch? = null
) : Parcelable {

    /**
     * Counts as walk-only when every section's line type is a Cable, whatever the name suggests.
     * `all` returns true for an empty section list, so a schedule without sections reports
     * walk-only.
     */
    fun isWalkOnly(): Boolean = sections.all { section -> section.line.transportationType is Cable }

    /**
     * True only when every section passes isPlatformType(). An empty section list also yields
     * true, because `all` holds vacuously. The check stops at the first section that fails.
     */
    fun hasOnlyPlainSections(): Boolean {
        return sections.all { it.isPlatformType() }
    }

    /** True unless two or more sections are ridden (footpaths, typed Cable as in isWalkOnly, don't count). */
    fun hasNoChanges(): Boolean = sections.count { it.line.transportationType !is Cable } < 2

    /** Where the first change departs: the start step of the second ridden section; null without a change. */
    val firstChange: Step?
        get() = sections.filter { it.line.transportationType !is Cable }.getOrNull(1)?.start

}
