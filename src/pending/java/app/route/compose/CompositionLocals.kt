package app.route.compose

import androidx.compose.runtime.compositionLocalOf
import theme.LocalDefaults

/**
 * Each local falls back to its LocalDefaults factory when no enclosing provider supplies a value.
 */
object CompositionLocals {
    val LocalOne = compositionLocalOf<Any?>(defaultFactory = LocalDefaults.FIRST)
    val LocalTwo = compositionLocalOf<Any?>(defaultFactory = LocalDefaults.SECOND)
    val LocalThree = compositionLocalOf<Any?>(defaultFactory = LocalDefaults.THIRD)
    val LocalFour = compositionLocalOf<Any?>(defaultFactory = LocalDefaults.FOURTH)
}
