package app.common.util

import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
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
