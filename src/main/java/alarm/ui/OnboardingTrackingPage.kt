/*
 * Shows the tracking-consent page of an onboarding pager and, while it is the pager's current
 * page, puts allow and deny actions into a shared action bar state. OnboardingTrackingPage turns
 * pagerState.currentPage into a flow. Each time that value equals its own pageIndex, it pushes
 * button texts, accessibility labels and callbacks into onboardingPageState. TrackingContent draws
 * the page itself: an image, a scrollable headline and description, and a privacy sentence that
 * calls the privacy callback. Nothing here clears the action bar when the page is left.
 */
package alarm.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.modifier.onboardingImage
import app.modifier.clickable as clickableWithTag
import app.ui.actionbar.ActionBarState
import app.color.primaryShade
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.ui.fadingEdge
import app.route.compose.HvvTheme
import ui.component.TextWithLink

/**
 * pageIndex is this page's position in the pager. The action bar is updated only while
 * pagerState.currentPage equals it.
 */
@Composable
internal fun OnboardingTrackingPage(
    modifier: Modifier = Modifier,
    pageIndex: Int,
    pagerState: PagerState,
    onboardingPageState: ActionBarState,
    onShowPrivacyPolicyClick: () -> Unit,
    onTrackingAllowedChange: (Boolean) -> Unit,
) {
    // -1 until the pager has reported its first page
    val currentPage by snapshotFlow { pagerState.currentPage }
        .collectAsStateWithLifecycle(initialValue = -1)
    // The labels are read here during composition because stringResource is composable and cannot
    // be called inside the LaunchedEffect coroutine.
    val allowLabel = stringResource(R.string.onboarding_tracking_allow)
    val allowA11yLabel = stringResource(R.string.a11y_onboarding_tracking_primary)
    val denyLabel = stringResource(R.string.onboarding_tracking_deny)
    val denyA11yLabel = stringResource(R.string.a11y_onboarding_tracking_secondary)
    // The effect is keyed on currentPage, so it runs again on every page change. For example, with
    // pageIndex 2, swiping from page 1 to page 2 installs these actions. The initial -1 matches no
    // real page.
    LaunchedEffect(currentPage) {
        if (currentPage == pageIndex) {
            // The primary button allows tracking and the secondary one denies it; both report
            // through the same callback with the choice as a Boolean, and both count as handled.
            onboardingPageState.update(
                primaryAction = { onTrackingAllowedChange(true); true },
                primaryActionText = allowLabel,
                primaryActionLabel = allowA11yLabel,
                secondaryAction = { onTrackingAllowedChange(false); true },
                secondaryActionText = denyLabel,
                secondaryActionLabel = denyA11yLabel,
            )
        }
    }

    // As a traversal group, the page's content is read by accessibility services as one unit
    // before focus moves outside it.
    TrackingContent(
        modifier = modifier.semantics { isTraversalGroup = true },
        onShowPrivacyPolicyClick = { onShowPrivacyPolicyClick() },
    )
}

/**
 * The callback has a no-op default, so this content can be drawn on its own without a pager or
 * action bar.
 */
@Composable
internal fun TrackingContent(
    modifier: Modifier = Modifier,
    onShowPrivacyPolicyClick: () -> Unit = {},
) {
    // The text color animates to the new value when the theme's onBackground color changes, rather
    // than switching at once. primaryShade derives it from that theme color.
    val onBackgroundColor by animateColorAsState(primaryShade(HvvTheme.colors.onBackground))
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.feature_onboarding_ic_tracking),
            contentDescription = stringResource(R.string.onboarding_tracking_image_content_description),
            modifier = Modifier
                .padding(horizontal = 40.dp, vertical = 8.dp)
                .onboardingImage(),
        )
        // With weight(1f), this column takes the space left over by the image and the privacy
        // text, and it scrolls by itself. Long texts therefore do not push the privacy sentence
        // off screen. fadingEdge reads the same scrollState, so the fade follows the scroll
        // position.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 24.dp)
                .verticalScroll(scrollState)
                .fadingEdge(scrollState, 60.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.padding(top = 32.dp),
                text = stringResource(R.string.onboarding_tracking_headline),
                style = HvvTheme.typographies.headline,
                color = onBackgroundColor,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier.padding(vertical = 16.dp),
                text = stringResource(R.string.onboarding_tracking_description),
                style = HvvTheme.typographies.body,
                color = onBackgroundColor,
                textAlign = TextAlign.Center,
            )
        }
        // The same value is the placeholder argument of the privacy sentence and the source passed
        // to TextWithLink, so the linked span matches the inserted text.
        val source = stringResource(R.string.onboarding_tracking_privacy_value)
        val imprintString =
            stringResource(R.string.onboarding_tracking_privacy, source)
        // The body style is centered so that a privacy sentence running over several lines lines
        // up with the headline and description above it.
        val style = HvvTheme.typographies.body.copy(textAlign = TextAlign.Center)
        // Both the padded clickable area and TextWithLink's own span click open the privacy policy, so
        // a tap anywhere on the block has the same effect.
        TextWithLink(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .clip(HvvTheme.shapes.rippleClip)
                .clickableWithTag(
                    tag = "OnboardingTracking.privacy",
                    onClickLabel = stringResource(R.string.a11y_show_privacy),
                    onClick = { onShowPrivacyPolicyClick() },
                )
                .padding(8.dp),
            text = imprintString,
            linkText = source,
            color = onBackgroundColor,
            style = style,
            onLinkClick = { _, _ -> onShowPrivacyPolicyClick() },
        )
    }
}
