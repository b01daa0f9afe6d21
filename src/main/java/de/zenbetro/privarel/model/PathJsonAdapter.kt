/*
 * Converts Path objects to and from JSON objects containing a required track list and optional
 * attributes and tags lists. Parameterized List adapters are resolved through Moshi in the
 * constructor. fromJson rejects a null or absent track and tracks which optional lists it read in
 * a bitmask. It then builds the Path directly or through the cached default-argument constructor,
 * and toJson writes all three names in a fixed order.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
/** JSON adapter for Path **/
class PathJsonAdapter(moshi: Moshi): JsonAdapter<Path>() {
	/** Property set of Path **/
	val options: JsonReader.Options = JsonReader.Options.of("track", "attributes", "tags")

	/** The adapter registered for property Path.track **/
	val listOfCoordinateAdapter: JsonAdapter<List<Coordinate>>

	/** The adapter registered for property Path.attributes **/
	val listOfStringAdapter: JsonAdapter<List<String>?>

	/** The adapter registered for property Path.tags **/
	val listOfMapEntryAdapter: JsonAdapter<List<MapEntry>?>
	@Volatile
	var constructorRef: Constructor<Path>? = null

	init {
		listOfCoordinateAdapter = moshi.adapter(
			Types.newParameterizedType(List::class.java, Coordinate::class.java),
			emptySet(),
			"track"
		)
		listOfStringAdapter = moshi.adapter(
			Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(),
			"attributes"
		)
		listOfMapEntryAdapter = moshi.adapter(
				Types.newParameterizedType(List::class.java, MapEntry::class.java),
				emptySet(),
				"tags"
			)
	}

	override fun fromJson(reader: JsonReader): Path {
		reader.beginObject()
		var localTrack: List<Coordinate>? = null
		var localAttributes: List<String>? = null
		var localTags: List<MapEntry>? = null
		// Only bits 1 and 2, for attributes and tags, are ever cleared, and bit 0, for the
		// required track, stays set.
		var localBitmask: Int = -1
		while (reader.hasNext()) {
			// Match JSON property and call the specified adapter
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					localTrack = this.listOfCoordinateAdapter.fromJson(reader)
					// A JSON null track is rejected at once, while an absent track is caught after
					// the loop as a missing property.
					if (localTrack == null) {
						throw Util.unexpectedNull("track", "track", reader)
					}
				}
				1 -> {
					localAttributes = this.listOfStringAdapter.fromJson(reader)
					localBitmask = localBitmask and 2.inv()
				}
				2 -> {
					localTags = this.listOfMapEntryAdapter.fromJson(reader)
					localBitmask = localBitmask and 4.inv()
				}
			}
		}
		reader.endObject()
		// If both optional lists were read, -1 with bits 1 and 2 cleared gives -7. If only tags
		// arrived, the mask is -3, and attributes takes its null default through the synthetic
		// constructor.
		return when (localBitmask) {
			-7 -> {
				if (localTrack == null) {
					throw Util.missingProperty("track", "track", reader)
				}
				Path(
					track = localTrack,
					attributes = localAttributes,
					tags = localTags
				)
			}
			else -> {
				// The three List parameters are followed by the int mask and a marker, and the
				// lookup is stored so that reflection happens only once per adapter while the
				// cache is empty.
				val ctor = this.constructorRef ?: Path::class.java.getDeclaredConstructor(List::class.java,
							List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { this.constructorRef = it }
				ctor.newInstance(
					if (localTrack == null) {
						throw Util.missingProperty("track", "track", reader)
					} else {
						localTrack
					},
					localAttributes,
					localTags,
					localBitmask,
					null
				)
			}
		}
	}

	override fun toJson(writer: JsonWriter, value: Path?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("track")
		this.listOfCoordinateAdapter.toJson(writer, value.track)
		writer.name("attributes")
		this.listOfStringAdapter.toJson(writer, value.attributes)
		writer.name("tags")
		this.listOfMapEntryAdapter.toJson(writer, value.tags)
		writer.endObject()
	}

	override fun toString(): String {
		// The capacity of 26 is the exact length: a 21-character prefix, 4 characters for Path and
		// the closing parenthesis.
		return buildString(capacity = 26) {
			append("GeneratedJsonAdapter(")
			append("Path")
			append(')')
		}
	}
}
