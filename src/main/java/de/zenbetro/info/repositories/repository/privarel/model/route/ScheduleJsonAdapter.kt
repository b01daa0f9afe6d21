/*
 * Converts a Schedule to and from a JSON object with Moshi, delegating each field to an adapter
 * resolved once from the Moshi instance. Reading collects the fourteen known keys into local
 * variables, skips unknown keys, rejects explicit nulls and absent keys for required fields, then
 * builds the Schedule. A bit mask records whether continuousSearchBefore and continuousSearchAfter
 * appeared. When both appeared, the constructor is called directly. Otherwise a cached constructor
 * that takes a defaults mask is used, so Schedule's own defaults fill the missing ones. Writing
 * emits every field in a fixed order and throws on a null Schedule.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.tariff.TariffInfo
import java.lang.reflect.Constructor
import java.time.Duration
import java.time.LocalDateTime

/**
 * All field adapters are looked up from moshi once, when the adapter is built, and are then reused
 * for every read and write.
 */
internal class ScheduleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Schedule>() {

    /**
     * selectName returns the position of a matched key in this list, and fromJson's when branches
     * 0 to 13 depend on that order, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start",
        "startStation",
        "startStationStep",
        "startTime",
        "dest",
        "destStation",
        "destStationStep",
        "destTime",
        "sections",
        "duration",
        "tariffInfos",
        "routeId",
        "continuousSearchBefore",
        "continuousSearchAfter"
    )
    /**
     * Declared non-null and used for both start and dest, which fromJson rejects when null.
     */
    private val startPlaceAdapter: JsonAdapter<Place> = moshi.adapter(Place::class.java,
        emptySet(), "start")

    /**
     * Nullable, and shared by startStation and destStation, so either may be null or absent.
     */
    private val startStationAdapter: JsonAdapter<Place?> = moshi.adapter(Place::class.java,
        emptySet(), "startStation")

    private val startStationStepAdapter: JsonAdapter<Step?> = moshi.adapter(Step::class.java,
        emptySet(), "startStationStep")

