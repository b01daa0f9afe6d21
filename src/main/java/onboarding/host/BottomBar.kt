package onboarding.host

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.actionbar.ActionBarState
import kotlinx.coroutines.CoroutineScope
import ui.component.PrimaryButton
import ui.component.SecondaryButton

/**
 * The onboarding's bottom bar: the buttons that the current page put into [pageNavigator] (their
 * texts and accessibility labels, collected by OnboardingLaunchEffect). A click runs the page's own
 * action first and, when that leaves it, [onBackPressed] (the next page, or the end after the
 * last). [loading] is set when a swipe was refused: the primary button then shakes once to point
 * at itself, and [onLoadingDismiss] clears the flag. The buttons wait while the pager scrolls.
 */
@Composable
fun BottomBar(
    modifier: Modifier,
    pagerState: PagerState,
    pageNavigator: ActionBarState,
    loading: Boolean,
    onBackPressed: () -> Unit,
    onLoadingDismiss: () -> Unit,
) {
    val primaryText = remember { mutableStateOf<Any?>("") }
    val primaryLabel = remember { mutableStateOf<Any?>("") }
    val secondaryText = remember { mutableStateOf<Any?>("") }
    val secondaryLabel = remember { mutableStateOf<Any?>("") }
    LaunchedEffect(pageNavigator) {
        // The collectors run in this effect's scope, so they stop when the bar leaves.
        @Suppress("UNCHECKED_CAST")
        (OnboardingLaunchEffect(this, pageNavigator, primaryText, primaryLabel, secondaryText, secondaryLabel, null)
            as suspend CoroutineScope.() -> Unit)(this)
    }
    val shake = remember { Animatable(0f) }
    LaunchedEffect(loading) {
        if (loading) {
            repeat(3) {
                shake.animateTo(8f, tween(50))
                shake.animateTo(-8f, tween(50))
            }
            shake.animateTo(0f, tween(50))
            onLoadingDismiss()
        }
    }
    if (!pageNavigator.visible.value) return
    val idle = !pagerState.isScrollInProgress
    Column(
        modifier = modifier.navigationBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(shake.value.dp.roundToPx(), 0) }
                .labelled(primaryLabel),
            text = primaryText.value as String,
            testTag = "Onboarding.primary",
            enabled = idle,
            onClick = ConditionalInvoker(pageNavigator, onBackPressed, 0),
        )
        // A page without a secondary text (e.g. the location page once it is granted) shows one button.
        if ((secondaryText.value as String).isNotEmpty()) {
            SecondaryButton(
                modifier = Modifier.fillMaxWidth().labelled(secondaryLabel),
                text = secondaryText.value as String,
                testTag = "Onboarding.secondary",
                enabled = idle,
                onClick = ConditionalInvoker(pageNavigator, onBackPressed, 1),
            )
        }
    }
}

/** The accessibility label [label] holds, when it holds one. */
private fun Modifier.labelled(label: MutableState<Any?>): Modifier {
    val text = label.value as String
    return if (text.isEmpty()) this else semantics { contentDescription = text }
}
