package app.common.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/** The context of the composition, for reaching the application's entry points from a composable. */
@Composable
@ReadOnlyComposable
fun localContext(): Context = LocalContext.current
