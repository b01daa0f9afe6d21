/*
 * Shows the valid-tickets heading as a lazy-list item, styled with the theme's subline3 typography
 * and timetableHeader color.
 */
package app.ticket.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

/**
 * Typed as a LazyItemScope extension so it can serve directly as a lazy list's item content.
 */
val TicketTitleLambda: @Composable LazyItemScope.() -> Unit = {
    Text(
        stringResource(R.string.ticket_overview_valid_tickets_title),
        Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
        style = HvvTheme.typographies.subline3,
        color = HvvTheme.colors.timetableHeader
    )
}
