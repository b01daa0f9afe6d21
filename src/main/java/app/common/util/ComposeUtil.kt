package app.common.util

import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The context of the composition. */
@Composable
fun getContext(): Context = LocalContext.current

/** The software keyboard's controller, if the window has one. */
@Composable
fun getKeyboardController(): SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

/** The height of the status bar, never below 0 dp. */
@Composable
fun getStatusBarHeightDp(): Dp {
    val density = LocalDensity.current
    return with(density) { WindowInsets.statusBars.getTop(density).toDp() }.coerceAtLeast(0.dp)
}

/**
 * Whether the window is of Material's compact height class (below 480 dp, e.g. a phone in
 * landscape): too short for a header that collapses as the content scrolls.
 */
fun Context.isCompact(): Boolean = resources.configuration.screenHeightDp < 480

/**
 * Whether the list last moved towards its start (or has not moved yet): true while scrolling up,
 * false while scrolling down. Only a change of direction changes the state's value.
 */
@Composable
fun LazyListState.isScrollingUp(): State<Boolean> {
    var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var previousOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            val up = if (previousIndex != firstVisibleItemIndex) previousIndex > firstVisibleItemIndex
            else previousOffset >= firstVisibleItemScrollOffset
            previousIndex = firstVisibleItemIndex
            previousOffset = firstVisibleItemScrollOffset
            up
        }
    }
}
