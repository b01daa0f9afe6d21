package app.session

import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

/** The column adapters of the ticket database's TicketMetadataEntity table. */
class SessionFactory(
    val createdAtAdapter: ColumnAdapter<Instant, String>,
    val updatedAtAdapter: ColumnAdapter<Instant, String>,
    val validFromAdapter: ColumnAdapter<Instant, String>,
    val validToAdapter: ColumnAdapter<Instant, String>,
)
