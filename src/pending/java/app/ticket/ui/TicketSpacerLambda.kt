/*
 * Shows the spacer icon through ErrorMessage as a lazy-list item.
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
 * Unlike TicketBottomSpacerLambda, only a uniform 24 dp padding surrounds the icon.
 */
val TicketSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    ErrorMessage(Modifier.padding(24.dp), TicketIcons.Spacer)
}
