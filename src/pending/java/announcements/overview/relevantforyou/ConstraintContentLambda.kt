/*
 * Renders one of several composable bodies from a single object that keeps its arguments in six
 * untyped slots plus an integer kind. invoke switches on kind and casts each slot to the type that
 * branch expects: kind 0 shows the announcements list, kind 1 lays out a subscription ticket
 * header, kind 2 lays out one announcement row, and any other kind shows the bookmarked connection
 * reminder dialog. Both layout branches follow the same order: write the shared state, reset the
 * scope, emit the children, then compare helper hash codes. A slot holding the wrong type for its
 * kind fails with a ClassCastException when invoke runs.
 */
package announcements.overview.relevantforyou

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import de.zenbetro.info.navigation.argument.DialogBookmarkedConnectionReminderArgument
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import java.time.LocalDateTime
import announcement.GeneralAnnouncementCategory
import app.bookmark.reminder.BookmarkedConnectionReminderDialogForArgument
import app.parcel.Line
import common.colorOf
import layout.AdditionalCountConstraints
import layout.AnnouncementIconConstraints
import layout.AnnouncementSubtitleConstraints
import layout.AnnouncementTitleConstraints
import layout.LineIconConstraints
import layout.TicketBackgroundConstraints
import layout.TicketBackgroundDrawer
import layout.TicketTitleConstraints
import lines.rememberLineIconPainter
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import modifiers.fontScaledSize
import naming.toResourceName
import resources.localizedStringByName
import theme.lineContentDescription
import theme.themeAlphas
import theme.themeColors
import theme.themeTypography
import units.toScaledDp

/**
 * What each slot means depends on kind, so read the matching branch in invoke to see the type each
 * slot must hold.
 */
class ConstraintContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val changedFlags: Int,
) {

    /**
     * Used for the two ConstraintLayout branches (kinds 1 and 2). state goes to first, scope to
     * second and onHelpersChanged to third, and those branches cast them back. changedFlags is
     * fixed at 0.
     */
    constructor(
        state: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        kind: Int,
    ) : this(kind, state, scope, onHelpersChanged, fourth, fifth, sixth, 0)

    /**
     * The general form used for the other branches. sixth must be a function value, which matches
     * the kind 0 header and the dialog's last callback.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Function<*>,
        changedFlags: Int,
        kind: Int,
    ) : this(kind, first, second, third, fourth, fifth, sixth, changedFlags)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Every value other than 0, 1 and 2 falls through to the reminder dialog branch, so kind
        // must match what the slots hold.
        when (this.kind) {
            0 -> Announcements(
                this.first as List<Nothing>,
                this.second as List<Nothing>,
                this.third as List<Nothing>,
                this.fourth as LocalDateTime,
                this.fifth as LazyListState,
                this.sixth as (@Composable () -> Unit),
            )
            1 -> {
                // ConstraintLayout content of the subscription ticket header
                (this.first as MutableState<Unit>).value = Unit
                val scope = this.second as ConstraintLayoutScope
                // This is captured before reset() so the check after the children compares against
                // the previous pass; reading it after reset() would lose that value.
                val previousHelpersHashCode = scope.helpersHashCode
                // Clears what the scope recorded in the previous pass, so the refs and helpers
                // created below start fresh on each run.
                scope.reset()
                with(scope) {
                    val (backgroundRef, titleRef) = createRefs()
                    val gradientStart = HvvTheme.colors.ticketGradientStart
                    val gradientEnd = HvvTheme.colors.ticketGradientEnd
                    // Emitted first so the gradient background sits beneath the title and any
                    // caller content. The drawer is remembered per colour pair and rebuilt only
                    // when either gradient colour changes.
                    Canvas(
                        modifier = Modifier.constrainAs(backgroundRef, TicketBackgroundConstraints).fillMaxSize(),
                        onDraw = remember(gradientStart, gradientEnd) { TicketBackgroundDrawer(gradientStart, gradientEnd) },
                    )
                    val context = this@ConstraintContentLambda.fourth as Context
                    val productName = this@ConstraintContentLambda.fifth as String
                    // Localized ticket name if a matching string resource exists, else the product name
                    val ticketName = try {
                        localizedStringByName(context, "aida_subscription_ticket_" + toResourceName(productName))
                    } catch (e: Throwable) {
                        // Any Throwable from building the name or looking it up is logged at debug
                        // level and turns into null, so the Text below falls back to productName
                        // unchanged.
                        context.logcat(LogPriority.DEBUG) { e.asLog() }
                        null
                    }
                    val titleStyle = HvvTheme.typographies.ticketTitle
                    val titleColor = colorOf(HvvTheme.colors.onTicket)
                    Text(
                        text = ticketName ?: productName,
                        modifier = Modifier.constrainAs(titleRef, TicketTitleConstraints).padding(end = 16.dp),
                        color = titleColor,
                        style = titleStyle,
                    )
                    // Caller content is emitted last, with the scope as receiver and titleRef as
                    // argument, so it can constrain further children against the title.
                    val content = this@ConstraintContentLambda.sixth as (@Composable ConstraintLayoutScope.(ConstrainedLayoutReference) -> Unit)
                    content(scope, titleRef)
                }
                // If the helpers changed in this pass, the callback in the third slot is scheduled
                // with SideEffect and runs only after this composition is applied.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    SideEffect(this.third as () -> Unit)
                }
            }
            2 -> {
                // ConstraintLayout content of an announcement row
                (this.first as MutableState<Unit>).value = Unit
                val scope = this.second as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                with(scope) {
                    val (iconRef, titleRef, subtitleRef, lineIconRef, additionalCountRef) = createRefs()
                    // This barrier sits 6dp below whichever of the warning icon or the heading
                    // reaches lower. The subtitle is constrained to it, so the detail line starts
                    // below both.
                    val textBarrier = createBottomBarrier(iconRef, titleRef, margin = 6.dp)
                    // Constraint objects are remembered with the refs they use as keys, so each
                    // one is rebuilt only when those refs change; every child in this row follows
                    // the same pattern.
                    Image(
                        painter = painterResource(R.drawable.ic_warning),
                        contentDescription = stringResource(R.string.a11y_announcement),
                        modifier = Modifier.constrainAs(iconRef, remember(titleRef) { AnnouncementIconConstraints(titleRef) })
                            .fontScaledSize(16),
                    )
                    val announcement = this@ConstraintContentLambda.fourth as AnnouncementInfo
                    val category = announcement.category
                    val title = announcement.title
                    // For a specific category, the heading is the category's own title string and
                    // the announcement title moves to the detail line. A null or general category
                    // shows title over subtitle. Example: a non-general category with title T
                    // gives heading = its titleRes text and detail = T, so the subtitle is not
                    // shown.
                    val (heading, detail) = if (category != null && category != GeneralAnnouncementCategory) {
                        stringResource(category.titleRes) to title
                    } else {
                        title to announcement.subtitle
                    }
                    val headingStyle = themeTypography().announcementTitle
                    val headingColor = colorOf(themeColors().announcementText)
                    // heading and detail may be null, in which case they render as empty text;
                    // each is limited to one line with an ellipsis.
                    Text(
                        text = heading ?: "",
                        modifier = Modifier.constrainAs(titleRef, remember(iconRef, subtitleRef) { AnnouncementTitleConstraints(iconRef, subtitleRef) })
                            .padding(horizontal = 8.dp),
                        color = headingColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = headingStyle,
                    )
                    val detailText = detail ?: ""
                    val detailStyle = themeTypography().announcementDetail
                    val detailColor = colorOf(themeColors().announcementText)
                    Text(
                        text = detailText,
                        modifier = Modifier.constrainAs(subtitleRef, remember(titleRef, lineIconRef, textBarrier) { AnnouncementSubtitleConstraints(titleRef, lineIconRef, textBarrier) })
                            .padding(horizontal = 8.dp),
                        color = detailColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = detailStyle,
                    )
                    // First affected line that is also among the subscribed lines
                    val subscribedLines = this@ConstraintContentLambda.sixth as Collection<Line>
                    // Lines are matched by name only. With no lines, or no subscribed match,
                    // highlightedLine is null.
                    val highlightedLine = announcement.lines.firstOrNull { line ->
                        subscribedLines.any { it.name == line.name }
                    }
                    // The count covers every affected line, not only subscribed ones. Example: 3
                    // lines gives the string with argument "2", while 0 or 1 line gives null and
                    // later an empty label.
                    val lineCount = announcement.lines.size
                    val additionalCountText = if (lineCount > 1) {
                        stringResource(R.string.announcements_plus_additional_short, (lineCount - 1).toString())
                    } else {
                        null
                    }
                    // The painter is requested even when highlightedLine is null, which keeps the
                    // Image in the layout; its size then drops to 0dp below.
                    val linePainter = rememberLineIconPainter(highlightedLine)
                    // Builds the description with the Context from the fifth slot in this branch;
                    // it stays null when there is no highlighted line.
                    val lineDescription = highlightedLine?.let { lineContentDescription(this@ConstraintContentLambda.fifth as Context, it) }
                    val lineIconAlpha = themeAlphas().lineIcon
                    // The size is 36sp converted to dp when a line is highlighted and 0dp
                    // otherwise. The 4dp end padding applies only when a count label exists.
                    Image(
                        painter = linePainter,
                        contentDescription = lineDescription,
                        modifier = Modifier.constrainAs(lineIconRef, remember(subtitleRef, additionalCountRef) { LineIconConstraints(subtitleRef, additionalCountRef) })
                            .padding(end = if (additionalCountText != null) 4.dp else 0.dp)
                            .size(if (highlightedLine != null) 36.sp.toScaledDp() else 0.dp),
                        alpha = lineIconAlpha,
                    )
                    // An empty string keeps this Text and its ref in the layout even with no count
                    // to show, because LineIconConstraints refers to additionalCountRef.
                    val additionalCountLabel = additionalCountText ?: ""
                    val additionalCountStyle = themeTypography().announcementDetail
                    val additionalCountColor = colorOf(themeColors().announcementText)
                    Text(
                        text = additionalCountLabel,
                        modifier = Modifier.constrainAs(additionalCountRef, remember(lineIconRef) { AdditionalCountConstraints(lineIconRef) })
                            .padding(end = 8.dp),
                        color = additionalCountColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = additionalCountStyle,
                    )
                }
                // The same helper-change check as in the ticket branch, run after all five
                // children have been emitted.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    SideEffect(this.third as () -> Unit)
                }
            }
            else -> BookmarkedConnectionReminderDialogForArgument(
                this.first as DialogBookmarkedConnectionReminderArgument,
                this.second as (Any?) -> Unit,
                this.third as () -> Unit,
                this.fourth as () -> Unit,
                this.fifth as () -> Unit,
                this.sixth as (Any?) -> Unit,
            )
        }
    }
}
