/*
 * Groups two unrelated invoke overloads on one stateless object, and the caller's argument types
 * pick between them. Seven ticket-data column values become a TicketDataEntity, and a box scope,
 * modifier, list state, padding and header values produce screen content. The mapper passes each
 * value through a private builder in declaration order, so column order must match the entity
 * constructor's order. The composable overload forwards only the modifier, list state and padding;
 * the scope and header values are accepted but never read.
 */
package app.ui

import aida.SyncStatus
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ticketEntity.TicketDataEntity
import ui.component.CollapsableHeaderValues

/** Scaffold content of the station sequence screen and the ticket-data row mapper. */
internal object ModeLambda {
    /**
     * Delegates unchanged to createTicketData; only the id and status are non-nullable here, and
     * the other five columns may be null.
     */
    operator fun invoke(
        ticketDataId: String,
        ticketDataGyroscope: String?,
        ticketDataHeaderBackgroundColor: String?,
        ticketDataHeaderBulletColor: String?,
        ticketDataHtmlContent: String?,
        ticketDataHtmlChecksum: String?,
        ticketDataStatus: SyncStatus,
    ) =
        createTicketData(
            ticketDataId,
            ticketDataGyroscope,
            ticketDataHeaderBackgroundColor,
            ticketDataHeaderBulletColor,
            ticketDataHtmlContent,
            ticketDataHtmlChecksum,
            ticketDataStatus,
        )

    /** Builds a ticket-data entity from its column values. */
    private fun createTicketData(
        ticketDataId: String,
        ticketDataGyroscope: String?,
        ticketDataHeaderBackgroundColor: String?,
        ticketDataHeaderBulletColor: String?,
        ticketDataHtmlContent: String?,
        ticketDataHtmlChecksum: String?,
        ticketDataStatus: SyncStatus,
    ) = TicketDataEntity(
        ticketDataId,
        ticketDataGyroscope,
        ticketDataHeaderBackgroundColor,
        ticketDataHeaderBulletColor,
        ticketDataHtmlContent,
        ticketDataHtmlChecksum,
        ticketDataStatus,
    )

    /**
     * Draws Content with the given modifier, list state and padding; scope and headerValues are
     * not read, so nothing drawn here depends on them.
     */
    @Composable
    operator fun invoke(
        scope: BoxScope,
        modifier: Modifier,
        state: LazyListState,
        values: PaddingValues,
        headerValues: CollapsableHeaderValues,
    ) = Content(
        modifier = modifier,
        state = state,
        values = values,
    )
}
