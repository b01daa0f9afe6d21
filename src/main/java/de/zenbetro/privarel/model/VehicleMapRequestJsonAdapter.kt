/*
 * Converts VehicleMapRequest to and from a JSON object with ten named members. Each delegate
 * adapter is resolved once from the supplied Moshi, in the constructor. fromJson collects each
 * member into a local and records in a bitmask which defaultable members were present. It then
 * calls the primary constructor directly, or, when some were absent, a reflectively found
 * constructor that takes the mask and fills in defaults. toJson writes the members back in the
 * same fixed order, and the cached constructor is the only state kept between calls.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.transit.BusProductType
import app.transit.CoordinateSystemName
import app.transit.LineFilterMode
import com.squareup.moshi.Types

class VehicleMapRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleMapRequest>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson and
     * the mask bits depend on that order, so reordering these names means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "boundingBox",
            "language",
            "version",
            "filterType",
            "periodBegin",
            "periodEnd",
            "withoutCoords",
            "coordinateType",
            "vehicleTypes",
            "realtime",
        )

    /**
     * Declared non-null, so a JSON null for boundingBox is rejected in fromJson instead of being
     * stored.
     */
    private val boundingBoxAdapter: JsonAdapter<BoundingBox> =
        moshi.adapter<BoundingBox>(BoundingBox::class.java, emptySet(), "boundingBox")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "language")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "version")

    private val filterTypeAdapter: JsonAdapter<LineFilterMode?> =
        moshi.adapter<LineFilterMode?>(LineFilterMode::class.java, emptySet(), "filterType")

    /**
     * Shared by periodBegin and periodEnd; the name given at lookup is only that of the first
     * field.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "periodBegin")

    /**
     * Shared by withoutCoords and realtime.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "withoutCoords")

    private val coordinateTypeAdapter: JsonAdapter<CoordinateSystemName?> =
        moshi.adapter<CoordinateSystemName?>(CoordinateSystemName::class.java, emptySet(), "coordinateType")

    private val vehicleTypesAdapter: JsonAdapter<List<BusProductType>?> =
        moshi.adapter<List<BusProductType>?>(
            Types.newParameterizedType(List::class.java, BusProductType::class.java),
            emptySet(),
            "vehicleTypes",
        )

    /**
     * Filled by the first fromJson call that lacks an optional member. Concurrent first calls may
     * each look the constructor up and overwrite one another, but each call works from the local
     * copy it read.
     */
    @Volatile
    private var cachedConstructor: Constructor<VehicleMapRequest>? = null

    override fun fromJson(reader: JsonReader): VehicleMapRequest? {
        reader.beginObject()
        var boundingBox: BoundingBox? = null
        var language: String? = null
        var version: Int? = null
        var filterType: LineFilterMode? = null
        var periodBegin: Long? = null
        var periodEnd: Long? = null
        var withoutCoords: Boolean? = null
        var coordinateType: CoordinateSystemName? = null
        var vehicleTypes: List<BusProductType>? = null
        var realtime: Boolean? = null
        // Starts with every bit set, and bit n is cleared when the member at options index n is
        // read, for indices 1 to 9. Bit 0 is never touched because boundingBox is checked
        // separately. A member present with an explicit JSON null still clears its bit, so it ends
        // up null rather than taking its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown member names are skipped together with their values; a repeated
                    // known name simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    boundingBox =
                        boundingBoxAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "boundingBox",
                            "boundingBox",
                            reader,
                        )
                }

                1 -> {
                    language = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    version = integerAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    filterType = filterTypeAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    periodBegin = longAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    periodEnd = longAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    withoutCoords = booleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    coordinateType = coordinateTypeAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    vehicleTypes = vehicleTypesAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    realtime = booleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFC01 has all bits set except 1 to 9, meaning every defaultable member was present.
        // Example: input with only boundingBox and language leaves the mask at 0xFFFFFFFD, which
        // fails this test, so the reflective path runs with bits 2 to 9 still set.
        if (mask == 0xFFFFFC01.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            boundingBox ?: throw Util.missingProperty("boundingBox", "boundingBox", reader)
            return VehicleMapRequest(
                boundingBox,
                language,
                version,
                filterType,
                periodBegin,
                periodEnd,
                withoutCoords,
                coordinateType,
                vehicleTypes,
                realtime,
            )
        }
        // The volatile field is read once so that the null check and the later use see the same
        // value.
        val localConstructor = this.cachedConstructor
        val constructor: Constructor<VehicleMapRequest>
        if (localConstructor == null) {
            // Constructor not cached yet, get it reflectively
            constructor =
                VehicleMapRequest::class.java.getDeclaredConstructor(
                    BoundingBox::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    LineFilterMode::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    CoordinateSystemName::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    cachedConstructor = it
                }
        } else {
            // Constructor was already cached, use it!
            constructor = localConstructor
        }
        // The array holds the ten member values, then the mask as an Int, then a null for the
        // DefaultConstructorMarker slot, matching the parameter list looked up above.
        val args = arrayOfNulls<Any?>(12)
        args[0] =
            boundingBox ?: throw Util.missingProperty("boundingBox", "boundingBox", reader)
        args[1] = language
        args[2] = version
        args[3] = filterType
        args[4] = periodBegin
        args[5] = periodEnd
        args[6] = withoutCoords
        args[7] = coordinateType
        args[8] = vehicleTypes
        args[9] = realtime
        args[10] = mask
        args[11] = null
        return constructor.newInstance(*args)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VehicleMapRequest?,
    ) {
        // This adapter writes only non-null requests; a null is rejected instead of being written
        // as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All ten names are written on every call, in options order; whether members holding null
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("boundingBox")
        boundingBoxAdapter.toJson(writer, value_.boundingBox)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("version")
        integerAdapter.toJson(writer, value_.version)
        writer.name("filterType")
        filterTypeAdapter.toJson(writer, value_.filterType)
        writer.name("periodBegin")
        longAdapter.toJson(writer, value_.periodBegin)
        writer.name("periodEnd")
        longAdapter.toJson(writer, value_.periodEnd)
        writer.name("withoutCoords")
        booleanAdapter.toJson(writer, value_.withoutCoords)
        writer.name("coordinateType")
        coordinateTypeAdapter.toJson(writer, value_.coordinateType)
        writer.name("vehicleTypes")
        vehicleTypesAdapter.toJson(writer, value_.vehicleTypes)
        writer.name("realtime")
        booleanAdapter.toJson(writer, value_.realtime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehicleMapRequest)"
}
