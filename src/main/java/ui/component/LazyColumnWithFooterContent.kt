package ui.component

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * LazyColumn whose content comes from [itemsBuilder], followed by [footerBuilder] as its last item
 * while [expandedState] holds true (the footer does not fit below the items on the screen).
 */
class LazyColumnWithFooterContent(
    private val listState: LazyListState,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val verticalArrangement: Arrangement.Vertical,
    private val horizontalAlignment: Alignment.Horizontal,
    private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean,
    private val itemsBuilder: LazyListScope.() -> Unit,
    private val footerBuilder: @Composable () -> Unit,
    private val expandedState: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The expanded state is read while the items are built, so the list reacts to it.
        val lazyListScope: LazyListScope.() -> Unit = {
            itemsBuilder()
            if (expandedState.value) item { footerBuilder() }
        }
        LazyColumn(
            modifier = Modifier.wrapContentHeight(),
            state = listState,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = lazyListScope
        )
    }
}
