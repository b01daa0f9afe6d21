/*
 * Shows the full text of one announcement. The entry composable gets its view models from Hilt and
 * starts the load and the analytics once per argument. It then hands the announcement to a
 * scaffold that draws a toolbar over scrollable content. The scaffold owns one scroll state and
 * shares it with the content column, so scrolling the body drives the toolbar's animated top
 * padding. Link taps travel up from each clickable label through the content and scaffold
 * callbacks to the entry composable, which logs a click event before passing the link to the
 * caller.
 */
package app.announcement

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ui.component.DateTimeRange
import ui.component.Toolbar
import components.VerticalLineInfoComponent
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.announcements.screen.detail.AnnouncementDetailViewModel
import de.zenbetro.info.navigation.argument.AnnouncementDetailArgument
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementLink
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import androidx.lifecycle.viewModelScope
import app.hvv.common.TrackScreenView
import app.ui.event.BlockTitle
import app.ui.event.ClickTextUrl
import app.ui.event.AnnouncementScreen
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableList
import app.modifier.clickable as taggedClickable
import app.ui.text.ClickableText
import app.route.compose.HvvTheme

/**
 * Wires view models and tracking around the stateless scaffold; the announcement shown comes from
 * the navigation argument, not from the view model.
 */
@Composable
fun AnnouncementDetailScreen(
    modifier: Modifier = Modifier,
    argument: AnnouncementDetailArgument,
    onNavigationClick: () -> Unit,
    onLinkClick: (AnnouncementLink) -> Unit,
) {
    // hiltViewModel scopes both instances to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view models rather than creating new ones.
    val viewModel: AnnouncementDetailViewModel = hiltViewModel()
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()

    val announcementInfo = argument.announcementInfo
    // The reason's string resource is resolved during composition; when the announcement has no
    // reason, the block title falls back to an empty title.
    val categoryName = announcementInfo.reason?.let { stringResource(it.textResId) } ?: ""

    TrackScreenView(AnnouncementScreen.INSTANCE)

    // Keyed on the argument, so the load and the title event run once per announcement and again
    // only when a different argument arrives; plain recomposition does not repeat them.
    LaunchedEffect(argument) {
        // Marking as read runs in the view model's scope, so leaving the screen does not cancel it.
        viewModel.viewModelScope.launch { AnnouncementDetailLoad(viewModel, argument.announcementInfo) }
        // Sent right after the launch returns, without waiting for the load to finish.
        analyticsViewModel.trackEvent(BlockTitle(categoryName))
    }

    // The link callback is wrapped so every link tap is logged with its label and URL before
    // navigation is handed to the caller.
    AnnouncementDetailScaffold(
        modifier = modifier,
        info = announcementInfo,
        onNavigationClick = onNavigationClick,
        onLinkClick = { link ->
            analyticsViewModel.trackEvent(ClickTextUrl(link.label, link.url))
            onLinkClick(link)
        },
    )
}

/**
 * Stateless layout whose no-op default callbacks let it be shown without navigation or analytics
 * wiring.
 */
@Composable
fun AnnouncementDetailScaffold(
    modifier: Modifier = Modifier,
    info: AnnouncementInfo,
    onNavigationClick: () -> Unit = {},
    onLinkClick: (AnnouncementLink) -> Unit = {},
) {
    // Kept here rather than inside the content so the toolbar can react to the body's scroll
    // position.
    val paddingTopScrollState = rememberScrollState()
    // Moves to 8 dp as soon as the body scrolls by one pixel and returns to 0 dp only at the very
    // top; reading the scroll value here recomposes the scaffold on each scroll change.
    val paddingTopElevation = animateDpAsState(
        if (paddingTopScrollState.value == 0) {
            0.dp
        } else {
            8.dp
        },
    )

    // Background is applied before the status bar padding, so its colour also fills the area
    // behind the status bar.
    Scaffold(
        modifier = modifier
            .background(HvvTheme.colors.background)
            .statusBarsPadding(),
        topBar = {
            Toolbar(
                modifier = Modifier.padding(top = paddingTopElevation.value),
                title = stringResource(id = R.string.announcements_title),
                iconRes = onNavigationClick,
            )
        },
    ) {
        // Receives the shared scroll state; a fresh Modifier is passed, so the caller's modifier
        // only affects the scaffold.
        AnnouncementDetailContent(
            Modifier,
            info,
            paddingTopScrollState,
            onLinkClick,
        )
    }
}

/**
 * Scrollable body laid out top to bottom: optional summary, validity range, optional affected
 * lines, description and optional links. The default scroll state lets it stand alone outside the
 * scaffold.
 */
@Composable
fun AnnouncementDetailContent(
    modifier: Modifier = Modifier,
    announcementInfo: AnnouncementInfo,
    scrollState: ScrollState = rememberScrollState(),
    onLinkSelected: (AnnouncementLink) -> Unit = {},
) {
    val info = announcementInfo
    // verticalScroll comes before padding, so the 16 dp top and 24 dp bottom space scrolls with
    // the content instead of staying fixed.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(horizontal = 12.dp)
            .padding(
                top = 16.dp,
                bottom = 24.dp,
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        // Skipped entirely when null, and the date range then becomes the first item.
        info.summary?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    horizontal = 12.dp,
                ),
                color = HvvTheme.colors.titleText,
                style = HvvTheme.typographies.headline,
            )
        }

        // The today and this-year flags come from the announcement and are passed through
        // unchanged; this composable computes no dates itself.
        DateTimeRange(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 24.dp),
            textStyle = HvvTheme.typographies.label,
            start = info.validity.begin,
            end = info.validity.end,
            isStartToday = info.beginIsToday,
            isStartThisYear = info.beginIsThisYear,
            isEndToday = info.endIsToday,
            isEndThisYear = info.endIsThisYear,
        )

        // Heading and line list appear together, and only when at least one line is affected.
        if (info.lines.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.announcements_affected_lines),
                modifier = Modifier.padding(horizontal = 12.dp).padding(top = 16.dp),
                color = HvvTheme.colors.primaryText,
                style = HvvTheme.typographies.subtitle,
            )
            // Converted to an immutable list so the component receives a parameter type that
            // Compose treats as stable.
            VerticalLineInfoComponent(
                modifier = Modifier.padding(horizontal = 12.dp),
                lineInfos = info.lines.toImmutableList(),
                iconSize = 44.dp,
            )
        }

        Text(
            text = info.description,
            modifier = Modifier.padding(horizontal = 12.dp).padding(top = 16.dp),
            color = HvvTheme.colors.primaryText,
            style = HvvTheme.typographies.body,
        )

        // The whole links section, heading included, is hidden when there are no links.
        if (info.links.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.announcements_links),
                modifier = Modifier.padding(horizontal = 12.dp).padding(top = 40.dp, bottom = 16.dp),
                color = HvvTheme.colors.primaryText,
                style = HvvTheme.typographies.label,
            )

            // One row per link in list order; each lambda captures its own link for the callback.
            info.links.forEach {
                ClickableText(
                    text = it.label,
                    modifier = Modifier
                        .clip(HvvTheme.shapes.small)
                        .taggedClickable("AnnouncementDetail.link"
                        ) {
                            onLinkSelected(it)
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = HvvTheme.colors.primaryText,
                    style = HvvTheme.typographies.body.copy(textDecoration = TextDecoration.Underline),
                )
            }
        }
    }
}
