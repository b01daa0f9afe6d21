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
import layout.MultiLambda

/**
 * LazyColumn whose content comes from [itemsBuilder] together with [footerBuilder] and
 * [expandedState].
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
        // Item and footer building is passed on to MultiLambda, which receives the expanded state
        // so the list can react to it.
        val lazyListScope: LazyListScope.() -> Unit =
            MultiLambda(itemsBuilder, expandedState, footerBuilder, 18)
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
