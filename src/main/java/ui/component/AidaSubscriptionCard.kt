/*
 * Builds Compose cards that show a subscription, along with its loading and placeholder states.
 * The loaded, loading and preview variants each wrap AidaSubscriptionBase around
 * ProductNameLayout, and the body they pass in is placed below the product-name reference it
 * receives. RingsAndValidity and StatusIndicator work from the subscription's validity at a given
 * instant. The first renders the area name and a validity block; the second renders a sync-state
 * icon or a spinner. Dates are shown in the short localized style in the device's time zone.
 */
package ui.component

import aida.AidaSubscription
import aida.SubscriptionState
import aida.SyncStatus
import aida.TicketValidity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextOverflow
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope
import aida.AidaTicketMetadata
import android.content.Context
import app.modifier.clickable
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.toJavaInstant
import app.progress.ProgressIndicator
import app.route.compose.HvvTheme
import kotlinx.datetime.Instant as Timestamp
import app.common.util.getContext as currentContext
import java.time.OffsetDateTime

/**
 * Base composable for displaying subscription information in a card.
 */
@Composable
public fun AidaSubscriptionBase(
    modifier: Modifier = Modifier,
    productName: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The context is read once here and used inside the semantics lambda, which runs outside
    // composition.
    val context = currentContext()
    ThemedCard(modifier = modifier) {
        Column(
            modifier = Modifier.semantics {
                // Screen readers hear a single label built from the product name, and that label
                // covers the whole column.
                contentDescription = context.getString(
                    R.string.announce_content_description_receipt,
                    productName,
                )
            },
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}

/**
 * Composable representing a subscription card.
 */
@Composable
public fun AidaSubscriptionCard(
    modifier: Modifier = Modifier,
    subscription: AidaSubscription,
    now: OffsetDateTime,
    enabled: Boolean = false,
    onAction: () -> Unit = {},
) {
    // The product name goes to the base for the accessibility description and heads the
    // content, which renders the subscription itself.
    AidaSubscriptionBase(modifier, subscription.productName) {
        // The body passed in lays itself out against the product-name reference, so it sits under
        // the title.
        ProductNameLayout(
            subscription.productName,
            AidaSubscriptionContent(
                subscription = subscription,
                startTime = now,
                enabled = enabled,
                onAction = onAction,
            ),
        )
    }
}

/** The card's body: the product name at its top, and [body] laid out below it (the loaded or the loading content). */
@Composable
private fun ProductNameLayout(productName: String, body: @Composable ConstraintLayoutScope.(ConstrainedLayoutReference) -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val productNameRef = createRef()
        Text(
            text = productName,
            modifier = Modifier.constrainAs(productNameRef) {
                // Linking both ends centers the title between the margins (16 dp start, 8 dp end).
                // preferredWrapContent lets it shrink to its text but never overflow those
                // constraints; a long name is cut to one ellipsized line.
                linkTo(start = parent.start, end = parent.end, startMargin = 16.dp, endMargin = 8.dp)
                top.linkTo(parent.top, 16.dp)
                width = Dimension.preferredWrapContent
            },
            color = HvvTheme.colors.cardText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HvvTheme.typographies.headline3,
        )
        // The body gets the title's reference because ConstraintLayout can only constrain children
        // against references created in the same scope.
        body(productNameRef)
    }
}

/**
 * This is the loading card. It shows the real product name above skeleton content drawn in the
 * theme's primary and secondary colours.
 */
@Composable
public fun AidaSubscriptionLoading(
    modifier: Modifier = Modifier,
    productName: String,
) {
    // The theme colours are read here in composable scope and passed down as plain values.
    val primaryColor = HvvTheme.colors.primary
    val secondaryColor = HvvTheme.colors.secondary

    AidaSubscriptionBase(modifier, productName) {
        // A class can't stand for a composable function type where Compose calls it as one: called in a lambda.
        ProductNameLayout(productName) { AidaSubscriptionLoadingContent(primaryColor, secondaryColor)(this, it) }
    }
}

/**
 * This is a still placeholder card. Unlike the loading card, it passes the same colour twice, so
 * both skeleton colours match.
 */
@Composable
public fun AidaSubscriptionPreview(
    modifier: Modifier = Modifier,
    productName: String,
) {
    AidaSubscriptionBase(modifier, productName) {
        // Placeholder content: the skeleton bars in one still colour, shown in place of real
        // subscription data.
        val placeholderColor = HvvTheme.colors.secondary
        ProductNameLayout(productName) { AidaSubscriptionLoadingContent(placeholderColor, placeholderColor)(this, it) }
    }
}

/**
 * Composable representing a subscription with rings and validity.
 */
@Composable
public fun RingsAndValidity(
    modifier: Modifier = Modifier,
    subscription: AidaSubscription,
    timestamp: Timestamp,
    enabled: Boolean,
    onAction: () -> Unit = {},
) {
    val context = LocalContext.current
    // Validity and the earliest and latest tickets are worked out once per composition and then
    // handed to TicketValidityLayout.
    val validity = subscription.validityAt(timestamp)
    val earliestTicket = subscription.earliestTicket
    val latestTicket = subscription.latestTicket

    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Both row children take weight 1f, so the area name and the validity block share the
        // width equally. When the block is left out, the name takes the whole row.
        Text(
            text = subscription.productAreaName,
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            color = HvvTheme.colors.textPrimary,
            style = HvvTheme.typographies.headline3,
        )
        // An INCOMPLETE subscription shows no validity block at all.
        if (subscription.status != SubscriptionState.INCOMPLETE) {
            Box(modifier = Modifier.weight(1f)) {
                // Bottom-end alignment keeps the validity text in the row's lower right corner,
                // matching the row's bottom alignment.
                ConstraintLayout(modifier = Modifier.align(alignment = Alignment.BottomEnd)) {
                    TicketValidityLayout(
                        validity = validity,
                        subscription = subscription,
                        context = context,
                        enabled = enabled,
                        earliestTicket = earliestTicket,
                        latestTicket = latestTicket,
                        coroutineScope = coroutineScope,
                        onAction = onAction,
                    )
                }
            }
        }
    }
}

