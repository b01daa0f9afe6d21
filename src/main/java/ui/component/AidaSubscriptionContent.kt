/*
 * Returns a ConstraintLayout body for a subscription card that stacks the full name, the
 * organization line and the rings/validity row under an element the caller already placed. An
 * optional status indicator sits on the right. Each row links its top to the bottom of the row
 * above, so the vertical order is the caller's product name, full name, organization, then rings.
 * The start time is converted once to a kotlinx Instant, and both the rings and the status
 * indicator use it.
 */
package ui.component

import app.route.compose.HvvTheme
import aida.AidaSubscription
import aida.SubscriptionState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.compose.util.applyIf
import java.time.OffsetDateTime
import kotlinx.datetime.toKotlinInstant

/**
 * The lambda must be invoked inside a ConstraintLayoutScope, because createRefs runs only then.
 * productNameRef must belong to an element constrained in that same layout.
 */
internal fun AidaSubscriptionContent(
    subscription: AidaSubscription,
    startTime: OffsetDateTime,
    enabled: Boolean,
    onAction: () -> Unit,
): @Composable ConstraintLayoutScope.(productNameRef: ConstrainedLayoutReference) -> Unit = { productNameRef ->
    val (statusRef, productNameTicketNameRef, ticketNameRef, ringsRef) = createRefs()

    Text(
        text = subscription.fullName,
        modifier = Modifier.constrainAs(productNameTicketNameRef) {
            linkTo(
                start = parent.start,
                end = parent.end,
                startMargin = 16.dp,
                endMargin = 8.dp
            )
            top.linkTo(productNameRef.bottom, 2.dp)

            // The text is bounded by the parent edges, 16dp from the start and 8dp from the end.
            // preferredWrapContent sizes it to its content but never beyond that span, so a long
            // name is cut with an ellipsis on its single line.
            width = Dimension.preferredWrapContent
        },
        color = HvvTheme.colors.cardText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HvvTheme.typographies.info,
    )

    Text(
        text = subscription.organization,
        modifier = Modifier
            .constrainAs(ticketNameRef) {
                linkTo(
                    start = parent.start,
                    end = parent.end,
                    startMargin = 16.dp,
                    endMargin = 8.dp
                )
                top.linkTo(productNameTicketNameRef.bottom, 2.dp)

                width = Dimension.preferredWrapContent
                // A blank organization makes this reference Gone, which collapses it to zero size.
                // The rings row, linked to its bottom, then sits directly under the full name.
                visibility = if (subscription.organization.isBlank()) Visibility.Gone else Visibility.Visible
            }
            .applyIf(subscription.organization.isBlank()) { alpha(1.0f) },
        color = HvvTheme.colors.cardText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HvvTheme.typographies.info,
    )

    val startTimestamp = startTime.toInstant().toKotlinInstant()

    RingsAndValidity(
        modifier = Modifier.constrainAs(ringsRef) {
            linkTo(
                start = parent.start,
                end = parent.end,
                startMargin = 16.dp,
                endMargin = 3.dp
            )
            top.linkTo(ticketNameRef.bottom, margin = 1.dp)
            // The row is linked both to the organization line above and to the parent's bottom, so
            // it spans the remaining height down to the card's end.
            bottom.linkTo(parent.bottom, margin = 2.dp)
        },
        subscription = subscription,
        timestamp = startTimestamp,
        enabled = enabled,
        onAction = onAction,
    )

    if (subscription.status != SubscriptionState.INCOMPLETE && subscription.tickets.isNotEmpty()) {
        // The indicator appears only when the status is not INCOMPLETE and at least one ticket
        // exists. Otherwise statusRef is left unconstrained and unused.
        StatusIndicator(
            modifier = Modifier.constrainAs(statusRef) {
                // The indicator is centred vertically with 15dp kept above and below, and pinned
                // 16dp from the end edge.
                linkTo(
                    top = parent.top,
                    bottom = parent.bottom,
                    topMargin = 15.dp,
                    bottomMargin = 15.dp
                )
                end.linkTo(parent.end, 16.dp)
            },
            subscription = subscription,
            timestamp = startTimestamp,
        )
    }
}
