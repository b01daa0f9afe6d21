/*
 * Converts DialogBookmarkedConnectionReminderArgument to and from a JSON object that has the keys
 * launchType and scheduleInfo. Each value is handed to an adapter that Moshi supplies for that
 * type.
 */
package de.zenbetro.info.navigation.argument

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import app.alarm3.LaunchType

internal class DialogBookmarkedConnectionReminderArgumentJsonAdapter(moshi: Moshi) : JsonAdapter<DialogBookmarkedConnectionReminderArgument>() {

    /**
     * The option indices must match the when branches in fromJson: index 0 is launchType and index
     * 1 is scheduleInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("launchType", "scheduleInfo")

    private val launchTypeAdapter: JsonAdapter<LaunchType> = moshi.adapter(LaunchType::class.java, emptySet(), "launchType")

    private val scheduleInfoAdapter: JsonAdapter<ScheduleInfo> = moshi.adapter(ScheduleInfo::class.java, emptySet(), "scheduleInfo")

    /**
     * Both fields start as null and are filled as keys arrive, in any order. If a key appears
     * twice, the later value wins. Example: {"launchType":…,"extra":1} skips extra, then throws
     * missingProperty for scheduleInfo after endObject.
     */
    override fun fromJson(reader: JsonReader): DialogBookmarkedConnectionReminderArgument? {
        reader.beginObject()
        var launchType: LaunchType? = null
        var scheduleInfo: ScheduleInfo? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                -1 -> {

                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull straight away. This is separate from
                // an absent key, which is only detected after the loop ends.
                0 -> launchType = launchTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("launchType", "launchType", reader)
                1 -> scheduleInfo = scheduleInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleInfo", "scheduleInfo", reader)
            }
        }
        reader.endObject()
        return DialogBookmarkedConnectionReminderArgument(
            launchType = launchType ?: throw Util.missingProperty("launchType", "launchType", reader),
            scheduleInfo = scheduleInfo ?: throw Util.missingProperty("scheduleInfo", "scheduleInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DialogBookmarkedConnectionReminderArgument?) {
        // A null value throws instead of writing a JSON null. Wrapping the adapter with nullSafe()
        // lets it write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // launchType is always written first and scheduleInfo second, whatever order the keys had
        // when read.
        writer.beginObject()
        writer.name("launchType")
        launchTypeAdapter.toJson(writer, value_.launchType)
        writer.name("scheduleInfo")
        scheduleInfoAdapter.toJson(writer, value_.scheduleInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 64) { append("GeneratedJsonAdapter(").append("DialogBookmarkedConnectionReminderArgument").append(')') }
}
