/*
 * Lays out the route options sheet inside a constrained box: a header surface listing the selected
 * options sits above a scrollable list of all options, with a Done button floating over the list's
 * bottom edge. One expanded flag drives five animated values that move the sheet between a flat
 * full-screen look and a raised bar in the primary colour. Selection state and every user action
 * stay with the caller's callbacks.
 */
package app.route.options

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ui.component.PrimaryButton
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.common.util.getStatusBarHeightDp as topInset
import app.routeoptions.RouteOption
import app.route.compose.AppTheme
import java.util.UUID

@Composable
internal fun BoxWithConstraintsScope.RouteOptionsBoxContent(
    expandedState: State<Boolean>,
    selectedOptions: Set<RouteOption>,
    onOptionSelected: (RouteOption) -> Unit,
    onDismiss: () -> Unit,
    listState: LazyListState,
    options: Set<RouteOption>,
    onReset: () -> Unit,
    onItemClick: (RouteOption) -> Unit,
    onDone: () -> Unit,
    selectedId: State<UUID>,
) {
    // Reading the value here makes this composable recompose on every toggle, which retargets all
    // the animations below.
    val expanded = expandedState.value

    val corners =
        animateDpAsState(targetValue = if (expanded) 28.dp else 0.dp)
    // Expanded, the surface takes the background colour over a transparent backdrop so the header
    // blends into the sheet. Collapsed, both use the primary colour.
    val backgroundColor = animateColorAsState(targetValue = if (expanded) Color.Transparent else AppTheme.colors.primary)
    val surfaceColor = animateColorAsState(targetValue = if (expanded) AppTheme.colors.background else AppTheme.colors.primary)
    val elevation = animateDpAsState(targetValue = if (expanded) 0.dp else 8.dp)
    // When expanded, the padding grows to the status bar height so the header clears it. The State
    // itself is also handed to the header content.
    val topPadding = animateDpAsState(targetValue = if (expanded) topInset() else 0.dp)
    val arrangement = Arrangement.SpaceBetween
    // The minimum height is 95% of the available height, so 800 dp gives 760 dp. SpaceBetween pins
    // the header to the top and the options box to the bottom.
    Column(
        modifier = Modifier
            .heightIn(min = maxHeight * 0.95f)
            .padding(top = topPadding.value)
            .background(
                color = AppTheme.colors.background,
                shape = RoundedCornerShape(topStart = corners.value),
            ),
        verticalArrangement = arrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        // zIndex 1 draws this surface, and its 8 dp shadow when collapsed, above the list that
        // follows it.
        Surface(
            modifier = Modifier
                .zIndex(1f)
                .background(
                    color = backgroundColor.value,
                ),
            shape = RoundedCornerShape(topStart = corners.value),
            color = surfaceColor.value,
            elevation = elevation.value,
        ) {
            RouteOptionsSheetContent(
                options = selectedOptions,
                onOptionClick = onOptionSelected,
                onClose = onDismiss,
                topOffset = topPadding,
            )
        }
        Box(
            modifier = Modifier.animateContentSize(),
            contentAlignment = Alignment.Center,
        ) {
            // A new selectedId yields a new resetKey. The 100 dp bottom padding lets the last rows
            // scroll out from under the Done button.
            RouteOptions(
                listState = listState,
                options = options,
                selectedOptions = selectedOptions,
                resetKey = selectedId.value,
                contentPadding = PaddingValues(bottom = 100.dp),
                onReset = onReset,
                onOptionClick = onItemClick,
            )
            // This is drawn after the list and aligned to the box's bottom centre, so it overlays
            // the list.
            PrimaryButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 12.dp, bottom = 32.dp),
                text = stringResource(R.string.common_done),
                testTag = "RouteResultOptions.done",
                onClick = onDone,
            )
        }
    }
}
