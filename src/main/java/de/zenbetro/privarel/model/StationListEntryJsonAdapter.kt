/*
 * Maps StationListEntry to and from a JSON object with nine keys, using six Moshi adapters because
 * several properties share a type. fromJson reads keys in any order, skips unknown ones and clears
 * one mask bit for every optional key it meets; id is the single required key. When all eight
 * optional keys appear, the primary constructor builds the entry. Otherwise the reflected defaults
 * constructor, cached in constructorRef, fills in the data class defaults for the keys left out.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.LineType
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class StationListEntryJsonAdapter(moshi: Moshi) : JsonAdapter<StationListEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "city", "combinedName", "shortcuts", "aliasses", "vehicleTypes", "coordinate", "exists")
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by name, city and combinedName, which are all nullable strings.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Serves both shortcuts and aliasses.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "shortcuts")
    private val vehicleTypesAdapter: JsonAdapter<List<LineType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LineType::class.java), emptySet(), "vehicleTypes")
    private val coordinateAdapter: JsonAdapter<Coordinate?> = moshi.adapter(Coordinate::class.java, emptySet(), "coordinate")
    /**
     * Uses the boxed Boolean type so that a JSON null can be read into the nullable exists
     * property.
     */
    private val existsAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "exists")

    @Volatile
    private var constructorRef: Constructor<StationListEntry>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("StationListEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): StationListEntry {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var city: String? = null
        var combinedName: String? = null
        var shortcuts: List<String>? = null
        var aliasses: List<String>? = null
        var vehicleTypes: List<LineType>? = null
        var coordinate: Coordinate? = null
        // Starts as null, but while bit 8 stays set the defaults constructor ignores it and exists
        // becomes true.
        var exists: Boolean? = null
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    city = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    combinedName = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    shortcuts = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    aliasses = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    vehicleTypes = vehicleTypesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    coordinate = coordinateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // An explicit JSON null here clears bit 8, so exists ends up null instead of
                    // the default true.
                    exists = existsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -511 is -1 with bits 1 to 8, worth 0x1FE, cleared; for input with only id and city,
        // mask0 is -5, so name, combinedName, the lists and coordinate default to null while
        // exists defaults to true.
        return when (mask0) {
            // every optional property was read, so no defaults are needed
            -511 -> StationListEntry(id ?: throw Util.missingProperty("id", "id", reader), name, city, combinedName, shortcuts, aliasses, vehicleTypes, coordinate, exists)
            else -> {
                // Parameter types must match the declared constructor order, with the Int mask and
                // the marker type appended; Boolean uses its object type because the property is
                // nullable.
                val localConstructor: Constructor<StationListEntry> = constructorRef ?: StationListEntry::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java, Coordinate::class.java, Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
                localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name, city, combinedName, shortcuts, aliasses, vehicleTypes, coordinate, exists, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: StationListEntry?) {
        // Writing a null entry throws; callers must wrap the adapter with nullSafe to allow it.
        val value_: StationListEntry = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All nine keys are written in declaration order, null values included, and whether nulls
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("city")
        nameAdapter.toJson(writer, value_.city)
        writer.name("combinedName")
        nameAdapter.toJson(writer, value_.combinedName)
        writer.name("shortcuts")
        stringListAdapter.toJson(writer, value_.shortcuts)
        writer.name("aliasses")
        stringListAdapter.toJson(writer, value_.aliasses)
        writer.name("vehicleTypes")
        vehicleTypesAdapter.toJson(writer, value_.vehicleTypes)
        writer.name("coordinate")
        coordinateAdapter.toJson(writer, value_.coordinate)
        writer.name("exists")
        existsAdapter.toJson(writer, value_.exists)
        writer.endObject()
    }
}
