package app.route.compose

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.compose2.LoadingHostState
import theme.LocalDefaults

/**
 * Each local falls back to its LocalDefaults factory when no enclosing provider supplies a value.
 */
object CompositionLocals {
    @JvmField
    val LocalOne = compositionLocalOf<Any?>(defaultFactory = LocalDefaults.FIRST)
    @JvmField
    val LocalTwo = compositionLocalOf<Any?>(defaultFactory = LocalDefaults.SECOND)
    @JvmField
    val LocalThree = compositionLocalOf<Any?>(defaultFactory = LocalDefaults.THIRD)
    @JvmField
    val LocalFour = compositionLocalOf<Any?>(defaultFactory = LocalDefaults.FOURTH)
}

// AppContent provides the loading overlay in LocalOne and the snackbar host in LocalThree; the
// screens read them under these typed names.
@Suppress("UNCHECKED_CAST")
val LocalLoadingHostState = CompositionLocals.LocalOne as ProvidableCompositionLocal<LoadingHostState>

@Suppress("UNCHECKED_CAST")
val LocalSnackbarHostState = CompositionLocals.LocalThree as ProvidableCompositionLocal<SnackbarHostState>
