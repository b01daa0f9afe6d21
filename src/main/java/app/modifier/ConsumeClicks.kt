package app.modifier

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Takes the taps on the element, so they don't reach what lies under it (a backdrop, a scrim). */
fun Modifier.consumeClicks(): Modifier = pointerInput(Unit) { detectTapGestures { } }
