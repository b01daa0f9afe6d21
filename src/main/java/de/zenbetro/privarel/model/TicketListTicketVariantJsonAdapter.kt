/*
 * Converts TicketListTicketVariant objects to and from JSON with Moshi. fromJson reads keys into
 * locals, rejects a JSON null for the four required properties as soon as it is read, and records
 * which of the four optional properties appeared by clearing bits in a mask; after the object
 * ends, an absent required property raises missingProperty. With all optional keys present the
 * data class constructor is called directly; otherwise a cached defaults constructor receives the
 * mask so absent ones fall back to their declared defaults. toJson writes all eight properties in
 * a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.transit.RoutePreference
import app.transit.SharingMode
import java.lang.reflect.Constructor
import java.time.LocalDate

class TicketListTicketVariantJsonAdapter(moshi: Moshi) : JsonAdapter<TicketListTicketVariant>() {
    /**
     * Index order here matches the constructor's parameter order; for indices 4 to 7 the index is
     * also the mask bit that branch clears.
     */
    private val options = JsonReader.Options.of("ticketClass", "discount", "validityBegin",
            "validityEnd", "ticketId", "kaNummer", "price", "currency")

    private val ticketClassAdapter = moshi.adapter<RoutePreference>(RoutePreference::class.java,
            emptySet(), "ticketClass")


    private val discountAdapter = moshi.adapter<SharingMode>(SharingMode::class.java, emptySet(),
            "discount")


    /**
     * Shared by validityBegin and validityEnd; the Moshi instance passed in must be able to supply
     * a LocalDate adapter for this field to be created.
     */
    private val localDateAdapter = moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(),
            "validityBegin")


    /**
     * Shared by ticketId and kaNummer.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(),
            "ticketId")


    private val nullableDoubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(),
            "price")


    /**
     * Unlike the required properties, its result is never null-checked, so whatever it returns for
     * currency is kept.
     */
    private val currencyAdapter = moshi.adapter<String>(String::class.java, emptySet(), "currency")


    /**
     * Defaults constructor found on the first read that lacks an optional key and reused by later
     * reads.
     */
    @Volatile
    private var constructorRef: Constructor<TicketListTicketVariant>? = null

    override fun fromJson(reader: JsonReader): TicketListTicketVariant {
        reader.beginObject()
        var ticketClass: RoutePreference? = null
        var discount: SharingMode? = null
        var validityBegin: LocalDate? = null
        var validityEnd: LocalDate? = null
        var ticketId: Int? = null
        var kaNummer: Int? = null
        var price: Double? = null
        var currency: String? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // Names outside options yield -1, and those keys are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ticketClass = ticketClassAdapter.fromJson(reader)
                    if (ticketClass == null) {
                        throw unexpectedNull("ticketClass", "ticketClass",
                                reader)
                    }
                }
                1 -> {
                    discount = discountAdapter.fromJson(reader)
                    if (discount == null) {
                        throw unexpectedNull("discount", "discount", reader)
                    }
                }
                2 -> {
                    validityBegin = localDateAdapter.fromJson(reader)
                    if (validityBegin == null) {
                        throw unexpectedNull("validityBegin", "validityBegin",
                                reader)
                    }
                }
                3 -> {
                    validityEnd = localDateAdapter.fromJson(reader)
                    if (validityEnd == null) {
                        throw unexpectedNull("validityEnd", "validityEnd",
                                reader)
                    }
                }
                // ticketId is the fifth constructor parameter, hence bit 4; a key present with a
                // null value still clears the bit, so that null replaces the default.
                4 -> {
                    ticketId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    kaNummer = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // The "EUR" default applies only when this key is absent; a present key,
                    // whatever its value, clears bit 7 and the read value is used instead.
                    currency = currencyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff0f has only bits 4 to 7 cleared, so it matches when ticketId, kaNummer, price
        // and currency all appeared. If only currency is missing, bit 7 stays set, mask0 is
        // 0xffffff8f, and the else branch lets the defaults constructor supply "EUR".
        return if (mask0 == 0xffffff0f.toInt()) {
            TicketListTicketVariant(
                    ticketClass = ticketClass ?: throw missingProperty("ticketClass", "ticketClass",
                            reader),
                    discount = discount ?: throw missingProperty("discount", "discount", reader),
                    validityBegin = validityBegin ?: throw missingProperty("validityBegin",
                            "validityBegin", reader),
                    validityEnd = validityEnd ?: throw missingProperty("validityEnd", "validityEnd",
                            reader),
                    ticketId = ticketId,
                    kaNummer = kaNummer,
                    price = price,
                    currency = currency
            )
        } else {
            // Some optional properties are missing: use the synthetic constructor that fills in defaults
            val localConstructor: Constructor<TicketListTicketVariant> =
                    this.constructorRef ?: TicketListTicketVariant::class.java.getDeclaredConstructor(
                            RoutePreference::class.java,
                            SharingMode::class.java,
                            LocalDate::class.java,
                            LocalDate::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Double::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The type list above must give the eight property types in declaration order, then an
            // Int for the mask and the marker type, or getDeclaredConstructor throws
            // NoSuchMethodException; the trailing null argument fills that marker slot.
            localConstructor.newInstance(ticketClass ?: throw missingProperty("ticketClass",
                    "ticketClass", reader), discount ?: throw missingProperty("discount", "discount",
                    reader), validityBegin ?: throw missingProperty("validityBegin",
                    "validityBegin", reader), validityEnd ?: throw missingProperty("validityEnd",
                    "validityEnd", reader), ticketId, kaNummer, price, currency, mask0,
                    null)
        }
    }

    /**
     * Emits all eight properties in declaration order, passing nulls to the child adapters as they
     * are; a null object is rejected, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TicketListTicketVariant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketClass")
        ticketClassAdapter.toJson(writer, value.ticketClass)
        writer.name("discount")
        discountAdapter.toJson(writer, value.discount)
        writer.name("validityBegin")
        localDateAdapter.toJson(writer, value.validityBegin)
        writer.name("validityEnd")
        localDateAdapter.toJson(writer, value.validityEnd)
        writer.name("ticketId")
        nullableIntAdapter.toJson(writer, value.ticketId)
        writer.name("kaNummer")
        nullableIntAdapter.toJson(writer, value.kaNummer)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is the exact result length: 21 for "GeneratedJsonAdapter(", 23 for the class
        // name and 1 for ")".
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("TicketListTicketVariant")
            append(')')
        }
    }
}
