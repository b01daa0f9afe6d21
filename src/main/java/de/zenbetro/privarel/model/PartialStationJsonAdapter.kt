/*
 * Converts PartialStation objects to and from JSON objects with optional lines, stationOutline and
 * elevators properties. Moshi adapters for the list and string types are resolved once in the
 * constructor. fromJson marks each property it reads by clearing a bit in a mask. When all three
 * are present, it calls the normal constructor; otherwise it calls the default-argument
 * constructor, cached in constructorRef, so absent properties take their null defaults.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
/** JSON adapter for PartialStation **/
class PartialStationJsonAdapter(moshi: Moshi): JsonAdapter<PartialStation>() {
	/** Property set of PartialStation **/
	val options: JsonReader.Options = JsonReader.Options.of("lines", "stationOutline", "elevators")

	/** The adapter registered for property PartialStation.lines **/
	val listOfStringAdapter: JsonAdapter<List<String>?>

	/** The adapter registered for property PartialStation.stationOutline **/
	val stringAdapter: JsonAdapter<String?>

	/** The adapter registered for property PartialStation.elevators **/
	val listOfElevatorAdapter: JsonAdapter<List<Elevator>?>
	@Volatile
	var constructorRef: Constructor<PartialStation>? = null

	init {
		listOfStringAdapter = moshi.adapter(
			Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(),
			"lines"
		)
		val emptySet: Set<Nothing> = emptySet<Nothing>()
		stringAdapter = moshi.adapter(String::class.java, emptySet, "stationOutline")
		listOfElevatorAdapter = moshi.adapter(
			Types.newParameterizedType(List::class.java, Elevator::class.java),
			emptySet,
			"elevators"
		)
	}

	override fun fromJson(reader: JsonReader): PartialStation {
		reader.beginObject()
		var localLines: List<String>? = null
		var localStationOutline: String? = null
		var localElevators: List<Elevator>? = null
		// Bits 0, 1 and 2 stand for lines, stationOutline and elevators, and a bit is cleared when
		// its name is read, even if the value is JSON null.
		var localBitmask: Int = -1
		while (reader.hasNext()) {
			// Match JSON property and call the specified adapter
			when (reader.selectName(this.options)) {
				-1 -> {
					// Unknown names and their values are skipped, so extra fields do not make the
					// read fail.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					localLines = this.listOfStringAdapter.fromJson(reader)
					localBitmask = localBitmask and 1.inv()
				}
				1 -> {
					localStationOutline = this.stringAdapter.fromJson(reader)
					localBitmask = localBitmask and 2.inv()
				}
				2 -> {
					localElevators = this.listOfElevatorAdapter.fromJson(reader)
					localBitmask = localBitmask and 4.inv()
				}
			}
		}
		reader.endObject()
		// With all three names present, -1 with bits 0 to 2 cleared is -8. If only lines arrived,
		// the mask is -2, so the synthetic constructor defaults stationOutline and elevators to
		// null.
		return when (localBitmask) {
			-8 -> PartialStation(
				lines = localLines,
				stationOutline = localStationOutline,
				elevators = localElevators
			)
			else -> {
				// The parameter types mirror PartialStation's three fields, followed by the int
				// mask and a marker, and null is passed as the marker below.
				val ctor = this.constructorRef ?: PartialStation::class.java.getDeclaredConstructor(List::class.java,
							String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { this.constructorRef = it }
				ctor.newInstance(
					localLines,
					localStationOutline,
					localElevators,
					localBitmask,
					null
				)
			}
		}
	}

	override fun toJson(writer: JsonWriter, value: PartialStation?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("lines")
		this.listOfStringAdapter.toJson(writer, value.lines)
		writer.name("stationOutline")
		this.stringAdapter.toJson(writer, value.stationOutline)
		writer.name("elevators")
		this.listOfElevatorAdapter.toJson(writer, value.elevators)
		writer.endObject()
	}

	override fun toString(): String {
		// The capacity of 36 equals the 21-character prefix, the 14-character class name and the
		// closing parenthesis.
		return buildString(capacity = 36) {
			append("GeneratedJsonAdapter(")
			append("PartialStation")
			append(')')
		}
	}
}
