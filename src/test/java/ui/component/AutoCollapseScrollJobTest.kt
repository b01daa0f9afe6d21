/*
 * Tests autoCollapseScrollJob against a real LazyColumn 400 dp high with rows of 100 dp. The
 * header state is anchored at 300 (expanded) and 100 (collapsed). startJob composes the list and
 * starts the job from a LaunchedEffect once the list has laid out. It returns the header and list
 * states after the UI is idle. A 40-row list must end collapsed with row 12 first.
 */
package ui.component

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalFoundationApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutoCollapseScrollJobTest {
    @get:Rule val compose = createComposeRule()

    /** Runs the scaffold's start job over a list of [items] 100 dp rows once the list is laid out. */
    private fun startJob(items: Int, itemIndex: Int): Pair<AnchoredDraggableState<HeaderState>, LazyListState> {
        // The positional threshold is half the distance: with the anchors 200 px apart, a drag
        // settles to the other anchor past 100 px.
        val header = AnchoredDraggableState(
            HeaderState.HEADER_EXPANDED,
            DraggableAnchors { HeaderState.HEADER_EXPANDED at 300f; HeaderState.HEADER_COLLAPSED at 100f },
            { distance: Float -> distance / 2 }, { 100f }, tween(), exponentialDecay(),
        )
        lateinit var list: LazyListState
        compose.setContent {
            list = rememberLazyListState()
            LazyColumn(Modifier.height(400.dp), state = list) {
                items(items) { Box(Modifier.height(100.dp).fillMaxWidth()) }
            }
            LaunchedEffect(Unit) {
                // Suspends until the list has laid out at least one visible item, so the job
                // starts on a measured list.
                snapshotFlow { list.layoutInfo.visibleItemsInfo.size }.first { it > 0 }
                autoCollapseScrollJob(itemIndex, list, Ref.IntRef().apply { element = 400 }, header)
            }
        }
        // Waits until composition and the job's animations are idle before the tests read either
        // state.
        compose.waitForIdle()
        return header to list
    }

    @Test
    fun aLongListCollapsesTheHeaderAndScrollsToTheItem() {
        val (header, list) = startJob(items = 40, itemIndex = 12)
        assertEquals(HeaderState.HEADER_COLLAPSED, header.currentValue)
        assertEquals(12, list.firstVisibleItemIndex)
    }

    @Test
    fun aListThatFitsBelowTheHeaderLeavesItExpanded() {
        val (header, list) = startJob(items = 3, itemIndex = 2)
        // Three rows of 100 dp, 300 dp in all, are shorter than the list's 400 dp height. The
        // header must stay expanded and the list unscrolled.
        assertEquals(HeaderState.HEADER_EXPANDED, header.currentValue)
        assertEquals(0, list.firstVisibleItemIndex)
    }
}
