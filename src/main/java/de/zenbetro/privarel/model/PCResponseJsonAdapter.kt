/*
 * Converts PCResponse objects to and from JSON objects, using Moshi adapters looked up once in the
 * constructor. fromJson matches each name against options, keeps each value in a local, and clears
 * a bit in a mask for each optional property it sees. The final mask decides between the plain
 * PCResponse constructor and Kotlin's default-argument constructor, which is found by reflection
 * and cached in constructorRef. A missing or null returnCode makes the read fail, and toJson
 * always writes the four names in a fixed order.
 */
package de.zenbetro.privarel.model

import app.transit.PCResponseReturnCode
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JSON adapter for PCResponse **/
class PCResponseJsonAdapter(moshi: Moshi): JsonAdapter<PCResponse>() {
	/** Property set of PCResponse **/
	val options: JsonReader.Options = JsonReader.Options.of("returnCode",
		"errorText", "errorDevInfo", "isHVV")

	/** The adapter registered for property PCResponse.returnCode **/
	val returnCodeAdapter: JsonAdapter<PCResponseReturnCode>

	/** The adapter registered for property PCResponse.errorText **/
	val stringAdapter: JsonAdapter<String?>

	/** The adapter registered for property PCResponse.isHVV **/
	val booleanAdapter: JsonAdapter<Boolean?>
	@Volatile
	var constructorRef: Constructor<PCResponse>? = null

	init {
		val emptySet: Set<Nothing> = emptySet<Nothing>()
		returnCodeAdapter = moshi.adapter(PCResponseReturnCode::class.java, emptySet, "returnCode")
		stringAdapter = moshi.adapter(String::class.java, emptySet, "errorText")
		booleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "isHVV")
	}

	override fun fromJson(reader: JsonReader): PCResponse {
		reader.beginObject()
		// Every bit starts set. Reading errorText, errorDevInfo or isHVV clears bit 1, 2 or 3,
		// while bit 0 of the required returnCode is never cleared.
		var localBitmask: Int = -1
		var localReturnCode: PCResponseReturnCode? = null
		var localErrorText: String? = null
		var localErrorDevInfo: String? = null
		var localIsHVV: Boolean? = null
		while (reader.hasNext()) {
			// Match JSON property and call the specified adapter
			when (reader.selectName(this.options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					localReturnCode = this.returnCodeAdapter.fromJson(reader)
					// An explicit JSON null fails here, while a returnCode that is absent
					// altogether is reported after the loop as a missing property.
					if (localReturnCode == null) {
						throw Util.unexpectedNull("returnCode",
								"returnCode", reader)
					}
				}
				1 -> {
					localErrorText = this.stringAdapter.fromJson(reader)
					// The bit is cleared even for a JSON null, so an explicit null is kept instead
					// of being replaced by a default, and a repeated name just overwrites the
					// local.
					localBitmask = localBitmask and 2.inv()
				}
				2 -> {
					localErrorDevInfo = this.stringAdapter.fromJson(reader)
					localBitmask = localBitmask and 4.inv()
				}
				3 -> {
					localIsHVV = this.booleanAdapter.fromJson(reader)
					localBitmask = localBitmask and 8.inv()
				}
			}
		}
		reader.endObject()
		// For example, if all three optional names were read, -1 with bits 1 to 3 cleared gives
		// -15, and the plain constructor runs. If only errorText arrived, the mask is -3, and each
		// bit still set tells the synthetic constructor to use that parameter's default.
		return when (localBitmask) {
			-15 -> {
				if (localReturnCode == null) {
					throw Util.missingProperty("returnCode",
							"returnCode", reader)
				}
				PCResponse(
					returnCode = localReturnCode,
					errorText = localErrorText,
					errorDevInfo = localErrorDevInfo,
					isHVV = localIsHVV
				)
			}
			else -> {
				// The synthetic constructor takes the four properties plus the int mask and a
				// marker parameter, so reflection runs only while the cache is empty.
				val ctor = this.constructorRef ?: PCResponse::class.java.getDeclaredConstructor(
							PCResponseReturnCode::class.java, String::class.java, String::class.java,
							Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
					.also { this.constructorRef = it }
				ctor.newInstance(
					if (localReturnCode == null) {
						throw Util.missingProperty("returnCode",
								"returnCode", reader)
					} else {
						localReturnCode
					},
					localErrorText,
					localErrorDevInfo,
					localIsHVV,
					localBitmask,
					null
				)
			}
		}
	}

	override fun toJson(writer: JsonWriter, value: PCResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("returnCode")
		this.returnCodeAdapter.toJson(writer, value.returnCode)
		writer.name("errorText")
		this.stringAdapter.toJson(writer, value.errorText)
		writer.name("errorDevInfo")
		this.stringAdapter.toJson(writer, value.errorDevInfo)
		writer.name("isHVV")
		this.booleanAdapter.toJson(writer, value.isHVV)
		writer.endObject()
	}

	override fun toString(): String {
		// The capacity of 32 is the exact length: 21 characters of prefix, 10 of class name and 1
		// closing parenthesis.
		return buildString(capacity = 32) {
			append("GeneratedJsonAdapter(")
			append("PCResponse")
			append(')')
		}
	}
}
