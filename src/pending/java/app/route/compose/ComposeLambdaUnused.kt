/*
 * Implements a lambda whose three captured values mean something different for each kind. The
 * two-argument invoke is the entry point. For composable kinds it treats its arguments as the
 * composer and the change flags, then calls the composable invoke(), which draws a theme, toolbar,
 * tab bar, buttons, bottom bar or subscription card. Kinds 2, 5 and 9 instead treat the arguments
 * as event data, to track a search click, scroll a panel or fill in a URL. Arity 2 is passed to
 * Lambda to match Function2, and invoke returns Unit for every kind.
 */
package app.route.compose

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import app.config.AppIdentity
import app.model.params.UrlParams
import app.query.QueryParams
import app.routeoptions.IconPairRouteOption
import app.ui.event.SearchClick2
import app.ui2.AppBottomBar
import app.ui2.NavigateLambda
import app.url.setPathSegments
import app.util.putNonNullEntry
import announcement.UndefinedProblemReason
import drawer.HostStates
import favorites.overview.TabTrackingListener
import favorites.overview.TopBar
import rf.y_2
import settings.TrackedBackAction
import ui.component.SubscriptionCardContent
import ui.component.Toolbar
import ui.component.excludeTransportationTypeButton
import kotlin.jvm.internal.Lambda
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * The kinds of the ComposeLambda bag that nothing creates (0-5, 7-11), kept apart so that the bag
 * holds only the kinds the program builds (6, a departure's line added to the favourites; 12 on,
 * the announcements dialog's check): the theme (0), the announcement detail's, route options' and
 * language screen's toolbars (1, 3, 8), the favourites' tab bar (4), the transport type buttons
 * (7), the bottom bar (10), a subscription card (11), an announcement search's click (2), the
 * announcements panel's scroll (5) and the read announcement subscription's URL (9). The code
 * stands as the first commit's bag held it; nothing creates this class.
 */
class ComposeLambdaUnused(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Any kind not named in this when, 11 included, reaches the else branch and draws the
     * subscription card.
     */
    @Composable
    fun invoke() {
        when (kind) {
            0 -> {
                val colors = first as AppColors
                val typography = second as AppTypography
                val content = third as @Composable () -> Unit
                // The app's colours and typography are mapped to their material forms before they
                // are handed to MaterialTheme.
                MaterialTheme(colors.materialColors, typography.materialTypography, content = content)
            }

            1 -> {
                val state = first as AnnouncementInfo
                val width by third as State<Dp>
                val goBack = second as () -> Unit
                // The reason's own string becomes the title unless the reason is null or an
                // UndefinedProblemReason; both of those cases fall back to the generic detail
                // title.
                val title = state.reason?.takeIf {
                    it !is UndefinedProblemReason
                }
                    ?.let { stringResource(it.str) }
                    ?: stringResource(R.string.announcements_announcement_detail_title)

                Toolbar(
                    width = width,
                    title = title,
                    navigateUp = goBack,
                )
            }

            3 -> {
                val onNavigateUp = first as () -> Unit
                val color = second as State<Color>
                // The width is read through a delegate and the colour through value; both reads
                // happen during composition, so a change to either recomposes the toolbar.
                val width by third as State<Dp>
                Toolbar(
                    containerColor = color.value,
                    contentColor = color.value,
                    width = width,
                    navigateUp = onNavigateUp,
                )
            }

            4 -> {
                TopBar(
                    pagerState = first as PagerState,
                    onBackPressed = second as () -> Unit,
                    onTrack = TabTrackingListener(third as AnalyticsViewModel, 0)
                )
            }

            7 -> {
                val filterOptions = first as Set<IconPairRouteOption>
                val convenienceRoutesSelected = second as State<Set<IconPairRouteOption>>
                val onTransportTypeSelectionChange = third as (IconPairRouteOption) -> Unit

                filterOptions.forEach {
                    // isSelected is true for an option that is not in the state's set. For
                    // example, with {Bus} selected, Bus gets false and any other option gets true.
                    val isOptionSelected = convenienceRoutesSelected.value.none { selectedOption -> it == selectedOption }
                    excludeTransportationTypeButton(
                        option = it,
                        isSelected = isOptionSelected,
                    ) {
                        // The click hands back the option itself, and the callback decides how the
                        // set changes.
                        onTransportTypeSelectionChange(it)
                    }
                }
            }

            8 -> {
                val width by first as State<Dp>
                val analytics = second as AnalyticsViewModel
                val goBack = third as () -> Unit
                Toolbar(
                    width = width,
                    title = stringResource(R.string.settings_language),
                    navigateUp = TrackedBackAction(
                        analytics,
                        goBack,
                        29
                    )
                )
            }

            10 -> {
                AppBottomBar(
                    first as HostStates,
                    (second as MutableState<Boolean>).value,
                    NavigateLambda(
                        third as NavHostController
                    )
                )
            }

            else -> {
                val context = first as Context
                val mvvm = second as String
                val hint = third as (Any?, Any?, Any?) -> Any?
                BoxWithConstraints {
                    // BoxWithConstraints wraps the card, which receives the context, the string
                    // and the three-argument lambda unchanged.
                    SubscriptionCardContent(context, mvvm, hint)
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0, 1, 3, 4, 7, 8, 10, 11 -> {
                // Composable kinds are called with the composer and the change flags
                val content: @Composable () -> Unit = { invoke() }
                // The cast works because at run time a composable lambda with no parameters takes
                // the composer and the change flags. p2 may be any Number and is narrowed to Int.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, (p2 as Number).toInt())
            }

            2 -> {
                val announcementInfo = p1 as AnnouncementInfo
                val index = (p2 as Number).toInt()
                val analytics = first as AnalyticsViewModel
                val searchText = third as MutableState<TextFieldValue>
                val navigateToPageForSaving = second as (AnnouncementInfo) -> Unit
                // The click is tracked with the list index and the current search text before the
                // navigation call, so the event records the text as it stood at the click.
                analytics.tracker.trackEvent(
                    SearchClick2(
                        index = index,
                        searchText = searchText.value.text,
                    )
                )
                navigateToPageForSaving(announcementInfo)
            }

            5 -> {
                val index = (p1 as Number).toInt()
                val scrollOffset = (p2 as Number).toInt()
                val scrollPanel = first as (announcementPanelState: Any?) -> Unit
                val announcements = second as List<Any?>
                val announcementsState = third as SnapshotStateList<Any?>
                // The result of y_2.u1 over the state list and the announcement list is what
                // scrollPanel receives.
                val mergedList = y_2.u1(announcementsState, announcements)
                scrollPanel(mergedList)
            }

            9 -> {
                val url = p1 as UrlParams
                val param = p2 as UrlParams
                // The path is set to announcement/subscription/read on p1.
                url.setPathSegments(
                    "announcement",
                    "subscription",
                    "read"
                )
                // The app id and the account id are written into the query parameters captured in
                // first.
                val parameters = first as QueryParams
                parameters.putNonNullEntry(
                    key = "appId",
                    value = (second as AppIdentity).appId
                )
                parameters.putNonNullEntry(
                    key = "accountId",
                    value = third as String
                )
            }
        }
        // Kinds that have no branch here, such as 6 or 12, do nothing and also return Unit.
        return Unit
    }
}
