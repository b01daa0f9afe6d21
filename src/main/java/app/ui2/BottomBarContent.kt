/*
 * Draws a bottom app bar, a floating action button and a text label inside a caller's
 * ConstraintLayout scope, so it only works when invoked within a ConstraintLayout, as
 * AppBottomBarContent does. The button's background color also tints the bar's menu button and the
 * label. Two saveable booleans drive the button: one pulses its scale, the other collapses or
 * restores its icon size. Both are handed to BottomBarLaunchEffect, which is restarted whenever
 * visible changes. The button reports its layout coordinates through FabPositionCallback.
 */
package app.ui2

import accessibility.FabSemantics
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.BottomAppBar
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import theme.appColors
import theme.appTypography
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.compose.util.buttonSemantics
import positioning.FabPositionCallback

/**
 * Content of the bottom app bar: the bar itself, the floating action button and the tickets label,
 * laid out inside a ConstraintLayout.
 */
class BottomBarContent(
    private val parameterScope: ConstraintLayoutScope,
    private val visible: Boolean,
    private val toggledValues: Boolean,
    private val onToggle: () -> Unit,
    private val toggleLazyLoader: () -> Unit,
    private val onTicketsClick: () -> Unit,
    private val data: MutableState<Boolean>,
    private val stableValues: Boolean,
    private val visibilityScope: AnimatedVisibilityScope,
    private val onLayout: (LayoutCoordinates) -> Unit,
    private val startColor: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        with(parameterScope) {
            // Of the three references, the one named homeButton is attached to the whole
            // BottomAppBar, and the others go to the button and the label.
            val (homeButton, fabButton, ticketsButton) = createRefs()
            val barColor = appColors().surface
            val fabBackgroundColor = appColors().floatingActionButtonColors.backgroundColor(true).value
            val fabContentColor = appColors().floatingActionButtonColors.contentColor(true).value

            BottomAppBar(
                modifier = Modifier
                    .constrainAs(homeButton, ConstrainBottomToParentLambda)
                    .defaultMinSize(minHeight = 60.dp),
                backgroundColor = barColor,
                contentPadding = PaddingValues(horizontal = 16.dp),
                content = { BottomBarMenuButton(onMenuClick = onTicketsClick, contentColor = fabBackgroundColor) }
            )

            val isExpanded = rememberSaveable { mutableStateOf(false) }
            val modifierTestId = rememberSaveable { mutableStateOf(false) }
            // Pulse: when the flag turns true, the scale animates from 1.0 to 1.5 over 750 ms. The
            // finished listener then clears the flag, so the scale animates back to 1.0 over
            // another 750 ms.
            val buttonScale by animateFloatAsState(
                targetValue = if (modifierTestId.value) 1.5f else 1.0f,
                animationSpec = tween(750),
                finishedListener = { modifierTestId.value = false },
            )
            // Collapsing uses a 0 ms tween, so the size jumps straight to 0; restoring animates
            // from 0 back to 1 over 750 ms.
            val fabSize = animateFloatAsState(
                targetValue = if (isExpanded.value) 0f else 1f,
                animationSpec = tween(if (isExpanded.value) 0 else 750)
            )

            // The keys are the state holders, not their values, and rememberSaveable keeps the
            // holders the same, so the effect object is rebuilt when visible changes, not on each
            // toggle.
            val launchEffect = remember(isExpanded, visible, modifierTestId) {
                BottomBarLaunchEffect(visible, data, isExpanded, modifierTestId)
            }
            // The coroutine is cancelled and relaunched whenever visible or the effect object
            // changes.
            LaunchedEffect(visible, launchEffect)

            val fabConstraints = remember(homeButton) { ConstrainEndToReference(homeButton) }
            val fabModifier = Modifier
                .constrainAs(fabButton, fabConstraints)
                .semantics(properties = FabSemantics)
                .onGloballyPositioned(FabPositionCallback(visible, stableValues, visibilityScope, onLayout, data))
                .scale(buttonScale)
            // Remembered so the same click handler survives recomposition until one of the three
            // inputs changes; the last argument is fixed at 0.
            val onFabClick = remember(toggledValues, onToggle, toggleLazyLoader) {
                FabClickAction(toggledValues, onToggle, toggleLazyLoader, 0)
            }

            FloatingActionButton(
                onClick = onFabClick,
                modifier = fabModifier,
                backgroundColor = fabBackgroundColor,
                contentColor = fabContentColor,
                content = { TicketsIconComposable(toggledValues, startColor, fabSize) }
            )

            // The constraint block is remembered per pair of references, so recomposition reuses
            // it.
            Text(
                text = stringResource(id = R.string.home_menu_tickets),
                color = fabBackgroundColor,
                style = appTypography().subline2,
                modifier = Modifier.constrainAs(
                    ticketsButton,
                    remember(fabButton, homeButton) { ConstraintLinkLambda(fabButton, homeButton) }
                ).buttonSemantics()
            )
        }
    }
}
