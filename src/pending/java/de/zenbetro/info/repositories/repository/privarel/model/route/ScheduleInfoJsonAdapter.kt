package de.zenbetro.info.repositories.repository.privarel.model.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffInfo

import java.time.Duration
import java.time.LocalDateTime

internal class ScheduleInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("schedule", "durationUntilStartWalking", "durationUntilVehicleDeparture", "startAt", "firstStationSection", "flag", "tariffInfo", "privarelScheduleJson")

    private val scheduleAdapter: JsonAdapter<Schedule> = moshi.adapter(Schedule::class.java, emptySet(), "schedule")

    private val durationUntilStartWalkingAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(), "durationUntilStartWalking")

    private val durationUntilVehicleDepartureAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "durationUntilVehicleDeparture")

    private val startAtAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "startAt")

    private val firstStationSectionAdapter: JsonAdapter<Section?> = moshi.adapter(Section::class.java, emptySet(), "firstStationSection")

    private val flagAdapter: JsonAdapter<ScheduleInfo.Flag?> = moshi.adapter(ScheduleInfo.Flag::class.java, emptySet(), "flag")

    private val tariffInfoAdapter: JsonAdapter<TariffInfo?> = moshi.adapter(TariffInfo::class.java, emptySet(), "tariffInfo")

    private val privarelScheduleJsonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "privarelScheduleJson")

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleInfo)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ScheduleInfo {
        var schedule_: Schedule? = null
        var durationUntilStartWalking: Duration? = null
        var durationUntilVehicleDeparture: Duration? = null
        var startAt: LocalDateTime? = null
        var firstStationSection: Section? = null
        var flag: ScheduleInfo.Flag? = null
        var tariffInfo: TariffInfo? = null
        var privarelScheduleJson: String? = null
        reader.beginObject()
        // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // schedule and durationUntilVehicleDeparture are required. An explicit JSON null
                // fails here with unexpectedNull, while an absent key fails after endObject with
                // missingProperty.
                0 -> schedule_ = scheduleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schedule", "schedule", reader)
                // The remaining fields stay null both when they are absent and when they are JSON
                // null.
                1 -> durationUntilStartWalking = durationUntilStartWalkingAdapter.fromJson(reader)
                2 -> durationUntilVehicleDeparture = durationUntilVehicleDepartureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationUntilVehicleDeparture", "durationUntilVehicleDeparture", reader)
                3 -> startAt = startAtAdapter.fromJson(reader)
                4 -> firstStationSection = firstStationSectionAdapter.fromJson(reader)
                5 -> flag = flagAdapter.fromJson(reader)
                6 -> tariffInfo = tariffInfoAdapter.fromJson(reader)
                7 -> privarelScheduleJson = privarelScheduleJsonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This check has to run after the whole object is read, because keys may come in any
        // order.
        if (schedule_ == null) {
            throw Util.missingProperty("schedule", "schedule", reader)
        }
        if (durationUntilVehicleDeparture == null) {
            throw Util.missingProperty("durationUntilVehicleDeparture", "durationUntilVehicleDeparture", reader)
        }
        return ScheduleInfo(schedule = schedule_, durationUntilStartWalking = durationUntilStartWalking, durationUntilVehicleDeparture = durationUntilVehicleDeparture, startAt = startAt, firstStationSection = firstStationSection, flag = flag, tariffInfo = tariffInfo, privarelScheduleJson = privarelScheduleJson)
    }

    override fun toJson(writer: JsonWriter, scheduleInfo_: ScheduleInfo?) {
        // A null ScheduleInfo is rejected here. A nullable field must be written through an
        // adapter wrapped in nullSafe().
        val scheduleInfo = scheduleInfo_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written, even when its value is null. Whether the null keys actually appear
        // in the output depends on the JsonWriter's serializeNulls setting.
        writer.name("schedule")
        scheduleAdapter.toJson(writer, scheduleInfo.schedule)
        writer.name("durationUntilStartWalking")
        durationUntilStartWalkingAdapter.toJson(writer, scheduleInfo.durationUntilStartWalking)
        writer.name("durationUntilVehicleDeparture")
        durationUntilVehicleDepartureAdapter.toJson(writer, scheduleInfo.durationUntilVehicleDeparture)
        writer.name("startAt")
        startAtAdapter.toJson(writer, scheduleInfo.startAt)
        writer.name("firstStationSection")
        firstStationSectionAdapter.toJson(writer, scheduleInfo.firstStationSection)
        writer.name("flag")
        flagAdapter.toJson(writer, scheduleInfo.flag)
        writer.name("tariffInfo")
        tariffInfoAdapter.toJson(writer, scheduleInfo.tariffInfo)
        writer.name("privarelScheduleJson")
        privarelScheduleJsonAdapter.toJson(writer, scheduleInfo.privarelScheduleJson)
        writer.endObject()
    }
}
