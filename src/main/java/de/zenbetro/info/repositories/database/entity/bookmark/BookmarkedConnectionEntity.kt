/*
 * Stores a bookmarked connection as a Room row, keeping its schedule as JSON plus the original
 * search settings. createReminder parses that JSON, swaps stored announcement summaries for
 * current infos, builds a schedule info, and classifies the trip against now as past, present or
 * future using route config margins. Any exception during this work is logged and turned into
 * null, as is a missing or unparseable schedule.
 */
package de.zenbetro.info.repositories.database.entity.bookmark

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.bookmark.db.ConnectionItem
import app.bookmark.db.FutureConnection
import app.bookmark.db.PastConnection
import app.bookmark.db.PresentConnection
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import app.linecolor.AppConfig
import app.linecolor.ConfigProviders
import datetime.isInRange
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import logcat.asLog
import logcat.logcat
import app.clock.StepDefaults

@Parcelize
@JsonClass(generateAdapter = true)
@Entity(
    tableName = "bookmarked_connection",
    indices = [
        Index(value = ["bookmarked_connection_planned_data_hash"], unique = true),
    ],
)
/**
 * The unique index on plannedDataHash allows at most one row per hash value.
 */
data class BookmarkedConnectionEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Int = 0,
    val scheduleJson: String?,
    val searchVia: Place?,
    val searchDateTimeIsDeparture: Boolean,
    val searchPenalties: List<Parcelable>,
    val lastUpdateTime: LocalDateTime,
    @ColumnInfo(name = "bookmarked_connection_planned_data_hash")
    val plannedDataHash: Int,
) : Parcelable {
    /**
     * Returns null when scheduleJson is null, parsing gives null, the present case finds now
     * outside its range, or any step throws.
     */
    fun createReminder(
        moshi: Moshi,
        config: AppConfig,
        allAnnouncementInfos: List<AnnouncementInfo>,
        now: LocalDateTime,
        reminder: BookmarkedConnectionReminder?,
    ): ConnectionItem? = runCatching {
        val scheduleJson = scheduleJson ?: return@runCatching null

        // Announcement summaries in the stored schedule are swapped for the current infos with the
        // same privarelId; summaries with no match are dropped.
        val scheduleWithAnnouncements = moshi.adapter(Schedule::class.java).fromJson(scheduleJson)
            ?.run {
                copy(
                    sections = sections.map { section ->
                        section.copy(
                            announcements = section.announcements.mapNotNull { summary ->
                                allAnnouncementInfos.find { info ->
                                    summary.privarelId == info.privarelId
                                }
                            },
                        )
                    },
                )
            }

        // Announcements are passed as an empty set here; the merged infos reach the info only
        // through the schedule's sections.
        val info = scheduleWithAnnouncements?.let { schedule ->
            StepDefaults.createScheduleInfo(
                schedule = schedule,
                now = now,
                allAnnouncementInfos = emptySet(),
            )
        } ?: return@runCatching null

        val departure = info.schedule.startTime

        // Arrival plus a configured minute margin; with a margin of 5 and arrival 10:00, a now of
        // 10:06 makes the connection past.
        val pastDateTime = info.schedule.destTime.plusMinutes(
            (config as ConfigProviders).routeConfig.getRouteInt(5, "bookmarkedConnectionAsPastInMinutes").toLong()
        )

        // Converting to a set drops duplicate penalties.
        val searchPenaltiesSet = searchPenalties.toMutableSet()

        // Branch order matters: past is tested first, so the present branch only sees connections
        // whose arrival plus margin is not before now.
        when {
            // arrival plus the configured margin lies before now, then is past
            pastDateTime.isBefore(now) -> PastConnection(
                uid,
                info,
                searchVia,
                searchDateTimeIsDeparture,
                searchPenaltiesSet,
                reminder,
                lastUpdateTime,
            )

            // already departed: present while now lies between departure and arrival plus margin
            !info.schedule.hasOnlyPlainSections() && !departure.isAfter(now) -> {
                // The present branch returns null when isInRange rejects now.
                if (now.isInRange(departure, pastDateTime)) {
                    val sections = info.schedule.sections
                    // running section together with its neighbours
                    var current: Triple<Section, Section?, Section?>? = null
                    // The first section whose own departure-to-arrival span contains now wins;
                    // later matches are ignored.
                    for ((index, section) in sections.withIndex()) {
                        val previous = sections.getOrNull(index - 1)
                        val next = sections.getOrNull(index + 1)
                        // A section lacking a departure or arrival time never counts as running.
                        val isRunning = section.start.getDepartureDateTime()?.let { startTime ->
                            section.dest.getArrivalDateTime()?.let { destTime ->
                                now.isInRange(startTime, destTime)
                            }
                        } ?: false
                        if (isRunning) {
                            current = Triple(section, previous, next)
                            break
                        }
                    }
                    // Shows the running section, or its successor when the running one is a
                    // platform-type section with a next; with no running section, for example
                    // between sections, the last section is used, and an empty list throws.
                    PresentConnection(
                        uid,
                        info,
                        searchVia,
                        searchDateTimeIsDeparture,
                        searchPenaltiesSet,
                        reminder,
                        lastUpdateTime,
                        now,
                        current?.let { (section, _, next) ->
                            if (section.isPlatformType() && next != null) next else section
                        } ?: sections.last(),
                    )
                } else {
                    null
                }
            }

            // all other remaining cases, is future
            else -> FutureConnection(
                uid,
                reminder,
                searchVia,
                info,
                Duration.ofMinutes(
                    (config as ConfigProviders).routeConfig.getRouteInt(15, "bookmarkedConnectionAsSoonInMinutes").toLong()
                ),
                lastUpdateTime,
                now,
                searchPenaltiesSet,
                searchDateTimeIsDeparture,
            )
        }
    }.onFailure { error -> logcat { error.asLog() } }.getOrNull()
}
