package util

import androidx.compose.ui.graphics.Color

/** A card's outline at rest: half as opaque as the colour, which pressing brings to full opacity. */
fun Color.toBorderColor(): Color = copy(alpha = alpha / 2)
