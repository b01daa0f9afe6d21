/*
 * Reads and writes BookmarkedConnectionNotificationAlarmInfo as a JSON object keyed by its three
 * property names. fromJson collects the fields in any order, rejects explicit nulls, and requires
 * plannedDataHash and stepStartOrDestTime. alarmTriggered may be absent, in which case the object
 * is built through its mask-taking constructor so that the declared default applies. That
 * constructor is found by reflection once and cached in a volatile field. toJson always writes all
 * three keys.
 */
package de.zenbetro.info.repositories.database.entity.bookmark

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

@StabilityInferred(parameters = 0)
class BookmarkedConnectionNotificationAlarmInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkedConnectionNotificationAlarmInfo>() {
    /**
     * Indices 0 to 2 of this list are the branch labels that fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plannedDataHash","stepStartOrDestTime","alarmTriggered",)

    private val plannedDataHashAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "plannedDataHash")

    private val stepStartOrDestTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "stepStartOrDestTime")

    private val alarmTriggeredAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "alarmTriggered")

    @Volatile
    private var cachedConstructor: Constructor<BookmarkedConnectionNotificationAlarmInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookmarkedConnectionNotificationAlarmInfo)"

    override fun fromJson(reader: JsonReader): BookmarkedConnectionNotificationAlarmInfo {
        // intValue starts as false and is never set to null without an exception being thrown,
        // which the default-constructor path relies on.
        var intValue: Boolean? = false
        // Bit 2 (value 4) stands for alarmTriggered, so reading that key turns -1 into -5.
        var maskLocal = -1
        var intLocal: Int? = null
        var stringValue: LocalDateTime? = null
        reader.beginObject()
        while (true) {
            val value = reader.hasNext()
            if (value) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // An unrecognized key is skipped together with its value.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        intLocal = plannedDataHashAdapter.fromJson(reader)
                        if (intLocal == null) {
                            throw Util.unexpectedNull("plannedDataHash", "plannedDataHash", reader)
                        }
                    }

                    1 -> {
                        stringValue = stepStartOrDestTimeAdapter.fromJson(reader)
                        if (stringValue == null) {
                            throw Util.unexpectedNull("stepStartOrDestTime", "stepStartOrDestTime", reader)
                        }
                    }

                    2 -> {
                        intValue = alarmTriggeredAdapter.fromJson(reader)
                        if (intValue == null) {
                            throw Util.unexpectedNull("alarmTriggered", "alarmTriggered", reader)
                        }
                        maskLocal = maskLocal and 4.inv()
                    }
                }
            } else {
                break
            }
        }
        reader.endObject()
        // -5 means alarmTriggered was read, so the plain three-argument constructor receives every
        // value.
        if (maskLocal == -5) {
            if (intLocal == null) {
                throw Util.missingProperty("plannedDataHash", "plannedDataHash", reader)
            } else {
                if (stringValue == null) {
                    throw Util.missingProperty("stepStartOrDestTime", "stepStartOrDestTime", reader)
                } else {
                    val input = intValue!!
                    return BookmarkedConnectionNotificationAlarmInfo(intLocal, stringValue, input)
                }
            }
        }
        // alarmTriggered was absent, so the object is built through the synthetic constructor,
        // whose parameters are the three properties, the Int mask and the marker.
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            val c = BookmarkedConnectionNotificationAlarmInfo::class.java
            val arrayOfClasses = arrayOf<Class<*>>(
                Int::class.javaPrimitiveType!!,
                LocalDateTime::class.java,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER!!
            )
            localConstructor = c.getDeclaredConstructor(*arrayOfClasses)
            cachedConstructor = localConstructor
        }
        // Slots 0 to 2 take the property values, slot 3 takes the mask and slot 4 takes the null
        // marker.
        val arrayOfNulls = arrayOfNulls<Any>(5)
        // The nested lets return from inside only when both required values were read; otherwise
        // control falls through to the throw that names the missing one.
        intLocal?.let {
            arrayOfNulls[0] = it
            stringValue?.let {
                arrayOfNulls[1] = it
                // Because intValue is non-null, apply runs and writes the mask (-1 here) into slot
                // 3, while slot 2 gets a placeholder false that the constructor replaces with the
                // default.
                arrayOfNulls[2] = intValue?.apply { arrayOfNulls[3] = maskLocal }
                arrayOfNulls[4] = null
                return localConstructor.newInstance(*arrayOfNulls)
            }
            throw Util.missingProperty("stepStartOrDestTime", "stepStartOrDestTime", reader)
        }
        throw Util.missingProperty("plannedDataHash", "plannedDataHash", reader)
    }

    /**
     * A null value throws; otherwise the keys are written in the same order as options.
     */
    override fun toJson(
        writer: JsonWriter,
        value: BookmarkedConnectionNotificationAlarmInfo?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plannedDataHash")
        plannedDataHashAdapter.toJson(writer, value.plannedDataHash)
        writer.name("stepStartOrDestTime")
        stepStartOrDestTimeAdapter.toJson(writer, value.stepStartOrDestTime)
        writer.name("alarmTriggered")
        alarmTriggeredAdapter.toJson(writer, value.alarmTriggered)
        writer.endObject()
    }
}
