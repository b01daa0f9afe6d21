/*
 * Draws the station detail screen as a half-expandable bottom sheet over a content area, with a
 * toolbar pinned to the top-start corner. A collapse progress, derived from the sheet's draggable
 * offset, is passed as a State to the sheet body. It is also read here to set the toolbar's
 * background, divider spacing, divider thickness, shadow alpha and offset. Two launched effects
 * are keyed to the sheet's current anchor value and to the sheet state object. Each composition
 * builds the scaffold first and the toolbar after it.
 */
package station.detail

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.colors.ColorPalette
import de.zenbetro.info.repositories.database.entity.locality.Place
import lantatro.stationselection.StateLambda
import app.route.detail.MaxSheetHeightLambda
import app.route.detail.SheetProgressProvider
import theme.appColors
import ui.component.ExpandableSheetState
import ui.component.HalfExpandableBottomSheetScaffold
import ui.component.Toolbar

/**
 * Every constructor value is forwarded unchanged. Most go to StationDetailSheetBody, contentSlot
 * goes to withDefault, and onDismiss goes to the Toolbar.
 */
class StationDetailSheetContent(
    val sheetState: ExpandableSheetState,
    val isExpandable: Boolean,
    val showDivider: Boolean,
    val onDismiss: () -> Unit,
    val density: Density,
    val listState: LazyListState,
    val draggableState: AnchoredDraggableState<*>,
    val cornerRadius: State<Dp>,
    val place: Place,
    val callbacks: DeparturesState,
    val uiActions: AddressSearchResults,
    val onItemClick: Function2<*, *, Unit>,
    val onLineClick: Function2<*, *, Unit>,
    val onServiceSelected: Function3<*, *, *, Unit>,
    val onTabSelected: Function1<*, Unit>,
    val onScrollChanged: Function1<*, Unit>,
    val onStopClick: Function2<*, *, Unit>,
    val onRetry: () -> Unit,
    val contentSlot: FootpathState,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // This is keyed on the draggable offset and on isExpandable, so a new derived state is
        // built whenever the offset or expandability changes. Between those changes,
        // derivedStateOf recomputes only when a state it reads changes.
        val collapsedProgressState = remember(sheetState.anchoredDraggableState.offset, isExpandable) {
            derivedStateOf(SheetProgressProvider(isExpandable, sheetState, 1))
        }
        // This is a delegated read, so reading collapsedProgress below subscribes this composable
        // and makes it recompose whenever the progress changes.
        val collapsedProgress by collapsedProgressState

        // The State itself is handed to the content lambda and is not read here. Only the code
        // that reads its value depends on it.
        val maxSheetHeight = remember(sheetState.anchoredDraggableState.offset) {
            derivedStateOf(MaxSheetHeightLambda(scope, density, sheetState, 1))
        }

        // The same 96 dp serves as the sheet's peek height and, through .value as the float 96f,
        // as the header height passed to the content.
        val headerHeight = 96.dp

        // Starts at 0f and is kept by rememberSaveable across recreation. SavedProgressEffect
        // receives it together with the sheet state.
        val initialAppliedProgress = rememberSaveable { mutableFloatStateOf(0f) }

        // Each time the sheet settles on a different anchor value, the running effect is cancelled
        // and a new one is launched.
        LaunchedEffect(sheetState.anchoredDraggableState.currentValue, SheetValueEffect(sheetState, listState))
        // Keyed only on the sheet state object, so offset movement does not restart this effect;
        // only a new sheet state does.
        LaunchedEffect(sheetState, SavedProgressEffect(sheetState, initialAppliedProgress, draggableState))

        // This elevation and the toolbar's panelElevation are both zero, so neither surface gets
        // any lift from elevation.
        val sheetElevation = 0.dp

        // Only the top corners are rounded. Reading cornerRadius.value here makes this composable
        // recompose whenever the radius changes.
        val containerShape = RoundedCornerShape(
            topStart = cornerRadius.value,
            topEnd = cornerRadius.value,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        )
        val sheetModifier = Modifier.semantics { LambdaDispatcher.oneTraversal(this) }

        // The content lambda receives an empty PaddingValues, so the scaffold's padding does not
        // inset it. The sheet body is rebuilt from the same callbacks each time sheetContent runs.
        HalfExpandableBottomSheetScaffold(
            sheetModifier,
            0.5f,
            sheetState = sheetState,
            sheetContent = { StationDetailSheetBody(
                place,
                callbacks,
                uiActions,
                draggableState,
                sheetState,
                listState,
                onItemClick,
                onLineClick,
                onServiceSelected,
                onTabSelected,
                onScrollChanged,
                onStopClick,
                onRetry,
                collapsedProgressState
            )() },
            shape = containerShape,
            tonalElevation = sheetElevation,
            peekHeight = headerHeight,
            content = { withDefault(place, contentSlot, sheetState, headerHeight.value, maxSheetHeight)(PaddingValues()) }
        )

        // The top panel fades in as the sheet collapses.
        val contentBackground = appColors().buttonColors.backgroundColor(true).value
            .copy(alpha = 1f - collapsedProgress)
            .compositeOver(appColors().background)

        val textColor = appColors().onBackground

        val panelElevation = 0.dp
        // The spacing shrinks as the sheet collapses. At progress 0.25 it is 4 × 0.75 = 3 dp, and
        // at progress 1 it is 0 dp.
        val dividerSpacing = 4.dp * (1f - collapsedProgress)
        // Without a divider the value is Dp.Unspecified whatever the progress. With one it goes
        // from 1 dp down to 0 dp, for example 0.5 dp at progress 0.5.
        val dividerThickness = if (showDivider) 1.dp * (1f - collapsedProgress) else Dp.Unspecified

        // The grey's alpha follows the same 1 − progress curve, so the shadow colour is fully
        // transparent once progress reaches 1.
        val shadowColor = Color(ColorPalette.Grey.toULong()).copy(alpha = 1f - collapsedProgress)
        // with(scope) is needed because align is only available inside a box scope. It pins the
        // panel to the top-start corner, below the status bar padding.
        val panelModifier = with(scope) {
            Modifier.semantics { LambdaDispatcher.zeroTraversal(this) }
                .statusBarsPadding()
                .align(Alignment.TopStart)
        }
        // Remembered per progress State object, so the lambda is rebuilt only when that object
        // changes. The offset modifier calls it at placement, reading the current progress each
        // time.
        val panelOffset = remember(collapsedProgressState) { StateLambda(5, collapsedProgressState) }

        Toolbar(
            panelModifier.offset(panelOffset),
            titleColor = textColor,
            backgroundColor = contentBackground,
            elevation = panelElevation,
            startPaddingOffset = dividerSpacing,
            shownAlpha = dividerThickness,
            dividerColor = shadowColor,
            iconRes = onDismiss
        )
    }

    /**
     * The cast in sheetOffsetValue throws if the held value is null or anything other than a
     * Float.
     */
    companion object {
        /** The collapse progress held by the panel offset's state (read by [StateLambda]'s kind 5). */
        @JvmStatic
        fun sheetOffsetValue(progress: State<*>): Float = progress.value as Float
    }

}
