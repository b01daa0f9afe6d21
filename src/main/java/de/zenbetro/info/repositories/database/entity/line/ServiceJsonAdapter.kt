/*
 * Converts Service objects to and from nine-key JSON objects, sending each value through a Moshi
 * adapter looked up once in the constructor. fromJson walks the object key by key and stores each
 * value in a local. It clears a bit in mask0 for each defaulted parameter it sees. After the loop
 * the mask decides between the primary constructor and Kotlin's synthetic defaults constructor,
 * which is found by reflection and cached in constructorCache. toJson writes all nine keys in a
 * fixed order.
 */
package de.zenbetro.info.repositories.database.entity.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import app.parcel.TransportType

class ServiceJsonAdapter(moshi: Moshi) : JsonAdapter<Service>() {
    /**
     * The position of each name here is the index selectName returns, so "lineId" at index 3 lands
     * in branch 3 of fromJson; reordering this list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "name",
        "transportationType",
        "lineId",
        "lineKey",
        "origin",
        "direction",
        "directionId",
        "color"
    )

    /**
     * Used for both uid and color.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "uid"
    )

    /**
     * Used for name, lineId and lineKey.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val transportationTypeAdapter: JsonAdapter<TransportType> = moshi.adapter(
        TransportType::class.java,
        emptySet(),
        "transportationType"
    )

    /**
     * Same String lookup as stringAdapter but typed nullable; fromJson stores its result without a
     * null check, so for origin and also direction a JSON null is kept as null.
     */
    private val originAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "origin"
    )

    /**
     * javaObjectType asks for the boxed Integer, unlike the primitive lookup in intAdapter, so
     * directionId can hold null.
     */
    private val directionIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "directionId"
    )

    @Volatile
    private var constructorCache: Constructor<Service>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Service)"

    override fun fromJson(reader: JsonReader): Service {
        // uid and color start at 0 only to fill their constructor slots; while their mask bit
        // stays set, the defaults constructor ignores this value and uses the declared default.
        var uid: Int? = 0
        var name: String? = null
        var transportationType: TransportType? = null
        var lineId: String? = null
        var lineKey: String? = null
        var origin: String? = null
        var direction: String? = null
        var directionId: Int? = null
        var color: Int? = 0
        // All bits set means every defaulted parameter is still missing; bit n matches constructor
        // parameter n, so uid clears bit 0, lineId bit 3, lineKey bit 4 and color bit 8.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped
                    // explicitly before its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uid",
                        "uid",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // name has no mask bit: an explicit null fails here with unexpectedNull, while
                    // a missing key is caught after the loop by missingProperty.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                2 -> {
                    transportationType = transportationTypeAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "transportationType",
                        "transportationType",
                        reader
                    )
                }

                3 -> {
                    lineId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lineId",
                        "lineId",
                        reader
                    )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    lineKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lineKey",
                        "lineKey",
                        reader
                    )
                    mask0 = mask0 and 16.inv()
                }

                // No mask bit is cleared for these three keys, and a JSON null is stored as null.
                5 -> origin = originAdapter.fromJson(reader)
                6 -> direction = originAdapter.fromJson(reader)
                7 -> directionId = directionIdAdapter.fromJson(reader)
                8 -> {
                    color = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "color",
                        "color",
                        reader
                    )
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        return when {
            // -282 is -1 with bits 0, 3, 4 and 8 cleared (1 + 8 + 16 + 256 = 281), so uid, lineId,
            // lineKey and color were all read and the !! on them cannot fail.
            mask0 == -282 -> {
                // All parameters with defaults are set, call the primary constructor directly
                Service(
                    uid = uid!!,
                    name = name ?: throw Util.missingProperty(
                        "name",
                        "name",
                        reader
                    ),
                    transportationType = transportationType ?: throw Util.missingProperty(
                        "transportationType",
                        "transportationType",
                        reader
                    ),
                    lineId = lineId!!,
                    lineKey = lineKey!!,
                    origin = origin,
                    direction = direction,
                    directionId = directionId,
                    color = color!!
                )
            }

            else -> {
                // Reflectively invoke the synthetic defaults constructor
                val constructor: Constructor<Service> =
                    this.constructorCache ?: Service::class.java.getDeclaredConstructor(
                        Integer.TYPE,
                        String::class.java,
                        TransportType::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).apply {
                        // apply runs only after getDeclaredConstructor returns, so a failed lookup
                        // throws and leaves the cache empty.
                        this@ServiceJsonAdapter.constructorCache = this
                    }

                // Arguments follow the declared parameter types: the nine values, then mask0 so
                // the constructor knows which defaults to apply, then null for the marker; name
                // and transportationType are checked first because they have no mask bit.
                constructor.newInstance(
                    uid,
                    name ?: throw Util.missingProperty(
                        "name",
                        "name",
                        reader
                    ),
                    transportationType ?: throw Util.missingProperty(
                        "transportationType",
                        "transportationType",
                        reader
                    ),
                    lineId,
                    lineKey,
                    origin,
                    direction,
                    directionId,
                    color,
                    mask0,
                    /* DefaultConstructorMarker */ null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Service?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("uid")
        intAdapter.toJson(writer, value_.uid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("transportationType")
        transportationTypeAdapter.toJson(writer, value_.transportationType)
        writer.name("lineId")
        stringAdapter.toJson(writer, value_.lineId)
        writer.name("lineKey")
        stringAdapter.toJson(writer, value_.lineKey)
        writer.name("origin")
        originAdapter.toJson(writer, value_.origin)
        writer.name("direction")
        originAdapter.toJson(writer, value_.direction)
        writer.name("directionId")
        directionIdAdapter.toJson(writer, value_.directionId)
        writer.name("color")
        intAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

}
