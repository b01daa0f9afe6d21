/*
 * Draws the home sheet's header: a box whose height grows with partialBottomCutoutFraction and
 * holds the top bar and a drag handle. While the sheet is visible, tapping the header reports the
 * click. It then snaps the header scaffold to HEADER_EXPANDED and collapses the bottom sheet, in
 * that order, inside a coroutine. The drag handle fades out whenever the sheet is expanded.
 */
package app.home.dashboard

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.eos.uptrade.android.fahrinfo.hamburg.R

import ui.component.DragHandle
import ui.component.ExpandableSheetState
import ui.component.HeaderState
import app.linecolor.MoinTheme
import kotlinx.coroutines.launch
import app.modifier.clickable as taggedClickable
import app.route.compose.AppTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HomeSheetHeader(
    modifier: Modifier = Modifier,
    moinTheme: MoinTheme,
    partialBottomCutoutFraction: Float,
    sheetHeaderMinHeight: Float,
    sheetHeaderMaxHeight: Float,
    bottomSheetState: ExpandableSheetState,
    headerScaffoldState: AnchoredDraggableState<HeaderState>,
    onSearchConnectionClick: () -> Unit,
    onHeaderClick: () -> Unit
) {
    // The scope is tied to this composable, so a launched snap-and-collapse is cancelled if the
    // header leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Interpolates linearly between min and max. With min 56, max 120 and fraction 0.5, the height
    // is (120 - 56) * 0.5 + 56 = 88 dp. Fraction 0 gives the minimum and 1 gives the maximum.
    val height = ((sheetHeaderMaxHeight - sheetHeaderMinHeight) * partialBottomCutoutFraction + sheetHeaderMinHeight).dp

    Box(modifier = modifier) {
        val a11yHome = stringResource(R.string.a11y_home)
        // The header only reacts to clicks while the sheet is opened
        val clickModifier = if (bottomSheetState.isVisible) {
            Modifier
                .taggedClickable("Home.Sheet.Header.background") {
                    // onHeaderClick runs synchronously, before the coroutine starts.
                    onHeaderClick()
                    coroutineScope.launch {
                        // collapse() only starts after this snap has returned, because both run in
                        // sequence in one coroutine.
                        headerScaffoldState.snapTo(HeaderState.HEADER_EXPANDED)
                        bottomSheetState.collapse()
                    }
                }
                .semantics { contentDescription = a11yHome }
        } else {
            Modifier
        }

        ConstraintLayout(
            modifier = clickModifier
                .statusBarsPadding()
                .height(height)
                .padding(vertical = 10.dp * partialBottomCutoutFraction)
        ) {
            FahrenTopBar(
                modifier = Modifier.fillMaxSize(),
                partialBottomCutoutFraction = partialBottomCutoutFraction,
                sheetHeaderMinHeight = sheetHeaderMinHeight,
                bottomSheetState = bottomSheetState,
                moinTheme = moinTheme,
                onSearchConnectionClick = onSearchConnectionClick
            )
        }

        // The target flips with isExpanded, so the handle animates between alpha 1 and 0 instead
        // of jumping.
        val visibilityAlpha by animateFloatAsState(
            targetValue = if (bottomSheetState.isExpanded) 0f else 1f
        )
        DragHandle(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .alpha(visibilityAlpha),
            color = AppTheme.colors.dragHandle
        )
    }
}
