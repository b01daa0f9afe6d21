/*
 * Picks the deserializer for a named location from the JSON object's "type" field, whose text must
 * exactly match a LocationKind constant name. Address, point-of-interest and coordinate kinds
 * share one serializer, stations use another, and anything else fails.
 */
package app.journey.serializers

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object NamedLocationSerializer : JsonContentPolymorphicSerializer<NamedLocation>(NamedLocation::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<NamedLocation> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        // A missing or unknown type name maps to null
        val locationType = try {
            LocationKind.valueOf(checkNotNull(type))
        } catch (e: Throwable) {
            null
        }

        // With no else branch, every LocationKind constant must appear here, so a new constant
        // will not compile until it is mapped.
        return when (locationType) {
            LocationKind.ADDRESS,
            LocationKind.POI,
            LocationKind.COORDINATE -> TripPointLocationLocation.Companion.serializer()
            LocationKind.STATION -> Station.Companion.serializer()
            null -> throw IllegalStateException("Unknown type: '$type' does not match any type name")
        }
    }
}
