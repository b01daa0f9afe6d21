/*
 * Reads and writes a Place as a JSON object whose names match sixteen of its properties, leaving
 * attentionType out both ways. fromJson walks the object's names against the options table and
 * decodes each value through one of the per-type adapters taken from the Moshi instance. Each
 * property it sees clears one bit in mask0. When every bit is cleared it calls the Place
 * constructor directly. Otherwise it calls, by reflection, the constructor that takes a bitmask
 * and lets unset properties take their declared defaults. toJson writes the same sixteen names in
 * the same order.
 */
package de.zenbetro.info.repositories.database.entity.locality

import android.net.Uri
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import de.zenbetro.info.repositories.repository.location.Coordinate
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.parcel.NamedTransportType
import app.places.FavoriteType
import app.places.LocationChange
import app.places.PlaceType
import com.squareup.moshi.Types

class PlaceJsonAdapter(moshi: Moshi) : JsonAdapter<Place>() {
    /**
     * A name's position in this list is both the index selectName returns and the mask bit that
     * property clears: index i clears 1 shl i, so sortIndex at index 15 clears 32768.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uid",
            "name",
            "city",
            "combinedName",
            "favoriteName",
            "fullName",
            "privarelId",
            "globalId",
            "coordinate",
            "transportTypes",
            "transportationTypeUri",
            "placeType",
            "favoriteType",
            "distance",
            "time",
            "sortIndex"
        )

    /**
     * The adapters are keyed by value type rather than by property, so this primitive Int adapter
     * also reads and writes sortIndex.
     */
    private val uidAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "uid")

    /**
     * This one nullable String adapter serves name, city, combinedName, favoriteName, fullName and
     * globalId.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val privarelIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "privarelId")

    private val coordinateAdapter: JsonAdapter<Coordinate?> = moshi.adapter(Coordinate::class.java, emptySet(), "coordinate")

    private val transportTypesAdapter: JsonAdapter<List<NamedTransportType>?> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, NamedTransportType::class.java), emptySet(), "transportTypes")

    private val transportationTypeUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(), "transportationTypeUri")

    private val placeTypeAdapter: JsonAdapter<PlaceType?> = moshi.adapter(PlaceType::class.java, emptySet(), "placeType")

    private val favoriteTypeAdapter: JsonAdapter<FavoriteType> = moshi.adapter(FavoriteType::class.java, emptySet(), "favoriteType")

    /**
     * The boxed Integer type lets distance and time hold null, and this adapter reads and writes
     * both.
     */
    private val distanceAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "distance")

    /**
     * Holds the mask-taking constructor once it has been looked up, so later reads that miss a
     * property can skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<Place>? = null

    override fun fromJson(reader: JsonReader): Place {
        // All bits start set. Each property read clears its own bit, so a bit still set at the end
        // marks a property absent from the JSON that is left to its default.
        var mask0 = -1
        var uid = 0
        var name: String? = null
        var city: String? = null
        var combinedName: String? = null
        var favoriteName: String? = null
        var fullName: String? = null
        var privarelId: String? = null
        var globalId: String? = null
        var coordinate: Coordinate? = null
        var transportTypes: List<NamedTransportType>? = null
        var transportationTypeUri: Uri? = null
        var placeType: PlaceType? = null
        var favoriteType: FavoriteType? = null
        var distance: Int? = null
        var time: Int? = null
        // This local 0 reaches the Place only when sortIndex was read. Otherwise its bit stays
        // set, and the constructor's Int.MAX_VALUE default applies.
        var sortIndex = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names that are not in options are dropped together with their values, so
                    // extra fields are ignored. An incoming attentionType is one of them.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null uid is rejected rather than falling back to the default 0.
                    uid = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid",
                        "uid", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    city = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    combinedName = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    favoriteName = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    fullName = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // privarelId clears its mask bit like the others. Its absence is caught
                    // when the Place is built.
                    privarelId = privarelIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("privarelId", "privarelId",
                            reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    globalId = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    coordinate = coordinateAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    transportTypes = transportTypesAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    transportationTypeUri = transportationTypeUriAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    placeType = placeTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    // A favoriteType that is present must not be null. When it is absent, bit 4096
                    // stays set and the OtherFavorite default applies.
                    favoriteType = favoriteTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("favoriteType",
                            "favoriteType", reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    distance = distanceAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    time = distanceAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    sortIndex = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortIndex",
                        "sortIndex", reader)
                    mask0 = mask0 and 32768.inv()
                }
            }
        }
        reader.endObject()
        // Every bit 0..15 is cleared when every property was read
        return if (mask0 == -65536) {
            // This branch runs only after case 12 has stored a non-null favoriteType, which is why
            // the cast below cannot fail.
            Place(
                uid = uid,
                name = name,
                city = city,
                combinedName = combinedName,
                favoriteName = favoriteName,
                fullName = fullName,
                privarelId = privarelId ?: throw Util.missingProperty("privarelId",
                    "privarelId", reader),
                globalId = globalId,
                coordinate = coordinate,
                transportTypes = transportTypes,
                transportationTypeUri = transportationTypeUri,
                placeType = placeType,
                favoriteType = favoriteType as FavoriteType,
                distance = distance,
                time = time,
                sortIndex = sortIndex
            )
        } else {
            // Example: for JSON with only uid and privarelId, mask0 becomes -1 and not 1 and not
            // 64, which is -66. That differs from -65536, so this branch runs and the other
            // fourteen properties take Place's defaults.
            @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
            val localConstructor: Constructor<Place> = constructorRef
                ?: Place::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Coordinate::class.java,
                    List::class.java, Uri::class.java, PlaceType::class.java, FavoriteType::class.java,
                    Integer::class.java, Integer::class.java, Int::class.javaPrimitiveType, LocationChange::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Concurrent first reads may each perform the lookup. The volatile write then
                    // publishes whichever constructor lands last, and every candidate is the same
                    // constructor.
                    constructorRef = it
                }
            // Arguments follow Place's parameter order. The null after sortIndex fills
            // attentionType, and its bit 16 is never cleared, so it defaults to NoneState. Next
            // come mask0 and a null marker. privarelId is demanded here too, so JSON without it
            // throws even though Place declares a default of "".
            localConstructor.newInstance(uid, name, city, combinedName, favoriteName, fullName,
                privarelId ?: throw Util.missingProperty("privarelId", "privarelId", reader), globalId,
                coordinate, transportTypes, transportationTypeUri, placeType, favoriteType, distance, time, sortIndex,
                null, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Place?) {
        // A null Place is refused rather than written as JSON null. Callers that need null must
        // wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // attentionType is never written, so reading this output back through fromJson yields
        // NoneState for it, whatever the written Place held.
        writer.beginObject()
        writer.name("uid")
        uidAdapter.toJson(writer, value.uid)

        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.name("city")
        nameAdapter.toJson(writer, value.city)

        writer.name("combinedName")
        nameAdapter.toJson(writer, value.combinedName)

        writer.name("favoriteName")
        nameAdapter.toJson(writer, value.favoriteName)

        writer.name("fullName")
        nameAdapter.toJson(writer, value.fullName)

        writer.name("privarelId")
        privarelIdAdapter.toJson(writer, value.privarelId)

        writer.name("globalId")
        nameAdapter.toJson(writer, value.globalId)

        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value.coordinate)

        writer.name("transportTypes")
        transportTypesAdapter.toJson(writer, value.transportTypes)

        writer.name("transportationTypeUri")
        transportationTypeUriAdapter.toJson(writer, value.transportationTypeUri)

        writer.name("placeType")
        placeTypeAdapter.toJson(writer, value.placeType)

        writer.name("favoriteType")
        favoriteTypeAdapter.toJson(writer, value.favoriteType)

        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)

        writer.name("time")
        distanceAdapter.toJson(writer, value.time)

        writer.name("sortIndex")
        uidAdapter.toJson(writer, value.sortIndex)

        writer.endObject()
    }

    /**
     * The capacity of 27 equals the combined length of the three appended parts, so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Place").append(')')
    }
}
