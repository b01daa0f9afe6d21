/*
 * One function object whose behaviour is chosen by kind. Kinds 0 to 4 turn the value into display
 * text: a transport type name, a disturbance time frame, a weekday range or a route option label.
 * Every other kind, including 5, passes the value to registerModule and returns Unit. The value
 * must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.fetch

import android.app.Application
import android.content.Context
import app.compose.util.DateTimeFormatting
import org.koin.core.definition.indexKey
import app.parcel.TransportType
import app.routeoptions.RouteOption
import app.storage.CrashReporter
import de.eos.uptrade.android.fahrinfo.hamburg.R
import di.ContextDefinition
import disturbance.LantaTroTimeFrame
import support.ModuleSupport
import time.DateTimes
import java.time.DayOfWeek
import java.time.format.FormatStyle
import kotlinx.datetime.toJavaLocalTime
import kotlin.reflect.KClass

/**
 * Text formatting and module registration functions, selected by [kind].
 */
internal class DisplayLambda(
    val context: Context,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // A type whose nameRes is -1 returns empty text rather than calling getString.
            val type = value as TransportType
            // -1 means there is no text for this type
            DateTimes.nameRes(type).takeIf { it != -1 }
                ?.let { context.getString(it) }
                .orEmpty()
        }
        1 -> formatTimeFrame(value as LantaTroTimeFrame)
        // Kinds 1 and 2 share formatTimeFrame, which branches on kind itself.
        2 -> formatTimeFrame(value as LantaTroTimeFrame)
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val days = value as List<DayOfWeek>
            // One day shows its name. Two or more show only the first and last in list order,
            // joined by the dash separator, so Monday, Tuesday, Friday shows Monday and Friday. An
            // empty list gives empty text.
            when {
                days.size == 1 -> CrashReporter.dayName(days.first(), context)
                days.size >= 2 -> context.getString(
                    R.string.common_separator_dash,
                    CrashReporter.dayName(days.first(), context),
                    CrashReporter.dayName(days.last(), context),
                )
                else -> ""
            }
        }
        4 -> {
            // Only labelRes is read from the route option.
            val penalty = value as RouteOption
            context.getString(penalty.labelRes)
        }
        5 -> registerModule(value as vk.a_2)
        else -> registerModule(value as vk.a_2)
    }

    /**
     * Any kind other than 1 converts both ends with toJavaLocalTime and formats them as short
     * localized times, so start and endInclusive must be kotlinx LocalTime values.
     */
    fun formatTimeFrame(timeFrame: LantaTroTimeFrame): String {
        // Kind 1 shows the raw values, the other kinds a short localized format
        if (kind == 1) {
            return context.getString(
                R.string.disturbance_alarm_time_frame,
                timeFrame.start.toString(),
                timeFrame.endInclusive.toString(),
            )
        }

        return context.getString(
            R.string.disturbance_alarm_time_frame,
            DateTimeFormatting.formatLocalizedDateTimeWithDefaults(
                timeFrame.start.toJavaLocalTime(),
                context,
                null,
                FormatStyle.SHORT,
            ),
            DateTimeFormatting.formatLocalizedDateTimeWithDefaults(
                timeFrame.endInclusive.toJavaLocalTime(),
                context,
                null,
                FormatStyle.SHORT,
            ),
        )
    }

    /**
     * Creates a definition in the root scope backed by a ContextDefinition and wraps it through
     * registerModuleWrapper. The wrapped factory, not the raw definition, is what gets added and
     * indexed.
     */
    fun registerModule(builder: vk.a_2) {
        val rootScope = yk.a_2.c
        when (kind) {
            5 -> {
                // Application single that is also bound to Context
                val definition = rk.a_2(
                    rootScope,
                    Application::class,
                    null,
                    ContextDefinition(context, 2),
                )
                val factory = ModuleSupport.registerModuleWrapper(definition, builder)
                // builder.c receives the factory only when builder.a is true, but the index
                // entries below are written either way.
                if (builder.a) {
                    builder.c.add(factory)
                }
                val types = arrayOf<KClass<*>>(Context::class, Application::class)
                // Context and Application are appended to definition.f before indexing, so the
                // definition lists both types.
                definition.f = definition.f + types
                for (type in types) {
                    // Each type gets its own builder.d entry, keyed by indexKey of the type,
                    // definition.c and definition.a. Both entries point at the same factory, so a
                    // lookup by Context or by Application finds it.
                    builder.d[indexKey(type, definition.c, definition.a)] = factory
                }
            }
            else -> {
                // This branch registers a Context definition and writes no builder.d entries.
                val factory = ModuleSupport.registerModuleWrapper(
                    rk.a_2(
                        rootScope,
                        Context::class,
                        null,
                        ContextDefinition(context, 3),
                    ),
                    builder,
                )
                if (builder.a) {
                    builder.c.add(factory)
                }
            }
        }
    }

}
