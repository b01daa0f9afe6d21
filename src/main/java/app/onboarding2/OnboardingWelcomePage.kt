/*
 * Shows the welcome page of an onboarding pager: an illustration above a scrollable, centred
 * headline and description. The first overload watches the pager's current page. When its own
 * index becomes current, it pushes the continue text and its accessibility label into the shared
 * action bar state, then hands drawing to the second overload. The second overload holds only
 * layout and can be shown on its own.
 */
package app.onboarding2

import app.route.compose.HvvTheme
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.modifier.onboardingImage
import app.ui.actionbar.ActionBarState
import app.ui.fadingEdge
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
public fun OnboardingWelcomePage(
    modifier: Modifier = Modifier,
    page: Int,
    pagerState: PagerState,
    onboardingPageState: ActionBarState,
) {
    // -1 until the pager has reported its first page
    val currentPage by snapshotFlow { pagerState.currentPage }
        .collectAsStateWithLifecycle(initialValue = -1)
    val continueText = stringResource(R.string.onboarding_welcome_continue)
    val primaryContentDescription = stringResource(R.string.a11y_onboarding_welcome_primary)

    // The effect is keyed on currentPage, so it restarts on each page change. The update runs only
    // when this page becomes current, for example page 0 once the pager settles on 0. This lets
    // each page set the shared action bar for itself, and the -1 start value matches no pager
    // index.
    LaunchedEffect(currentPage) {
        if (currentPage == page) {
            onboardingPageState.update(primaryActionText = continueText, primaryActionLabel = primaryContentDescription)
        }
    }

    // Marking the column as a traversal group makes screen readers read its contents together
    // before moving on.
    OnboardingWelcomePage(modifier.semantics { isTraversalGroup = true })
}

@Composable
public fun OnboardingWelcomePage(modifier: Modifier = Modifier) {
    // Animating the text colour makes a theme colour change fade in rather than jump.
    val textColor by animateColorAsState(HvvTheme.colors.textPrimary)

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.feature_onboarding_ic_welcome),
            contentDescription = stringResource(R.string.onboarding_welcome_image_content_description),
            modifier = Modifier
                .padding(horizontal = 40.dp, vertical = 8.dp)
                .onboardingImage(),
        )

        // Only the text column scrolls. weight(1f) gives it the height left below the image, and
        // the same scroll state drives the 60 dp fading edge.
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
                text = stringResource(R.string.onboarding_welcome_headline),
                modifier = Modifier.padding(top = 32.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = HvvTheme.typographies.headline,
            )
            Text(
                text = stringResource(R.string.onboarding_welcome_description),
                modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
                color = textColor,
                textAlign = TextAlign.Center,
                style = HvvTheme.typographies.body,
            )
        }
    }
}
