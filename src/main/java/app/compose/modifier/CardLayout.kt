package app.compose.modifier

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A subscription card across the screen's width, inset as the texts under it (24 dp each side). */
fun Modifier.cardLayout(): Modifier = fillMaxWidth().padding(horizontal = 24.dp)