@Composable
public fun StatusIndicator(
    modifier: Modifier = Modifier,
    subscription: AidaSubscription,
    timestamp: Timestamp,
) {
    val ticket = subscription.findTicket(timestamp)
    val validity = subscription.validityAt(timestamp)
    // EXPIRED always shows as an error, whatever the ticket's own sync state. For the other two
    // states, the state comes from the ticket found at the timestamp. If no ticket is found, the
    // state is null.
    val status: SyncStatus? = when (validity) {
        TicketValidity.EXPIRED -> SyncStatus.ERROR
        TicketValidity.CURRENTLY_VALID, TicketValidity.NOT_YET_VALID -> ticket?.dataStatus
    }
    when (status) {
        SyncStatus.SUCCESS -> {
            Image(
                painter = painterResource(
                    if (HvvTheme.isHighContrastMode) {
                        R.drawable.ic_ticket_state_success_a11y
                    } else {
                        R.drawable.ic_ticket_state_success
                    },
                ),
                contentDescription = null,
                modifier = modifier.size(32.dp),
            )
        }
        SyncStatus.ERROR -> {
            Image(
                painter = painterResource(
                    if (HvvTheme.isHighContrastMode) {
                        R.drawable.ic_ticket_state_error_a11y
                    } else {
                        R.drawable.ic_ticket_state_error
                    },
                ),
                contentDescription = null,
                modifier = modifier.size(32.dp),
            )
        }
        // A pending sync and an unknown state both show a 26 dp spinner in the text colour. Any
        // other state draws nothing.
        SyncStatus.PENDING, null -> {
            ProgressIndicator(
                modifier = modifier,
                width = 26.dp,
                color = HvvTheme.colors.textPrimary,
            )
        }
        else -> {}
    }
}

/**
 * The validity block at the end of the card's bottom row: while the subscription is not yet valid,
 * the day its earliest ticket starts; else the period from its earliest to its latest ticket. When
 * [enabled], a tap runs [onAction] (the validity info).
 */
@Composable
private fun ConstraintLayoutScope.TicketValidityLayout(
    validity: TicketValidity,
    subscription: AidaSubscription,
    context: Context,
    enabled: Boolean,
    earliestTicket: AidaTicketMetadata?,
    latestTicket: AidaTicketMetadata?,
    coroutineScope: CoroutineScope,
    onAction: () -> Unit,
) {
    // A short localized date in the system zone: the same instant can fall on a different calendar
    // day on devices set to different zones.
    val dates = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withZone(ZoneId.systemDefault())
    // A missing ticket or missing date formats as an empty string. With no latest ticket, the
    // range text therefore ends at the dash with nothing after it.
    fun Timestamp?.format() = this?.let { dates.format(it.toJavaInstant()) }.orEmpty()
    // Only NOT_YET_VALID gets the warning string. CURRENTLY_VALID and EXPIRED both show the range
    // and differ only in colour.
    val text = when (validity) {
        TicketValidity.NOT_YET_VALID ->
            context.getString(R.string.aida_subscription_warning_not_yet_valid, earliestTicket?.validFrom.format())
        else -> "${earliestTicket?.validFrom.format()} – ${latestTicket?.validTo.format()}"
    }
    val validityRef = createRef()
    // clickable comes before padding, so the 16 dp padding is inside the tap area and enlarges the
    // touch target. When enabled is false, the text does not respond to taps.
    Text(
        text = text,
        modifier = Modifier
            .constrainAs(validityRef) {
                // Anchoring to the parent's bottom end keeps the text flush with the corner chosen
                // by the enclosing Box alignment.
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
            .clickable("AidaSubscription.validity", enabled = enabled, onClick = onAction)
            .padding(16.dp),
        color = if (validity == TicketValidity.EXPIRED) HvvTheme.colors.error else HvvTheme.colors.textPrimary,
        style = HvvTheme.typographies.info,
    )
}
