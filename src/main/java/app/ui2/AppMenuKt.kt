/*
 * Builds the app's side menu in Compose: a scrollable list of navigation entries, with a login
 * panel drawn over the top of that list. AppMenu reads the announcement count and the login state
 * from a view model. It picks the title, the button label and an optional user name, and passes
 * them with the click callbacks to AppMenuLayout. AppMenuLayout puts AppMenuItems and LoginSection
 * in one ConstraintLayout and shares a single float state between them. The list reports its
 * scroll fraction into that state, and the login panel's white background fades as the fraction
 * grows.
 */
package app.ui2

import app.compose.util.spToDp
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.common.util.getContext
import app.startup.AnnouncementCountState
import app.startup.SuccessResult
import app.ticket.purchase.ReducedFareTicket
import app.tracking.TicketManager
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.rendavia.mticket.TickeosLibrary
import de.zenbetro.info.AppViewModel
import app.route.compose.HvvTheme
import logcat.LogPriority
import logcat.logcat
import common.appVersionName
import ui.component.MenuPrimary
import ui.component.MenuSecondary
import ui.component.MenuTertiary
import kotlin.math.max
import kotlin.math.min
import logcat.asLog

// Negative offset shared by the menu's top padding and the login button
private val VerticalOffset = -14.dp

/**
 * Neither child is given constraints, so both are placed at the layout's top-left and
 * LoginSection, declared second, is drawn over the start of the list. The list's top padding keeps
 * its first item below the panel until the user scrolls.
 */
@Composable
internal fun AppMenuLayout(
    modifier: Modifier = Modifier,
    appName: String,
    announcementsState: AnnouncementCountState,
    @StringRes titleResId: Int,
    @StringRes subtitleResId: Int,
    userName: String? = null,
    onLoginClick: () -> Unit = {},
    onFavoritesClick: () -> Unit = {},
    onAnnouncementsClick: () -> Unit = {},
    onPushNotificationsClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onMapsClick: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onImprintClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onAccessibilityClick: () -> Unit = {},
    onVersionClick: () -> Unit = {},
) {

    // Holds the scroll fraction reported by AppMenuItems, from 0 at the top to 1 at the bottom. It
    // starts at 0, so the login panel's background is opaque on first display.
    val scrollY: MutableState<Float> = remember { mutableFloatStateOf(0f) }

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        AppMenuItems(
            Modifier.fillMaxSize(),
            appName = appName,
            announcementsState = announcementsState,
            onScrollChanged = { scrollY.value = it },
            onFavoritesClick = onFavoritesClick,
            onAnnouncementsClick = onAnnouncementsClick,
            onPushNotificationsClick = onPushNotificationsClick,
            onSettingsClick = onSettingsClick,
            onMapsClick = onMapsClick,
            onHelpClick = onHelpClick,
            onTermsClick = onTermsClick,
            onImprintClick = onImprintClick,
            onPrivacyClick = onPrivacyClick,
            onAccessibilityClick = onAccessibilityClick,
            onVersionClick = onVersionClick,
        )
        // Background alpha is 1 - min(1, fraction * 8). At fraction 0 it is 1, at 0.0625 it is
        // 0.5, and from 0.125 onward it is 0, so the panel turns see-through within the first
        // eighth of the scroll range.
        LoginSection(
            Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .background(Color.White.copy(alpha = 1 - min(1f, scrollY.value * 8))),
            titleResId = titleResId,
            buttonLabelResId = subtitleResId,
            subtitle = userName,
            onLoginClick = onLoginClick,
        )
    }
}

/**
 * Collects view-model state and forwards every click callback unchanged to AppMenuLayout. The
 * whole result depends on the login flag read below.
 */
