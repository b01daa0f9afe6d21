/*
 * Composes one lazy list item with the privacy tracking description, taking the item scope, the
 * composer and the change flags as three untyped arguments. If the flags match the checked pattern
 * and the composer is skipping, the item skips to its group end. Otherwise it reads the typography
 * and colours from the theme's composition locals, resolves the text and emits a padded Text in
 * the body style. When tracing is in progress, each theme read is traced inside the item's own
 * trace.
 */
package settings.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import color.ColorUtils2
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlin.jvm.internal.Lambda
import app.route.compose.HvvColors
import theme.HvvThemeLocals
import app.route.compose.HvvTypographies

/**
 * Lazy list item showing the privacy tracking description text.
 */
object PrivacyTrackingDescriptionItem : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        // The flags must be a Number, and any other type or null throws before anything is
        // composed.
        val changed = (p3 as Number).toInt()
        // Both conditions must hold to skip, so a composer that is not skipping composes the body
        // even when the flags match.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -511579166, changed, -1,
                    "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$PrivacySettingsScreenKt.lambda-2.<anonymous> (PrivacySettingsScreen.kt:123)",
                )
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    1634006299, 0, -1,
                    "de.zenbetro.info.common.compose.theme.HvvTheme.<get-typographies> (HvvTheme.kt:37)",
                )
            }
            // The cast throws ClassCastException if the typography local holds another type.
            val typographies = composer.consume(HvvThemeLocals.LocalTypographies) as HvvTypographies
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val style = typographies.body
            if (isTraceInProgress()) {
                traceEventStart(
                    -82895138, 0, -1,
                    "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)",
                )
            }
            val colors = composer.consume(HvvThemeLocals.LocalColors) as HvvColors
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val color = ColorUtils2.toTextColor(colors.secondaryText, composer, 0)
            val text = stringResource(R.string.settings_privacy_tracking_description, composer, 0)
            // This one value sets the top, left and right padding to 24 dp each, and the bottom
            // gets none.
            val padding = 24
            Text(
                text,
                Modifier
                    .padding(
                        top = padding.dp,
                    )
                    .padding(
                        horizontal = padding.dp,
                    ),
                color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 48, 0, 65528,
            )
            // Closes the item trace that was opened before the theme reads, after the Text has
            // been emitted.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // Both the skip path and the compose path return Unit.
        return Unit
    }
}
