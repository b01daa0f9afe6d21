package app.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** True while [listState] cannot scroll further back: its first item shows from its top. */
@Composable
fun rememberIsScrolledToStart(listState: LazyListState): State<Boolean> =
    remember(listState) { derivedStateOf { !listState.canScrollBackward } }

/** True while [listState] cannot scroll further forward: its last item shows to its end. */
@Composable
fun rememberIsScrolledToEnd(listState: LazyListState): State<Boolean> =
    remember(listState) { derivedStateOf { !listState.canScrollForward } }
