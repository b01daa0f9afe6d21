/*
 * Binds the fields of one ticket metadata row, captured at construction, to a prepared statement.
 * The DAO's database supplies the adapters that encode the timestamps. Kind 0 fills seven
 * parameters and every other kind fills six. invoke only casts its argument and calls bind.
 */
package app.data.database

import com.squareup.sqldelight.db.SqlPreparedStatement
import kotlinx.datetime.Instant as TicketMetadata
import kotlin.jvm.internal.Lambda

/** Binds the values of one ticket metadata row to a statement; [kind] 0 also binds the id as the seventh parameter. */
class StatementBinder(
    val id: String,
    val externalSubscriptionId: String,
    val dao: TicketMetadataDao,
    val createdAt: TicketMetadata,
    val updatedAt: TicketMetadata?,
    val validFrom: TicketMetadata,
    val validTo: TicketMetadata,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Parameters 1 to 6 are id, external subscription id, createdAt, updatedAt, validFrom and
     * validTo, the same order DispatchLambda kind 0 uses. A null updatedAt binds SQL NULL at
     * parameter 4.
     */
    fun bind(statement: SqlPreparedStatement) {
        val validTo = this.validTo
        val validFrom = this.validFrom
        val updatedAt = this.updatedAt
        val createdAt = this.createdAt
        val dao = this.dao
        val externalSubscriptionId = this.externalSubscriptionId
        val id = this.id
        when (kind) {
            0 -> {
                statement.bindString(1, id)
                statement.bindString(2, externalSubscriptionId)
                statement.bindString(3, dao.database.ticketMetadataAdapter.createdAtAdapter.encode(createdAt) as String)
                val database = dao.database
                statement.bindString(
                    4,
                    if (updatedAt != null) database.ticketMetadataAdapter.updatedAtAdapter.encode(updatedAt) as String else null,
                )
                statement.bindString(5, database.ticketMetadataAdapter.validFromAdapter.encode(validFrom) as String)
                statement.bindString(6, database.ticketMetadataAdapter.validToAdapter.encode(validTo) as String)
                // The id is bound a second time, for a statement whose seventh placeholder also
                // takes it. A statement with only six placeholders needs a kind other than 0.
                statement.bindString(7, id)
            }
            else -> {
                statement.bindString(1, id)
                statement.bindString(2, externalSubscriptionId)
                statement.bindString(3, dao.database.ticketMetadataAdapter.createdAtAdapter.encode(createdAt) as String)
                val database = dao.database
                statement.bindString(
                    4,
                    if (updatedAt != null) database.ticketMetadataAdapter.updatedAtAdapter.encode(updatedAt) as String else null,
                )
                statement.bindString(5, database.ticketMetadataAdapter.validFromAdapter.encode(validFrom) as String)
                statement.bindString(6, database.ticketMetadataAdapter.validToAdapter.encode(validTo) as String)
            }
        }
    }

    /**
     * Both branches do the same thing, because the kind only matters inside bind. An argument that
     * is not a prepared statement throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                bind(p1 as SqlPreparedStatement)
                return Unit
            }
            else -> {
                bind(p1 as SqlPreparedStatement)
                return Unit
            }
        }
    }
}