@Composable
internal fun AppMenu(
    onAccessibilityClick: () -> Unit = {},
    onAnnouncementsClick: () -> Unit = {},
    onPushNotificationsClick: () -> Unit = {},
    onFavoritesClick: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onImprintClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onMapsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onVersionClick: () -> Unit = {},
) {

    val context = getContext()
    val announcementsViewModel: AppViewModel = hiltViewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // count stops updating while the screen is in the background.
    val announcementsState = announcementsViewModel.announcementCount.collectAsStateWithLifecycle()
    // The ticketing property is cast to TicketManager to reach loggedInFlow and the context that
    // the username lookup needs.
    val ticketManager = announcementsViewModel.ticketing as TicketManager
    // The initial value passed here is what the first frames read until loggedInFlow emits.
    val loginStatus = ticketManager.loggedInFlow.collectAsStateWithLifecycle(ReducedFareTicket(false))
    // The discountable flag picks one of two triples, which are destructured into the title
    // resource, the button label resource and an optional user name.
    val (titleResId, subtitleResId, userName) = if (loginStatus.value.discountable) {
        // The lookup runs again on every recomposition where the flag is true. Any Throwable is
        // logged at debug level and turned into null, so LoginSection then shows no subtitle line.
        val userName = try {
            TickeosLibrary.getUsername(ticketManager.context)
        } catch (t: Throwable) {
            ticketManager.logcat(LogPriority.DEBUG) { t.asLog() }
            null
        }

        Triple(R.string.home_menu_loggedin_title, R.string.home_menu_profile_settings, userName)
    } else {
        Triple(R.string.home_menu_login_title, R.string.home_menu_login, null)
    }
    // appVersionName can return null; orEmpty turns that into an empty string, so the version
    // label still formats.
    AppMenuLayout(
        appName = appVersionName(context).orEmpty(),
        announcementsState = announcementsState.value,
        titleResId = titleResId,
        subtitleResId = subtitleResId,
        userName = userName,
        onFavoritesClick = onFavoritesClick,
        onAnnouncementsClick = onAnnouncementsClick,
        onPushNotificationsClick = onPushNotificationsClick,
        onSettingsClick = onSettingsClick,
        onMapsClick = onMapsClick,
        onHelpClick = onHelpClick,
        onTermsClick = onTermsClick,
        onImprintClick = onImprintClick,
        onPrivacyClick = onPrivacyClick,
        onAccessibilityClick = onAccessibilityClick,
        onVersionClick = onVersionClick,
        onLoginClick = onLoginClick,
    )
}

/**
 * Lays out the menu entries in three groups separated by dividers. Each entry calls its own
 * callback.
 */
