/*
 * Converts TariffOptimizerTicketVariant to and from JSON objects with Moshi. fromJson matches
 * names against the options table, reads each value through a delegate adapter, and clears one
 * mask bit per optional key it sees. It then calls the primary constructor if all optionals
 * appeared, or else a cached reflective defaults constructor, so absent keys get their declared
 * defaults, such as "EUR" for currency. toJson writes all seven properties in declaration order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.transit.ConnectionPreference
import app.transit.SharingChannel

class TariffOptimizerTicketVariantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TariffOptimizerTicketVariant>() {
    /**
     * The position of each name is the value selectName returns. For the optionals at positions 2
     * to 6 it is also the constructor parameter index and the bit cleared in the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ticketClass",
            "discount",
            "ticketId",
            "kaNummer",
            "price",
            "currency",
            "shopLink",
        )

    private val ticketClassAdapter: JsonAdapter<ConnectionPreference> =
        moshi.adapter(
            ConnectionPreference::class.java,
            emptySet(),
            "ticketClass",
        )

    private val discountAdapter: JsonAdapter<SharingChannel> =
        moshi.adapter(
            SharingChannel::class.java,
            emptySet(),
            "discount",
        )

    /**
     * Used for both ticketId and kaNummer. The boxed Integer type lets JSON null map to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "ticketId",
        )

    private val priceAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "price",
        )

    /**
     * Used for both currency and shopLink.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currency",
        )

    @Volatile
    private var constructorRef: Constructor<TariffOptimizerTicketVariant>? = null

    override fun fromJson(reader: JsonReader): TariffOptimizerTicketVariant {
        reader.beginObject()

        var ticketClass: ConnectionPreference? = null
        var discount: SharingChannel? = null
        var ticketId: Int? = null
        var kaNummer: Int? = null
        var price: Double? = null
        var currency: String? = null
        var shopLink: String? = null
        // A cleared bit marks an optional parameter that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Skips unknown keys and their whole values so that extra fields do not break
                    // parsing.
                    reader.skipValue()
                }

                0 -> {
                    // JSON null for this required enum-typed field fails immediately; a missing
                    // key is caught only after the loop.
                    ticketClass = ticketClassAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ticketClass", "ticketClass", reader)
                }

                1 -> {
                    discount = discountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discount", "discount", reader)
                }

                2 -> {
                    ticketId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    kaNummer = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    price = priceAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    // An explicit JSON null clears bit 5 like any other value, so the result holds
                    // null rather than the "EUR" default.
                    currency = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    shopLink = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // Bits 2 through 6 add up to 4+8+16+32+64 = 124, and -1 - 124 = -125, so this holds only
        // when all five optional keys were present. Example: without currency, bit 5 stays set,
        // giving -125 + 32 = -93, and the defaults constructor then supplies "EUR".
        return if (mask == -125) {
            TariffOptimizerTicketVariant(
                ticketClass = ticketClass
                    ?: throw Util.missingProperty("ticketClass", "ticketClass", reader),
                discount = discount
                    ?: throw Util.missingProperty("discount", "discount", reader),
                ticketId = ticketId,
                kaNummer = kaNummer,
                price = price,
                currency = currency,
                shopLink = shopLink,
            )
        } else {
            // The parameter list is the seven properties, an int mask and a
            // DefaultConstructorMarker. The order must match the data class exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            val constructor =
                constructorRef
                    ?: TariffOptimizerTicketVariant::class.java
                        .getDeclaredConstructor(
                            ConnectionPreference::class.java,
                            SharingChannel::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            Double::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                        .also { constructorRef = it }

            // The null placeholders for absent optionals are replaced by their defaults, because
            // their mask bits are still set. The final null is the marker argument.
            constructor.newInstance(
                ticketClass ?: throw Util.missingProperty("ticketClass", "ticketClass", reader),
                discount ?: throw Util.missingProperty("discount", "discount", reader),
                ticketId,
                kaNummer,
                price,
                currency,
                shopLink,
                mask,
                null,
            )
        }
    }

    /**
     * A null optional is passed to its adapter, and the writer's serializeNulls setting decides
     * whether that pair is emitted.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: TariffOptimizerTicketVariant?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("ticketClass")
        ticketClassAdapter.toJson(writer, value_.ticketClass)

        writer.name("discount")
        discountAdapter.toJson(writer, value_.discount)

        writer.name("ticketId")
        nullableIntAdapter.toJson(writer, value_.ticketId)

        writer.name("kaNummer")
        nullableIntAdapter.toJson(writer, value_.kaNummer)

        writer.name("price")
        priceAdapter.toJson(writer, value_.price)

        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)

        writer.name("shopLink")
        stringAdapter.toJson(writer, value_.shopLink)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 50 is 21 characters of "GeneratedJsonAdapter(", plus 28 of
        // "TariffOptimizerTicketVariant", plus one for ")".
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("TariffOptimizerTicketVariant")
            append(')')
        }
    }
}
