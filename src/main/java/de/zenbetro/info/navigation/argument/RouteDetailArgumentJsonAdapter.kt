/*
 * Converts RouteDetailArgument to and from a JSON object with the five keys scheduleInfo,
 * searchVia, searchDateTimeIsDeparture, routeOptions and scrollToCurrentStep. Nested values are
 * handled by adapters taken from the Moshi instance given to the constructor, and one Boolean
 * adapter is shared by both flags. fromJson collects the fields in whatever order they arrive. It
 * then builds the object directly, or through a cached reflective constructor, depending on
 * whether scrollToCurrentStep was present. toJson writes all five keys in a fixed order on every
 * call.
 */
package de.zenbetro.info.navigation.argument

import androidx.compose.runtime.internal.StabilityInferred

import app.routeoptions.RouteOption

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import de.zenbetro.info.repositories.database.entity.locality.Place

import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo

import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class RouteDetailArgumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RouteDetailArgument>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches 0 to 4
     * in fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scheduleInfo",
        "searchVia", "searchDateTimeIsDeparture", "routeOptions", "scrollToCurrentStep")

    private val scheduleInfoAdapter: JsonAdapter<ScheduleInfo> =
        moshi.adapter<ScheduleInfo>(ScheduleInfo::class.java, emptySet(), "scheduleInfo")

    private val searchViaAdapter: JsonAdapter<Place?> = moshi.adapter<Place?>(Place::class.java,
        emptySet(), "searchVia")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "searchDateTimeIsDeparture")


    /**
     * This is looked up on the first fromJson call that lacks scrollToCurrentStep and is reused
     * after that. Concurrent first calls may each do the lookup, and the last one stored is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<RouteDetailArgument>? = null

    /**
     * Types.newParameterizedType builds the Set<RouteOption> type, so Moshi supplies a collection
     * adapter for RouteOption elements rather than one for a raw Set.
     */
    private val routeOptionsAdapter: JsonAdapter<Set<RouteOption?>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, RouteOption::class.java),
            emptySet(), "routeOptions")


    override fun fromJson(reader: JsonReader): RouteDetailArgument {
        // Holds the scrollToCurrentStep value. It stays false when the key is absent, and in that
        // case the constructor's declared default is used instead of it.
        var result = false
        reader.beginObject()
        // Bit 4 is cleared once scrollToCurrentStep has been read
        var mask0 = -1
        var scheduleInfo: ScheduleInfo? = null
        var searchVia: Place? = null
        var searchDateTimeIsDeparture: Boolean? = null
        var routeOptions: Set<RouteOption?>? = null
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field fails at once with unexpectedNull, while a
                    // key that is absent is only detected after the loop, by missingProperty.
                    scheduleInfo = scheduleInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scheduleInfo", "scheduleInfo", reader)
                }
                1 -> {
                    // searchVia is the only field that accepts a JSON null, and it also stays null
                    // when its key is absent.
                    searchVia = searchViaAdapter.fromJson(reader)
                }
                2 -> {
                    searchDateTimeIsDeparture = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("searchDateTimeIsDeparture",
                            "searchDateTimeIsDeparture", reader)
                }
                3 -> {
                    routeOptions = routeOptionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("routeOptions", "routeOptions", reader)
                }
                4 -> {
                    result = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scrollToCurrentStep", "scrollToCurrentStep", reader)
                    // 0xffffffef as an Int is -17, which is every bit set except bit 4, so
                    // starting from -1 the mask becomes exactly -17.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // -17 means scrollToCurrentStep was read, so every argument is known and the primary
        // constructor is called directly, with no reflection.
        return if (mask0 == -17) {
            @Suppress("UNCHECKED_CAST")
            RouteDetailArgument(
                scheduleInfo = scheduleInfo ?: throw Util.missingProperty("scheduleInfo", "scheduleInfo", reader),
                searchVia = searchVia,
                searchDateTimeIsDeparture = searchDateTimeIsDeparture ?: throw Util.missingProperty("searchDateTimeIsDeparture", "searchDateTimeIsDeparture", reader),
                routeOptions = @Suppress("USELESS_CAST") (routeOptions as Set<RouteOption>?)
                    ?: throw Util.missingProperty("routeOptions", "routeOptions", reader),
                result
            )
        }
        else {
            // Otherwise Kotlin's default-arguments constructor is used. It takes the normal
            // parameters plus the bit mask and a marker. Because bit 4 is still set, it ignores
            // the passed result and applies the declared default of scrollToCurrentStep.
            val localConstructor = cachedConstructor
                ?: RouteDetailArgument::class.java.getDeclaredConstructor(ScheduleInfo::class.java,
                    Place::class.java, Boolean::class.javaPrimitiveType, Set::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // Missing required fields still throw missingProperty here, before the reflective call
            // is made.
            localConstructor.newInstance(scheduleInfo ?: throw Util.missingProperty(
                "scheduleInfo", "scheduleInfo", reader
            ), searchVia,
                searchDateTimeIsDeparture ?: throw Util.missingProperty(
                    "searchDateTimeIsDeparture", "searchDateTimeIsDeparture", reader
                ), routeOptions ?: throw Util.missingProperty("routeOptions",
                    "routeOptions", reader
                ), result, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RouteDetailArgument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, so output from this method, when read back by
        // fromJson, always takes the direct-constructor path.
        writer.beginObject()
        writer.name("scheduleInfo")
        scheduleInfoAdapter.toJson(writer, value.scheduleInfo)
        writer.name("searchVia")
        searchViaAdapter.toJson(writer, value.searchVia)
        writer.name("searchDateTimeIsDeparture")
        booleanAdapter.toJson(writer, value.searchDateTimeIsDeparture)
        writer.name("routeOptions")
        routeOptionsAdapter.toJson(writer, value.routeOptions)
        writer.name("scrollToCurrentStep")
        booleanAdapter.toJson(writer, value.scrollToCurrentStep)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RouteDetailArgument").append(')')
    }
}
