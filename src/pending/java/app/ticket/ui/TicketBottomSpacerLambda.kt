/*
 * Shows the spacer icon through ErrorMessage as a lazy-list item with extra room above it.
 */
package app.ticket.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.TicketIcons
import ui.component.ErrorMessage

/**
 * The 72 dp top padding is applied outside the 24 dp padding, so the top inset totals 96 dp.
 */
val TicketBottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    ErrorMessage(Modifier.padding(top = 72.dp).padding(24.dp), TicketIcons.Spacer)
}
