package app.compose.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

/**
 * A list inside a bottom sheet: while the sheet moves ([isAnimating]), the list's scrolls and
 * flings are taken before the list gets them, so the list stays put until the sheet settles.
 */
fun Modifier.bottomSheetScroll(isAnimating: Boolean): Modifier =
    nestedScroll(if (isAnimating) HoldScroll else PassScroll)

private object HoldScroll : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = available

    override suspend fun onPreFling(available: Velocity): Velocity = available
}

private object PassScroll : NestedScrollConnection
