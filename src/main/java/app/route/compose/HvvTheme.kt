/*
 * Resolves the theme flags, hands colors, opacities, shapes and typography down the composition
 * tree, and then wraps the content in MaterialTheme. Outside previews, the dark and AMOLED flags
 * come from the settings repository, reached through a Hilt entry point. In previews, the system
 * dark setting is used and AMOLED is off. The default parameters are evaluated in order, so
 * isAmoled can read isDark, and colors and opacities are built from both.
 */
package app.route.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.common.util.localContext
import app.settings.DarkAppearance
import app.settings.LightAppearance
import app.settings.SystemAppearance
import entrypoint.SingletonEntryPoint

import dagger.hilt.android.EntryPointAccessors

/**
 * These defaults apply only to composables placed outside HvvTheme; because they are static
 * locals, a newly provided value recomposes the whole subtree below it.
 */
val LocalColors = staticCompositionLocalOf { lightColorScheme() }
val LocalOpacities = staticCompositionLocalOf { defaultOpacities() }
val LocalShapes = staticCompositionLocalOf { defaultShapes() }
val LocalTypography = staticCompositionLocalOf { HvvTypographies() }
val LocalDarkTheme = staticCompositionLocalOf { false }
val LocalAmoled = staticCompositionLocalOf { false }

@Composable
fun HvvTheme(
    isInspectionMode: Boolean = LocalInspectionMode.current,
    isDark: Boolean = if (isInspectionMode) {
        isSystemInDarkTheme()
    } else {
        val context = localContext()
        val settings = EntryPointAccessors.fromApplication<SingletonEntryPoint>(context).settingsRepository()
        // Collecting with the lifecycle recomposes the theme when the stored mode changes; any
        // mode other than explicit dark or light follows the system setting.
        when (settings.appearanceModeState.collectAsStateWithLifecycle().value) {
            is DarkAppearance -> true
            is LightAppearance -> false
            else -> isSystemInDarkTheme()
        }
    },
    // previews and the dark theme never use the stored AMOLED setting
    isAmoled: Boolean = if (isInspectionMode || isDark) {
        false
    } else {
        val context = localContext()
        val settings = EntryPointAccessors.fromApplication<SingletonEntryPoint>(context).settingsRepository()
        // The AMOLED flag is taken from accessibilityModeState and only has an effect when the
        // theme is light.
        settings.accessibilityModeState.collectAsStateWithLifecycle().value as Boolean
    },
    colors: HvvColors = hvvColors(isDark, isAmoled),
    opacities: HvvOpacities = hvvOpacities(isDark, isAmoled),
    shapes: HvvShapes = defaultHvvShapes,
    typography: HvvTypographies = createTypography(LocalDensity.current),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalOpacities provides opacities,
        LocalShapes provides shapes,
        LocalTypography provides typography,
        LocalDarkTheme provides isDark,
        LocalAmoled provides isAmoled,
    ) {
        MaterialTheme(
            colors = colors.materialColors,
            typography = typography.materialTypography,
            content = content,
        )
    }
}
