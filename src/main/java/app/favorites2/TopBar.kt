package app.favorites2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.component.Toolbar

/** The special favourites' bar with its close button; it lifts once the content is scrolled. */
@Composable
fun TopBar(scrollState: ScrollState, onNavigationClick: () -> Unit) {
    val elevation = animateDpAsState(targetValue = if (!scrollState.canScrollBackward) 0.dp else 4.dp)
    Toolbar(elevation = elevation.value, iconRes = onNavigationClick)
}
