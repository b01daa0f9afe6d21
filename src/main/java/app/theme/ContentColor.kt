package app.theme

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** This colour as content drawn on a surface: at the surrounding content alpha (full, medium or disabled emphasis). */
@Composable
@ReadOnlyComposable
fun Color.toContentColor(): Color = copy(alpha = alpha * LocalContentAlpha.current)