    /**
     * Shared by startTime and destTime.
     */
    private val startTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
        emptySet(), "startTime")

    private val sectionsAdapter: JsonAdapter<List<Section>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            Section::class.java), emptySet(), "sections")

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java,
        emptySet(), "duration")

    private val tariffInfosAdapter: JsonAdapter<List<TariffInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            TariffInfo::class.java), emptySet(), "tariffInfos")

    /**
     * Uses the boxed Integer type so that a JSON null can come back as a Kotlin null.
     */
    private val routeIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "routeId")

    /**
     * One adapter serves both continuousSearchBefore and continuousSearchAfter.
     */
    private val continuousSearchAdapter: JsonAdapter<ContinuousSearch?> =
        moshi.adapter(ContinuousSearch::class.java, emptySet(), "continuousSearchBefore")

    /**
     * Holds the reflective constructor once it has been looked up. It is volatile so other threads
     * see the cached value; two threads racing on the first lookup each store an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Schedule>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Schedule)"

    override fun fromJson(reader: JsonReader): Schedule {
        // Only bits 12 and 13 are ever cleared, one for each continuousSearch key, which is the
        // parameter position in Schedule's constructor.
        var mask = 0xffffffff.toInt() // Start with all bits set. Unset them as values are decoded to
                                      // distinguish between an absent value and a null value.
        var startValue: Place? = null
        var startStationValue: Place? = null
        var startStationStepValue: Step? = null
        var startTimeValue: LocalDateTime? = null
        var destValue: Place? = null
        var destStationValue: Place? = null
        var destStationStepValue: Step? = null
        var destTimeValue: LocalDateTime? = null
        var sectionsValue: List<Section>? = null
        var durationValue: Duration? = null
        var tariffInfosValue: List<TariffInfo>? = null
        var routeIdValue: Int? = null
        var continuousSearchBeforeValue: ContinuousSearch? = null
        var continuousSearchAfterValue: ContinuousSearch? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields, an explicit JSON null throws here at once, while an absent
                // key is only caught after the object ends. A repeated key simply overwrites the
                // earlier value.
                0 -> startValue = startPlaceAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start", reader)
                1 -> {
                    startStationValue = startStationAdapter.fromJson(reader)
                }
                2 -> {
                    startStationStepValue = startStationStepAdapter.fromJson(reader)
                }
                3 -> startTimeValue = startTimeAdapter.fromJson(reader) ?: throw unexpectedNull("startTime", "startTime", reader)
                // dest reuses the start adapters for its place, and branches 5 to 7 do the same
                // for destStation, destStationStep and destTime.
                4 -> destValue = startPlaceAdapter.fromJson(reader) ?: throw unexpectedNull("dest", "dest", reader)
                5 -> {
                    destStationValue = startStationAdapter.fromJson(reader)
                }
                6 -> {
                    destStationStepValue = startStationStepAdapter.fromJson(reader)
                }
                7 -> destTimeValue = startTimeAdapter.fromJson(reader) ?: throw unexpectedNull("destTime", "destTime", reader)
                8 -> sectionsValue = sectionsAdapter.fromJson(reader) ?: throw unexpectedNull("sections", "sections", reader)
                9 -> durationValue = durationAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "duration", reader)
                10 -> tariffInfosValue = tariffInfosAdapter.fromJson(reader) ?: throw unexpectedNull("tariffInfos", "tariffInfos", reader)
                11 -> {
                    // routeId clears no mask bit, so an absent key and an explicit null both pass
                    // null to Schedule.
                    routeIdValue = routeIdAdapter.fromJson(reader)
                }
                12 -> {
                    // Clears bit 12 (0x1000) even when the value read is null, so an explicit null
                    // counts as present and is kept rather than replaced by a default.
                    mask = mask and 0xffffefff.toInt()
                    continuousSearchBeforeValue = continuousSearchAdapter.fromJson(reader)
                }
                13 -> {
                    // Clears bit 13 (0x2000), recording that continuousSearchAfter was present.
                    mask = mask and 0xffffdfff.toInt()
                    continuousSearchAfterValue = continuousSearchAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits are cleared only when both continuousSearch keys were read: 0xffffffff with
        // 0x1000 and 0x2000 removed gives 0xffffcfff. If only continuousSearchBefore came, the
        // mask stays 0xffffdfff and the reflective path runs.
        return if (mask == 0xffffcfff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            Schedule(
                start = startValue ?: throw missingProperty("start", "start",
                    reader),
                startStation = startStationValue,
                startStationStep = startStationStepValue,
                startTime = startTimeValue ?: throw missingProperty("startTime", "startTime",
                    reader),
                dest = destValue ?: throw missingProperty("dest", "dest", reader),
                destStation = destStationValue,
                destStationStep = destStationStepValue,
                destTime = destTimeValue ?: throw missingProperty("destTime", "destTime",
                    reader),
                sections = sectionsValue ?: throw missingProperty("sections", "sections",
                    reader),
                duration = durationValue ?: throw missingProperty("duration", "duration",
                    reader),
                tariffInfos = tariffInfosValue ?: throw missingProperty("tariffInfos",
                    "tariffInfos", reader),
                routeId = routeIdValue,
                continuousSearchBefore = continuousSearchBeforeValue,
                continuousSearchAfter = continuousSearchAfterValue
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var localConstructor: Constructor<Schedule>? = this.constructorRef
            // The lookup runs on the first read that lacks a continuousSearch key, and later reads
            // reuse the cached constructor.
            if (localConstructor == null) {
                // The parameter types must match Schedule's constructor order exactly, followed by
                // the int defaults mask and the marker type that identify the defaults-taking
                // constructor.
                localConstructor = Schedule::class.java.getDeclaredConstructor(
                    Place::class.java, Place::class.java, Step::class.java,
                    LocalDateTime::class.java, Place::class.java, Place::class.java,
                    Step::class.java, LocalDateTime::class.java, List::class.java,
                    Duration::class.java, List::class.java, Int::class.javaObjectType,
                    ContinuousSearch::class.java, ContinuousSearch::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Passing the mask lets each continuousSearch parameter whose bit is still set take
            // its declared default. The trailing null fills the marker slot.
            localConstructor.newInstance(
                startValue ?: throw missingProperty("start", "start", reader),
                startStationValue,
                startStationStepValue,
                startTimeValue ?: throw missingProperty("startTime", "startTime", reader),
                destValue ?: throw missingProperty("dest", "dest", reader),
                destStationValue,
                destStationStepValue,
                destTimeValue ?: throw missingProperty("destTime", "destTime", reader),
                sectionsValue ?: throw missingProperty("sections", "sections", reader),
                durationValue ?: throw missingProperty("duration", "duration", reader),
                tariffInfosValue ?: throw missingProperty("tariffInfos", "tariffInfos",
                    reader),
                routeIdValue,
                continuousSearchBeforeValue,
                continuousSearchAfterValue,
                mask,
                null
            )
        }
    }

    /**
     * Null input is refused rather than written as JSON null; callers that need nulls must use the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Schedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen keys are written in the same order as the options list, with nullable
        // fields passed to their adapters even when null.
        writer.beginObject()
        writer.name("start")
        startPlaceAdapter.toJson(writer, value_.start)
        writer.name("startStation")
        startStationAdapter.toJson(writer, value_.startStation)
        writer.name("startStationStep")
        startStationStepAdapter.toJson(writer, value_.startStationStep)
        writer.name("startTime")
        startTimeAdapter.toJson(writer, value_.startTime)
        writer.name("dest")
        startPlaceAdapter.toJson(writer, value_.dest)
        writer.name("destStation")
        startStationAdapter.toJson(writer, value_.destStation)
        writer.name("destStationStep")
        startStationStepAdapter.toJson(writer, value_.destStationStep)
        writer.name("destTime")
        startTimeAdapter.toJson(writer, value_.destTime)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value_.sections)
        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)
        writer.name("tariffInfos")
        tariffInfosAdapter.toJson(writer, value_.tariffInfos)
        writer.name("routeId")
        routeIdAdapter.toJson(writer, value_.routeId)
        writer.name("continuousSearchBefore")
        continuousSearchAdapter.toJson(writer, value_.continuousSearchBefore)
        writer.name("continuousSearchAfter")
        continuousSearchAdapter.toJson(writer, value_.continuousSearchAfter)
        writer.endObject()
    }
}
