package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A size given in sp, as dp at the current density: it grows with the font scale like the text beside it. */
@Composable
@ReadOnlyComposable
fun spToDp(size: TextUnit): Dp = with(LocalDensity.current) { size.toDp() }

/** This size in sp as dp at the current density (spToDp as an extension). */
@Composable
@ReadOnlyComposable
fun TextUnit.toDp(): Dp = spToDp(this)

/** The element as a square of the given size in sp: icons beside text grow with the font scale. */
@Composable
fun Modifier.withSpSize(size: Int): Modifier = size(spToDp(size.sp))

/** A length in px as a number of dp at the current density. */
@Composable
@ReadOnlyComposable
fun pxToDp(px: Int): Float = px / LocalDensity.current.density
