/*
 * Converts Schedule objects to and from JSON objects with Moshi. A Schedule covers start and
 * destination, route and duration values, planned and real times, tickets, tariff information,
 * nested schedule elements and two continuation searches. Property adapters are resolved once, and
 * several are shared between properties of the same type. fromJson collects values by key and
 * records in a bit mask which of the twelve optional properties appeared. With all of them present
 * it calls the primary constructor; otherwise a cached reflective constructor receives the mask
 * and fills in defaults. toJson writes all fourteen properties in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
class ScheduleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Schedule>() {
    // Cached synthetic constructor that applies defaults according to a bit mask.
    @Volatile
    var constructorRef: Constructor<Schedule>? = null

    /**
     * The position of each name is its branch index in fromJson. start and dest are 0 and 1, and
     * every later index equals the mask bit that its branch clears.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "start",
            "dest",
            "routeId",
            "time",
            "footpathTime",
            "plannedDepartureTime",
            "realDepartureTime",
            "plannedArrivalTime",
            "realArrivalTime",
            "tickets",
            "tariffInfos",
            "scheduleElements",
            "contSearchBefore",
            "contSearchAfter",
        )
    /**
     * Serves both start and dest, which share the SDName type.
     */
    val startAdapter: JsonAdapter<SDName> = moshi.adapter(SDName::class.java, emptySet(), "start")
    /**
     * A boxed Int adapter reused for routeId, time and footpathTime, so a JSON null gives null
     * rather than zero.
     */
    val routeIdAdapter: JsonAdapter<@JvmSuppressWildcards Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "routeId")
    /**
     * Used for all four departure and arrival times. The Moshi instance must be able to supply an
     * OffsetDateTime adapter, or this initializer throws and the adapter cannot be built.
     */
    val timeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "plannedDepartureTime")
    val ticketsAdapter: JsonAdapter<@JvmSuppressWildcards List<Ticket>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Ticket::class.java),
            emptySet(),
            "tickets",
        )
    val tariffInfosAdapter: JsonAdapter<@JvmSuppressWildcards List<TariffInfo>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TariffInfo::class.java),
            emptySet(),
            "tariffInfos",
        )
    /**
     * The list type is parameterized at runtime because a plain List class literal would lose the
     * element type.
     */
    val scheduleElementsAdapter: JsonAdapter<@JvmSuppressWildcards List<ScheduleElement>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ScheduleElement::class.java),
            emptySet(),
            "scheduleElements",
        )
    /**
     * Shared by contSearchBefore and contSearchAfter.
     */
    val contSearchAdapter: JsonAdapter<ContSearchByServiceId> =
        moshi.adapter(ContSearchByServiceId::class.java, emptySet(), "contSearchBefore")

    override fun toString(): String = "GeneratedJsonAdapter(Schedule)"

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. An optional key present
     * with JSON null clears its bit, so null replaces the default.
     */
    override fun fromJson(reader: JsonReader): Schedule {
        reader.beginObject()
        var start: SDName? = null
        var dest: SDName? = null
        var routeId: Int? = null
        var time: Int? = null
        var footpathTime: Int? = null
        var plannedDepartureTime: OffsetDateTime? = null
        var realDepartureTime: OffsetDateTime? = null
        var plannedArrivalTime: OffsetDateTime? = null
        var realArrivalTime: OffsetDateTime? = null
        var tickets: List<@JvmSuppressWildcards Ticket>? = null
        var tariffInfos: List<@JvmSuppressWildcards TariffInfo>? = null
        var scheduleElements: List<@JvmSuppressWildcards ScheduleElement>? = null
        var contSearchBefore: ContSearchByServiceId? = null
        var contSearchAfter: ContSearchByServiceId? = null
        // Bits still set mark optional properties absent from the JSON, which take their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // start and dest are required and set no mask bit. A JSON null for either throws a
                // JsonDataException at once.
                0 -> {
                    start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                }

                1 -> {
                    dest = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dest", "dest", reader)
                }

                2 -> {
                    routeId = routeIdAdapter.fromJson(reader)
                    // Clears bit 2, matching routeId's position as the third constructor
                    // parameter. Later branches clear bits 3 to 13 in the same way.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // time and footpathTime reuse the Int adapter of routeId.
                    time = routeIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    footpathTime = routeIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    plannedDepartureTime = timeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    realDepartureTime = timeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    plannedArrivalTime = timeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    realArrivalTime = timeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    tickets = ticketsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    tariffInfos = tariffInfosAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    scheduleElements = scheduleElementsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    contSearchBefore = contSearchAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    contSearchAfter = contSearchAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }
        // Consumes the closing brace so that the reader is left just after this object.
        reader.endObject()
        // All optional properties were present, so the primary constructor can be called directly.
        return if (mask0 == 0xffffc003.toInt()) {
            // 0xffffc003 is -1 with bits 2 through 13 cleared. If the JSON holds only start, dest,
            // routeId and time, mask0 becomes 0xfffffff3. That differs, so the else branch passes
            // this mask and the ten absent properties take their defaults.
            @Suppress("UNCHECKED_CAST")
            Schedule(
                start = start ?: throw Util.missingProperty("start", "start", reader),
                dest = dest ?: throw Util.missingProperty("dest", "dest", reader),
                routeId = routeId,
                time = time,
                footpathTime = footpathTime,
                plannedDepartureTime = plannedDepartureTime,
                realDepartureTime = realDepartureTime,
                plannedArrivalTime = plannedArrivalTime,
                realArrivalTime = realArrivalTime,
                tickets = tickets as List<Ticket>?,
                tariffInfos = tariffInfos as List<TariffInfo>?,
                scheduleElements = scheduleElements as List<ScheduleElement>?,
                contSearchBefore = contSearchBefore,
                contSearchAfter = contSearchAfter,
            )
        } else {
            // The parameter types mirror Schedule's default-argument constructor: the fourteen
            // property types, the int mask, then the marker. They must follow any change to
            // Schedule's parameter list, or the lookup throws NoSuchMethodException. The result is
            // stored in constructorRef, so the reflection normally runs once per adapter instance.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Schedule> =
                this.constructorRef
                    ?: Schedule::class.java
                        .getDeclaredConstructor(
                            SDName::class.java,
                            SDName::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            OffsetDateTime::class.java,
                            OffsetDateTime::class.java,
                            OffsetDateTime::class.java,
                            OffsetDateTime::class.java,
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            ContSearchByServiceId::class.java,
                            ContSearchByServiceId::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }

            // start is checked before dest, and both before the call. The closing null fills the
            // marker parameter.
            localConstructor.newInstance(
                start ?: throw Util.missingProperty("start", "start", reader),
                dest ?: throw Util.missingProperty("dest", "dest", reader),
                routeId,
                time,
                footpathTime,
                plannedDepartureTime,
                realDepartureTime,
                plannedArrivalTime,
                realArrivalTime,
                tickets,
                tariffInfos,
                scheduleElements,
                contSearchBefore,
                contSearchAfter,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Schedule?,
    ) {
        // Writing null is refused; a nullSafe() wrapper writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Properties are written in declaration order. Null values are either emitted or omitted,
        // depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value.start)
        writer.name("dest")
        startAdapter.toJson(writer, value.dest)
        writer.name("routeId")
        routeIdAdapter.toJson(writer, value.routeId)
        writer.name("time")
        routeIdAdapter.toJson(writer, value.time)
        writer.name("footpathTime")
        routeIdAdapter.toJson(writer, value.footpathTime)
        writer.name("plannedDepartureTime")
        timeAdapter.toJson(writer, value.plannedDepartureTime)
        writer.name("realDepartureTime")
        timeAdapter.toJson(writer, value.realDepartureTime)
        writer.name("plannedArrivalTime")
        timeAdapter.toJson(writer, value.plannedArrivalTime)
        writer.name("realArrivalTime")
        timeAdapter.toJson(writer, value.realArrivalTime)
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value.tickets)
        writer.name("tariffInfos")
        tariffInfosAdapter.toJson(writer, value.tariffInfos)
        writer.name("scheduleElements")
        scheduleElementsAdapter.toJson(writer, value.scheduleElements)
        writer.name("contSearchBefore")
        contSearchAdapter.toJson(writer, value.contSearchBefore)
        writer.name("contSearchAfter")
        contSearchAdapter.toJson(writer, value.contSearchAfter)
        writer.endObject()
    }
}
