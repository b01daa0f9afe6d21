/*
 * Converts TariffInfo to and from a JSON object with Moshi, delegating each property to an adapter
 * looked up once in the constructor. fromJson gathers the four properties into nullable locals and
 * skips unknown names. It then enforces the required properties before building TariffInfo. toJson
 * writes the same four names back in declaration order.
 */
package de.zenbetro.info.repositories.repository.privarel.model.tariff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class TariffInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffInfo>() {
    /**
     * The when branches in fromJson rely on these indices: 0 singleTicket, 1 tickets, 2 regions, 3
     * privarelTariffInfoJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("singleTicket", "tickets",
        "regions", "privarelTariffInfoJson")

    /**
     * Typed nullable because singleTicket is the only optional property; an absent key and a JSON
     * null both give null.
     */
    private val singleTicketAdapter: JsonAdapter<TicketInfo?> = moshi.adapter(TicketInfo::class.java,
        emptySet(), "singleTicket")

    /**
     * Types.newParameterizedType builds List<TicketInfo> at runtime, because a class literal alone
     * would lose the element type the list adapter needs for each entry.
     */
    private val ticketsAdapter: JsonAdapter<List<TicketInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TicketInfo::class.java), emptySet(), "tickets")

    private val regionsAdapter: JsonAdapter<List<TariffRegion>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        TariffRegion::class.java), emptySet(), "regions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "privarelTariffInfoJson")

    /**
     * Capacity 32 is exactly the length of the returned text, 20 characters plus the 12 of
     * "(TariffInfo)".
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(TariffInfo)") }

    /**
     * tickets, regions and privarelTariffInfoJson are required and must be non-null; an empty list
     * is accepted.
     */
    override fun fromJson(reader: JsonReader): TariffInfo {
        var singleTicket: TicketInfo? = null
        var tickets: List<TicketInfo>? = null
        var regions: List<TariffRegion>? = null
        var privarelTariffInfoJson: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> singleTicket = singleTicketAdapter.fromJson(reader)
                1 -> {
                    // A JSON null fails at once with the current path, unlike an absent key, which
                    // fails only after the closing brace.
                    tickets = ticketsAdapter.fromJson(reader)
                    if (tickets == null) {
                        throw Util.unexpectedNull("tickets", "tickets", reader)
                    }
                }
                2 -> {
                    regions = regionsAdapter.fromJson(reader)
                    if (regions == null) {
                        throw Util.unexpectedNull("regions", "regions", reader)
                    }
                }
                3 -> {
                    privarelTariffInfoJson = stringAdapter.fromJson(reader)
                    if (privarelTariffInfoJson == null) {
                        throw Util.unexpectedNull("privarelTariffInfoJson",
                            "privarelTariffInfoJson", reader)
                    }
                }
                -1 -> {
                    // Unknown names and their full values are consumed so that later names are
                    // still read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first missing property in the order tickets, regions, privarelTariffInfoJson is
        // reported, so an object with only singleTicket fails on tickets.
        if (tickets == null) {
            throw Util.missingProperty("tickets", "tickets", reader)
        } else if (regions == null) {
            throw Util.missingProperty("regions", "regions", reader)
        } else if (privarelTariffInfoJson == null) {
            throw Util.missingProperty("privarelTariffInfoJson", "privarelTariffInfoJson", reader)
        } else {
            return TariffInfo(singleTicket, tickets, regions, privarelTariffInfoJson)
        }
    }

    /**
     * All four names are always written; whether a null singleTicket shows up depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TariffInfo?) {
        // A null TariffInfo throws NullPointerException instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        } else {
            writer.beginObject()
            writer.name("singleTicket")
            singleTicketAdapter.toJson(writer, value.singleTicket)
            writer.name("tickets")
            ticketsAdapter.toJson(writer, value.tickets)
            writer.name("regions")
            regionsAdapter.toJson(writer, value.regions)
            writer.name("privarelTariffInfoJson")
            stringAdapter.toJson(writer, value.privarelTariffInfoJson)
            writer.endObject()
        }
    }
}