@Composable
internal fun AppMenuItems(
    modifier: Modifier = Modifier,
    appName: String,
    announcementsState: AnnouncementCountState,
    onScrollChanged: (Float) -> Unit = {},
    onFavoritesClick: () -> Unit = {},
    onAnnouncementsClick: () -> Unit = {},
    onPushNotificationsClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onMapsClick: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onImprintClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onAccessibilityClick: () -> Unit = {},
    onVersionClick: () -> Unit = {},
) {

    // The fraction is value / max(1, maxValue). For example, value 300 with maxValue 1200 gives
    // 0.25. When the content fits and maxValue is 0, the divisor of 1 avoids dividing by zero. It
    // is reported only while a scroll is in progress, and reading the state here recomposes this
    // function as it changes.
    val scrollState = rememberScrollState()
    // Report scroll progress as a fraction of the maximum scroll
    if (scrollState.isScrollInProgress) {
        onScrollChanged(
            scrollState.value / max(1f, scrollState.maxValue.toFloat())
        )
    }

    // Padding comes after verticalScroll, so it applies inside the scrolled content and moves with
    // it. The top padding is 90 - 14 = 76dp, which leaves room for the overlapping login panel.
    Column(
        modifier = modifier
            .sizeIn(minWidth = spToDp(250.sp))
            .verticalScroll(scrollState)
            .padding(start = 16.dp , top = 90.dp + VerticalOffset, end = 16.dp , bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        MenuPrimary(
            title = stringResource(R.string.home_menu_favorites),
            onClick = onFavoritesClick
        )
        // The subtitle shows the count only for a SuccessResult with a count above zero; a count
        // of 3 shows "3". A zero count or any other state shows no subtitle.
        MenuPrimary(
            title = stringResource(R.string.home_menu_announcements),
            subtitle = when(val state = announcementsState) {
                is SuccessResult -> state.count.takeIf { it > 0 }?.toString()
                else -> null
            },
            onClick = onAnnouncementsClick
        )
        MenuPrimary(
            title = stringResource(R.string.home_menu_pushnotifications),
            onClick = onPushNotificationsClick
        )


        // Each divider has a fixed width of 187dp with extra space above it. The same styling is
        // repeated before the legal links.
        Divider(
            modifier = Modifier.padding(start = 8.dp, top = 30.dp, end = 8.dp, bottom = 16.dp).width(187.dp),
            color = HvvTheme.colors.divider,
            )

        MenuSecondary(Modifier.padding(top = 8.dp), stringResource(R.string.home_menu_settings), onClick = onSettingsClick)
        MenuSecondary(Modifier.padding(top = 8.dp), stringResource(R.string.home_menu_maps), onClick = onMapsClick)
        MenuSecondary(Modifier.padding(top = 8.dp), stringResource(R.string.home_menu_help_and_feedback), onClick = onHelpClick)



        Divider(
            modifier = Modifier.padding(start = 8.dp, top = 30.dp, end = 8.dp, bottom = 16.dp).width(187.dp),
            color = HvvTheme.colors.divider,
            )

        MenuSecondary(Modifier.padding(top = 8.dp), stringResource(R.string.home_menu_terms_and_conditions), onClick = onTermsClick)
        MenuSecondary(Modifier.padding(top = 8.dp), stringResource(R.string.home_menu_imprint), onClick = onImprintClick)
        MenuSecondary(Modifier.padding(top = 8.dp), stringResource(R.string.home_menu_privacy), onClick = onPrivacyClick)
        MenuSecondary(Modifier.padding(top = 8.dp), stringResource(R.string.home_menu_accessibility), onClick = onAccessibilityClick)
        // The version string resource receives appName followed by a fixed suffix in parentheses.
        // With an empty appName, only the suffix is filled in.
        MenuTertiary(Modifier.padding(top = 24.dp), stringResource(R.string.home_menu_version, appName + " (1000615)"), onClick = onVersionClick)
    }
}



/**
 * Shows a title, a login or profile button and an optional user name. The title's font shrinks
 * until the text fits within two lines.
 */
@Composable
internal fun LoginSection(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int,
    @StringRes buttonLabelResId: Int,
    subtitle: String? = null,
    onLoginClick: () -> Unit = {},
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){

        val titleStyle = HvvTheme.typographies.title

        // Remembered, so each reduced font size survives recomposition; it starts from the theme's
        // title style.
        var textStyle = remember { mutableStateOf(titleStyle) }

        // Written by the layout callback and read while drawing, so each layout decides whether
        // that frame shows the title.
        var mIsOverflow = remember { mutableStateOf(false) }

        // The title is only drawn once it fits without overflowing
        val drawBehind: ContentDrawScope.() -> Unit = remember {
            {
                // Skipping drawContent hides the title while its latest layout overflows, so the
                // oversized versions are never shown.
                if (!mIsOverflow.value) {
                    drawContent()
                }
            }
        }

        // maxLines 2 with Ellipsis sets the overflow flag whenever the text needs more than two
        // lines at the current size.
        Text(
            text = stringResource(titleResId),
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 40.dp).drawWithContent(drawBehind),
            color = HvvTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            style = textStyle.value,
            maxLines = 2,
            onTextLayout = remember {
                { result: TextLayoutResult ->
                    mIsOverflow.value = result.hasVisualOverflow
                    // Each overflowing layout multiplies the font size by 0.95, which changes the
                    // state and triggers another layout. This repeats until the text fits, for
                    // example 24sp, then 22.8sp, then 21.66sp.
                    if (result.hasVisualOverflow) {
                        textStyle.value = textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.95f)
                    }
                }
            }
        )

        val primaryShape = HvvTheme.shapes.button
        val buttonColor = HvvTheme.colors.primaryButtonColors

        // The offset moves the button up 14dp when drawn without changing the space it takes in
        // the Column.
        Button(
            onClick = onLoginClick,
            modifier = Modifier.offset(y = VerticalOffset),
            shape = primaryShape,
            colors = buttonColor,
            contentPadding = PaddingValues(start = 24.dp, top = 12.dp, end = 48.dp, bottom = 12.dp),
        ) {
            Text(text = stringResource(buttonLabelResId))
        }
        // A subtitle appears only on the logged-in branch and only when the username lookup
        // returned a name. Its bottom padding negates the shared offset, giving 14dp.
        if (subtitle != null) {
            Text(
                modifier = Modifier.padding(start = 24.dp, end = 40.dp, bottom = -VerticalOffset),
                text = subtitle,
                color = HvvTheme.colors.textPrimary,
                style = HvvTheme.typographies.caption,
            )
        }
    }
}
