package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A size given in sp, as dp at the current density: it grows with the font scale like the text beside it. */
@Composable
@ReadOnlyComposable
fun spToDp(size: TextUnit): Dp = with(LocalDensity.current) { size.toDp() }
