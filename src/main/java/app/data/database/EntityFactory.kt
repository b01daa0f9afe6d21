/*
 * Turns six decoded column values, as produced by the row mappers, into row objects. The row type
 * depends on the kind, and one shared instance per row type lives in the companion.
 */
package app.data.database

import app.lantatro.LantaTroSubscription
import app.lantatro.ListStationsItem
import ticketEntity.TicketMetadataEntity as TicketEntity
import kotlinx.datetime.Instant as TicketMetadata
import app.parcel.GeoCoordinate
import kotlin.jvm.internal.Lambda

/** Builds a row object from six column values; which row depends on [kind]. */
class EntityFactory(val kind: Int) :
    Lambda<Any?>(6),
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * Each argument is cast to the type its row needs, so wiring the wrong mapper throws
     * ClassCastException. Only arguments cast to a nullable type accept null; a null anywhere else
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        when (kind) {
            // Kind 0: the arguments arrive in DispatchLambda kind 1 column order and are reordered
            // here, so the external subscription id comes second.
            0 -> {
                val ticketMetadataId = p1 as String
                val ticketMetadataCreatedAt = p2 as TicketMetadata
                val ticketMetadataExternalSubscriptionId = p3 as String
                val ticketMetadataUpdatedAt = p4 as TicketMetadata?
                val ticketMetadataValidFrom = p5 as TicketMetadata
                val ticketMetadataValidTo = p6 as TicketMetadata
                return TicketEntity(
                    ticketMetadataId,
                    ticketMetadataExternalSubscriptionId,
                    ticketMetadataCreatedAt,
                    ticketMetadataUpdatedAt,
                    ticketMetadataValidFrom,
                    ticketMetadataValidTo,
                )
            }
            // Kind 1: created may arrive as any Number and is widened to a long, then moved to the
            // first constructor argument.
            1 -> {
                val lantaTroSubscriptionId = p1 as String
                val lantaTroSubscriptionLineId = p2 as String
                val restrictions = p3 as List<*>?
                val created = (p4 as Number).toLong()
                val start = p5 as String?
                val end = p6 as String?
                return LantaTroSubscription(
                    created,
                    lantaTroSubscriptionId,
                    lantaTroSubscriptionLineId,
                    start,
                    end,
                    restrictions,
                )
            }
            else -> {
                // Kind 2 keeps the argument order unchanged, and p5 is converted from any Number
                // to a long.
                val id = p1 as String
                val stationId = p2 as String?
                val name = p3 as String?
                val type = p4 as String?
                val sort = (p5 as Number).toLong()
                val geographicCoordinates = p6 as GeoCoordinate?
                return ListStationsItem(id, stationId, name, type, sort, geographicCoordinates)
            }
        }
    }

    /**
     * Each kind has one shared instance; the instances hold nothing but their kind.
     */
    companion object {
        @JvmField
        val TICKET_FACTORY = EntityFactory(0)

        @JvmField
        val DISTURBANCE_FACTORY = EntityFactory(1)

        @JvmField
        val STATION_FACTORY = EntityFactory(2)
    }
}
