/*
 * Reads and writes ScheduleInfo as one JSON object, handing each field to a delegate adapter taken
 * from Moshi once, when the adapter is built. fromJson matches each key to its position in options
 * and stores the value in a local. It skips unknown keys, and after the object closes it requires
 * schedule, flags and lastUpdateTime before calling the constructor. toJson writes all nine keys
 * in a fixed order. The two directions share the same delegate adapters, and the walking-duration
 * adapter serves both duration fields.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffInfo
import routing.Flag

import java.time.Duration
import java.time.LocalDateTime

/**
 * The Moshi instance must be able to supply adapters for Schedule, Duration, LocalDateTime,
 * Section, Set<Flag> and TariffInfo, or construction fails.
 */
internal class ScheduleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleInfo>() {
    /**
     * The position of each name is the index that selectName returns, which the when in fromJson
     * relies on. For example, durationUntilStartCycling is index 8, so inserting or reordering
     * names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("schedule", "durationUntilStartWalking", "durationUntilVehicleDeparture", "startAt", "firstStationSection", "flags", "tariffInfo", "lastUpdateTime", "durationUntilStartCycling")

    private val scheduleAdapter: JsonAdapter<Schedule> = moshi.adapter(Schedule::class.java, emptySet(), "schedule")

    private val durationUntilStartWalkingAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(), "durationUntilStartWalking")

    private val durationUntilVehicleDepartureAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(), "durationUntilVehicleDeparture")

    private val startAtAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "startAt")

    private val firstStationSectionAdapter: JsonAdapter<Section?> = moshi.adapter(Section::class.java, emptySet(), "firstStationSection")

    /**
     * Set<Flag> is built as a parameterized type because a plain class token would lose the Flag
     * element type.
     */
    private val flagsAdapter: JsonAdapter<Set<Flag>> = moshi.adapter(Types.newParameterizedType(Set::class.java, Flag::class.java), emptySet(), "flags")

    private val tariffInfoAdapter: JsonAdapter<TariffInfo?> = moshi.adapter(TariffInfo::class.java, emptySet(), "tariffInfo")

    private val lastUpdateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "lastUpdateTime")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleInfo)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ScheduleInfo {
        // Every local starts as null, which is how the checks after endObject tell that a required
        // key never appeared.
        var schedule_: Schedule? = null
        var durationUntilStartWalking: Duration? = null
        var durationUntilStartCycling: Duration? = null
        var durationUntilVehicleDeparture: Duration? = null
        var startAt: LocalDateTime? = null
        var firstStationSection: Section? = null
        var flags: Set<Flag>? = null
        var tariffInfo: TariffInfo? = null
        var lastUpdateTime: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value skipped to keep the reader
                    // aligned. For example, {"foo":1} inside the object is ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // schedule, flags and lastUpdateTime are required. An explicit JSON null
                // fails here with unexpectedNull, while an absent key fails after endObject with
                // missingProperty.
                0 -> schedule_ = scheduleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schedule", "schedule", reader)
                // The optional fields accept an explicit JSON null and an absent key alike; both
                // leave null.
                1 -> durationUntilStartWalking = durationUntilStartWalkingAdapter.fromJson(reader)
                2 -> durationUntilVehicleDeparture = durationUntilVehicleDepartureAdapter.fromJson(reader)
                3 -> startAt = startAtAdapter.fromJson(reader)
                4 -> firstStationSection = firstStationSectionAdapter.fromJson(reader)
                5 -> flags = flagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags", reader)
                6 -> tariffInfo = tariffInfoAdapter.fromJson(reader)
                7 -> lastUpdateTime = lastUpdateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateTime", "lastUpdateTime", reader)
                // The cycling duration reuses the walking adapter because both fields are
                // Duration; no separate field adapter exists for it.
                8 -> durationUntilStartCycling = durationUntilStartWalkingAdapter.fromJson(reader)
            }
        }
        // The required checks run only after the whole object is consumed. For example, an object
        // with schedule and flags but no lastUpdateTime fails at the third check.
        reader.endObject()
        if (schedule_ == null) {
            throw Util.missingProperty("schedule", "schedule", reader)
        }
        if (flags == null) {
            throw Util.missingProperty("flags", "flags", reader)
        }
        if (lastUpdateTime == null) {
            throw Util.missingProperty("lastUpdateTime", "lastUpdateTime", reader)
        }
        // The three null checks above let schedule_, flags and lastUpdateTime pass as non-null
        // arguments here.
        return ScheduleInfo(schedule = schedule_, durationUntilStartWalking = durationUntilStartWalking, durationUntilStartCycling = durationUntilStartCycling, durationUntilVehicleDeparture = durationUntilVehicleDeparture, startAt = startAt, firstStationSection = firstStationSection, flags = flags, lastUpdateTime = lastUpdateTime, tariffInfo = tariffInfo)
    }

    override fun toJson(writer: JsonWriter, scheduleInfo_: ScheduleInfo?) {
        // A null ScheduleInfo throws instead of writing JSON null, so callers needing null output
        // must wrap the adapter with nullSafe.
        val scheduleInfo = scheduleInfo_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The key order here differs from options, with cycling written second, but reading
        // matches by name, so order does not matter for round trips.
        writer.beginObject()
        writer.name("schedule")
        scheduleAdapter.toJson(writer, scheduleInfo.schedule)
        writer.name("durationUntilStartWalking")
        durationUntilStartWalkingAdapter.toJson(writer, scheduleInfo.durationUntilStartWalking)
        writer.name("durationUntilStartCycling")
        durationUntilStartWalkingAdapter.toJson(writer, scheduleInfo.durationUntilStartCycling)
        writer.name("durationUntilVehicleDeparture")
        durationUntilVehicleDepartureAdapter.toJson(writer, scheduleInfo.durationUntilVehicleDeparture)
        writer.name("startAt")
        startAtAdapter.toJson(writer, scheduleInfo.startAt)
        writer.name("firstStationSection")
        firstStationSectionAdapter.toJson(writer, scheduleInfo.firstStationSection)
        writer.name("flags")
        flagsAdapter.toJson(writer, scheduleInfo.flags)
        writer.name("tariffInfo")
        tariffInfoAdapter.toJson(writer, scheduleInfo.tariffInfo)
        writer.name("lastUpdateTime")
        lastUpdateTimeAdapter.toJson(writer, scheduleInfo.lastUpdateTime)
        writer.endObject()
    }
}
