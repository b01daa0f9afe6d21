/*
 * Lays out a drawer that sits behind the screen: the drawer Surface is drawn first, and the screen
 * Surface on top of it is shifted, scaled down and raised as the drawer opens. Horizontal drags on
 * the whole Box move drawerState.draggableState between anchors at 0 and three quarters of the
 * width. These anchors are re-applied after composition whenever the state or width changes. Two
 * derived states read the drag offset and the open flag through DrawerOffsetLambda, and the offset
 * feeds FractionCalculator, whose result drives the screen's elevation and scale.
 */
package drawer

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import announcements.ActionLambda
import app.ui.compose.ComposableContentLambda
import de.eos.uptrade.android.fahrinfo.hamburg.R
import lantatro.stationselection.StateLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.material.DrawerValue
import ui.component.FractionCalculator

@OptIn(ExperimentalFoundationApi::class)
class DrawerInBackContent(
    private val drawerState: DrawerState,
    private val gesturesEnabled: Boolean,
    private val containerColor: Color,
    private val contentColor: Color,
    private val coroutineScope: CoroutineScope,
    private val drawerContent: @Composable (ColumnScope.() -> Unit),
    private val screenContent: @Composable (() -> Unit),
) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Anchors are computed from maxWidth, so an unbounded width would give no finite open
        // position; error throws IllegalStateException here instead.
        if (!this.constraints.hasBoundedWidth) {
            error("Drawer shouldn't have infinite width".toString())
        }
        // The open drawer covers three quarters of the available width.
        val maxWidth = this.constraints.maxWidth * 0.75f
        val drawerState = this@DrawerInBackContent.drawerState
        val gesturesEnabled = this@DrawerInBackContent.gesturesEnabled
        val key1 = drawerState
        val key2 = maxWidth
        @Suppress("UNCHECKED_CAST")
        val updateAnchors = remember(key1, key2) {
            { key1.draggableState.updateAnchors(DraggableAnchors(DrawerAnchorsLambda(0f, key2, 0) as DraggableAnchorsConfig<DrawerValue>.() -> Unit)) }
        }
        // SideEffect runs after every successful composition, so the anchors are applied only once
        // the composition has been committed.
        SideEffect(updateAnchors)
        val modifier = Modifier.fillMaxSize()
        val draggableState = drawerState.draggableState
        val draggableOrientation = Orientation.Horizontal

        Box(
            modifier.anchoredDraggable(draggableState, draggableOrientation, gesturesEnabled),
            Alignment.TopStart
        ) {
            val menuDescription = stringResource(R.string.a11y_menu)
            // derivedStateOf makes readers recompose only when the open flag flips, not on every
            // offset change during a drag.
            val drawerOpen = remember(drawerState) {
                derivedStateOf { DrawerOffsetLambda(drawerState, 1).invoke() as Boolean }
            }
            Surface(
                Modifier.fillMaxSize().semantics(false,
                    ActionLambda(menuDescription, drawerOpen, coroutineScope, drawerState, 9) as SemanticsPropertyReceiver.() -> Unit),
                color = containerColor,
                contentColor = contentColor,
            ) {
                DrawerContent(drawerContent)()
            }
            val drawerVisibilityState = remember(drawerState) {
                derivedStateOf { DrawerOffsetLambda(drawerState, 0).invoke() as Float }
            }
            val state = remember(drawerVisibilityState.value, maxWidth) {
                derivedStateOf { FractionCalculator(maxWidth, 1, drawerVisibilityState)() as Float }
            }
            // With a fraction of 0.5 the screen gets 8 dp of elevation and a scale of 0.875; at 1
            // it gets 16 dp and 0.75.
            val shadowElevation = 16.dp * state.value
            val offsetLambda = remember(drawerVisibilityState) { StateLambda(10, drawerVisibilityState) }
            Surface(
                Modifier
                    .fillMaxSize()
                    .offset(offsetLambda)
                    .scale(1.0f - state.value * 0.25f),
                elevation = shadowElevation,
            ) {
                screenContent()
            }
        }
    }
}
