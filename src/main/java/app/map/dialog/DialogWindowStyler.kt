/*
 * Makes a dialog's window fill the screen with transparent system bars, then sets the bars'
 * appearance from how bright the container color is. Nothing happens if the window is null, and
 * only the appearance step is skipped when no Activity theme can be found.
 */
package app.map.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import systembars.updateSystemBarsAppearance

internal class DialogWindowStyler(
    private val window: Window?,
    private val containerColor: State<Color>
) : () -> Unit {
    override fun invoke() {
        val w = window ?: return

        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        WindowCompat.getInsetsController(w, w.decorView.findViewById<android.view.View>(android.R.id.content)!!)

        w.statusBarColor = Color.Transparent.toArgb()
        w.navigationBarColor = Color.Transparent.toArgb()

        // Luminance runs from 0 to 1, so white (1.0) counts as light and black (0.0) as dark.
        val isLight = containerColor.value.luminance() > 0.5f

        // Walk up the context wrappers to find the hosting activity.
        val theme = w.context.run {
            var ctx: Context = this
            // The loop stops at the first Activity; if the chain ends at a context that is not a
            // wrapper, theme is null and the method returns.
            while (ctx is ContextWrapper && ctx !is Activity) {
                ctx = ctx.baseContext
            }
            (ctx as? Activity)?.theme
        } ?: return

        updateSystemBarsAppearance(w, theme, isLight, isLight)
    }
}
