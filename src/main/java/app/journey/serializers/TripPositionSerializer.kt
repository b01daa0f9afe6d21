/*
 * Chooses how to decode a trip position by reading the JSON "type" field as a TransportType.
 * Bicycle, change, same-platform change and footpath decode as individual trip requests, while
 * airplane, bus, ship and train decode as public transport legs.
 */
package app.journey.serializers

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object TripPositionSerializer :
    JsonContentPolymorphicSerializer<TripPosition>(TripPosition::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<TripPosition> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        // A missing or unknown type name maps to null
        val transportType = try {
            // checkNotNull throws on an absent or null field, and valueOf throws on a name that
            // differs even in letter case; catching Throwable turns both into null.
            TransportType.valueOf(checkNotNull(type))
        } catch (e: Throwable) {
            null
        }

        return when (transportType) {
            TransportType.BICYCLE,
            TransportType.CHANGE,
            TransportType.CHANGE_SAME_PLATFORM,
            TransportType.FOOTPATH -> TripRequestIndividual.Companion.serializer()
            TransportType.AIRPLANE,
            TransportType.BUS,
            TransportType.SHIP,
            TransportType.TRAIN -> PublicTransportLeg.Companion.serializer()
            null -> throw IllegalStateException("Unknown type: '$type' does not match any type name")
        }
    }
}
