/*
 * Selects the decoder for a trip segment from its JSON "type" field. It groups TransportType
 * values the same way as the trip-position serializer, but maps them to the individual response
 * and public transport segment types.
 */
package app.journey.serializers

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object TripSegmentSerializer :
    JsonContentPolymorphicSerializer<TripSegment>(TripSegment::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<TripSegment> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        // A missing or unknown type name maps to null
        val transportType = try {
            TransportType.valueOf(checkNotNull(type))
        } catch (e: Throwable) {
            null
        }

        return when (transportType) {
            TransportType.BICYCLE,
            TransportType.CHANGE,
            TransportType.CHANGE_SAME_PLATFORM,
            TransportType.FOOTPATH -> TripResponseIndividual.Companion.serializer()
            TransportType.AIRPLANE,
            TransportType.BUS,
            TransportType.SHIP,
            TransportType.TRAIN -> PublicTransport.Companion.serializer()
            // Reached when the type was absent or not an exact constant name. The message quotes
            // the raw value, which reads null when the field is absent.
            null -> throw IllegalStateException("Unknown type: '$type' does not match any type name")
        }
    }
}
