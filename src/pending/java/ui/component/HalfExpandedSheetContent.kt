/*
 * Composable body, run inside a BoxWithConstraints, for a bottom sheet scaffold with peek,
 * half-expanded and expanded heights. Using the box's maximum height, it remembers a chain of
 * states: the peek height through PixelOffsetSupplier, a mutable half-expanded height in pixels,
 * and derived states from FractionCalculator, PixelOffsetSupplier and DrawerAnchorsLambda. Each
 * state is rebuilt only when its own keys change. The last three states feed a LaunchedEffect
 * running AnimationValueCollector and a SideEffect that hands them, with scaffoldState, to
 * ActionLambda. The body and sheet are then laid out by HalfExpandableBottomSheetScaffoldStack at
 * the sheet's current drag offset.
 */
package ui.component

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.home.dashboard.ActionLambda
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import app.compose.util.SheetComposableLambda
import logcat.asLog
import logcat.logcat

class HalfExpandedSheetContent(
    private val peekHeight: Float,
    private val halfExpandedHeight: Float,
    private val expandedHeight: Float,
    private val sheetContent: Function3<Any?, Any?, Any?, Any?>,
    private val density: Density,
    private val scaffoldState: ExpandableSheetState,
    private val bodyContent: Function3<Any?, Any?, Any?, Any?>,
    private val nestedScrollConnection: NestedScrollConnection,
    private val enabled: Boolean,
    private val shape: Shape,
    private val containerColor: Color,
    private val contentColor: Color,
    private val shadowElevation: Float,
    private val scrimContent: Function2<Composer, Int, Unit>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changedFlags: Int,
    ) {
        var flags = changedFlags
        // The bits under 0xe carry the scope's change state. Zero means the caller did not know
        // it, so the scope is compared here and marked changed (4) or unchanged (2).
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // When the masked flags equal 18 (scope known unchanged, no forced recomposition) and the
        // composer is skipping, the previous output is reused and nothing below runs.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-2107956933, flags, -1, "de.zenbetro.info.ui.component.BottomSheetHalfExpandableScaffold.<anonymous>.<anonymous> (HalfExpandedBottomSheetScaffold.kt:100)")
        }
        val maxHeight = scope.constraints.maxHeight.toFloat()

        composer.startReplaceableGroup(-152275178)
        val peekHeightDelegate = composer.changed(peekHeight)
        var offsetProvider = composer.rememberedValue()
        // Rebuilt only on first composition or when peekHeight changes; otherwise the same derived
        // state object is reused across recompositions.
        if (peekHeightDelegate || offsetProvider == Composer.Empty) {
            offsetProvider = derivedStateOf(PixelOffsetSupplier(density, peekHeight))
            composer.updateRememberedValue(offsetProvider)
        }
        val peekHeightState = offsetProvider as State<*>
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(-152275073)
        val halfExpandedChanged = composer.changed(halfExpandedHeight) or composer.changed(maxHeight)
        var mutableFloatState = composer.rememberedValue()
        if (halfExpandedChanged || mutableFloatState == Composer.Empty) {
            // When halfExpandedHeight equals Dp.Unspecified, the box's full height is used.
            // Otherwise the dp value is converted to pixels, e.g. 300 dp at density 2 gives 600
            // px.
            val halfExpandedTarget = Dp(halfExpandedHeight).takeIf { it != Dp.Unspecified }
                ?.let { with(density) { it.toPx() } } ?: maxHeight
            // The same MutableFloatState goes to BottomSheetContent and is read by the derived
            // states below, so a write to it reaches both.
            mutableFloatState = mutableFloatStateOf(halfExpandedTarget)
            composer.updateRememberedValue(mutableFloatState)
        }
        val halfExpandedMutableHeight = mutableFloatState as MutableFloatState
        composer.endReplaceableGroup()

        // Reading the current peek value here makes it a key, so the next state is rebuilt when
        // the peek height itself changes.
        val peekHeightCache = (peekHeightState.value as Number).toFloat()
        composer.startReplaceableGroup(-152274879)
        val peekHeightChanged = composer.changed(maxHeight)
        val peekHeightKey = composer.changed(peekHeightCache) or peekHeightChanged
        var offsetProvider2 = composer.rememberedValue()
        if (peekHeightKey || offsetProvider2 == Composer.Empty) {
            // FractionCalculator receives the peek state object itself rather than a snapshot of
            // its value.
            offsetProvider2 = derivedStateOf(FractionCalculator(maxHeight, 0, peekHeightState))
            composer.updateRememberedValue(offsetProvider2)
        }
        val peekHeightRef = offsetProvider2 as State<*>
        composer.endReplaceableGroup()

        // Snapshot of the half-expanded height, used only as a key so the next derived state is
        // rebuilt when that height changes.
        val halfExpandedValue = halfExpandedMutableHeight.floatValue
        composer.startReplaceableGroup(-152274767)
        val tailHeightChanged = composer.changed(maxHeight)
        val tailHeightKey = composer.changed(halfExpandedValue) or tailHeightChanged
        var offsetProvider3 = composer.rememberedValue()
        if (tailHeightKey || offsetProvider3 == Composer.Empty) {
            offsetProvider3 = derivedStateOf(PixelOffsetSupplier(halfExpandedMutableHeight, maxHeight))
            composer.updateRememberedValue(offsetProvider3)
        }
        val halfExpandedProvider = offsetProvider3 as State<*>
        composer.endReplaceableGroup()

        val centerHeight = halfExpandedMutableHeight.floatValue
        composer.startReplaceableGroup(-152274621)
        val sheetHeightChanged = composer.changed(maxHeight)
        val expandedHeightChanged = composer.changed(expandedHeight) or sheetHeightChanged
        val offsetKey = composer.changed(centerHeight) or expandedHeightChanged
        var offsetState = composer.rememberedValue()
        if (offsetKey || offsetState == Composer.Empty) {
            // The anchors depend on the box height, expandedHeight and the shared half-expanded
            // state. The group is keyed on all three plus the current half value.
            offsetState = derivedStateOf(DrawerAnchorsLambda(maxHeight, expandedHeight, halfExpandedMutableHeight))
            composer.updateRememberedValue(offsetState)
        }
        val offsetStateRef = offsetState as State<*>
        composer.endReplaceableGroup()

        // Current values of the three derived states. As LaunchedEffect keys, they restart the
        // collector whenever any of them changes.
        val peekHeightValue = (peekHeightRef.value as Number).toFloat()
        val halfExpandedDrawerValue = valueOfState(offsetStateRef)
        val halfExpandedRegister = valueOfStateCopy(halfExpandedProvider)
        composer.startReplaceableGroup(-152274246)
        val sheetContentInstanceChanged = composer.changedInstance(sheetContent)
        val halfExpandedChanged2 = composer.changed(peekHeightRef)
        val halfExpandedChanged3 = composer.changed(offsetStateRef) or halfExpandedChanged2
        val halfExpandedChanged4 = composer.changed(halfExpandedProvider) or halfExpandedChanged3
        val halfExpandedChanged5 = sheetContentInstanceChanged or halfExpandedChanged4
        var layoutEffect = composer.rememberedValue()
        // A new collector is built when sheetContent is a different instance or any of the three
        // state objects is replaced, which in turn restarts the LaunchedEffect.
        if (halfExpandedChanged5 || layoutEffect == Composer.Empty) {
            layoutEffect = AnimationValueCollector(sheetContent, peekHeightRef, offsetStateRef, halfExpandedProvider, null)
            composer.updateRememberedValue(layoutEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val coroutineEffect = layoutEffect as suspend CoroutineScope.() -> Unit
        composer.endReplaceableGroup()

        // LaunchedEffect cancels the running coroutine and starts the collector again when any key
        // differs from the previous composition.
        LaunchedEffect(peekHeightValue, halfExpandedDrawerValue, halfExpandedRegister, coroutineEffect, composer, 4096)
        // SideEffect runs after every successful composition, handing scaffoldState and the three
        // derived states to ActionLambda.
        SideEffect(ActionLambda(scaffoldState, peekHeightRef, offsetStateRef, halfExpandedProvider), composer, 0)

        // requireOffset throws while the anchored-draggable state has no offset yet, such as
        // before its anchors are set. That case is logged at debug level, and the value from
        // offsetStateRef is used instead.
        val anchorOffset = try {
            scaffoldState.anchoredDraggableState.requireOffset()
        } catch (throwable: Throwable) {
            val level = LogPriority.DEBUG
            scope.logcat(level) { throwable.asLog() }
            null
        } ?: valueOfState(offsetStateRef)

        // The body lambda receives peekHeight, while the sheet lambda receives the same
        // half-expanded state object that the anchors read.
        HalfExpandableBottomSheetFactory.HalfExpandableBottomSheetScaffoldStack(
            null,
            anchorOffset,
            composableLambda(composer, -1742840756, true, SheetComposableLambda(bodyContent, peekHeight)),
            composableLambda(
                composer,
                -361680469,
                true,
                BottomSheetContent(
                    nestedScrollConnection,
                    scaffoldState,
                    enabled,
                    peekHeight,
                    halfExpandedMutableHeight,
                    shape,
                    containerColor,
                    contentColor,
                    shadowElevation,
                    scrimContent,
                ),
            ),
            composer,
            3456,
            1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /**
         * Unboxes a state whose value is typed Any into a Float; a non-Number value throws
         * ClassCastException. valueOfStateCopy does the same.
         */
        fun valueOfState(value: State<*>): Float = (value.value as Number).toFloat()

        fun valueOfStateCopy(value: State<*>): Float = (value.value as Number).toFloat()
    }
}
