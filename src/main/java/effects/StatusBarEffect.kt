package effects

import android.app.Activity
import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import location.findActivity
import systembars.updateSystemBarsAppearance

/** The window of the activity that [context] wraps, if there is one. */
private fun activityWindow(context: Context): Pair<Activity, Window>? =
    context.findActivity()?.let { activity -> activity.window?.let { activity to it } }

/**
 * Gives the status bar back the appearance it had when the calling screen entered once the screen
 * leaves, so what the screen set while shown ([ScrollHandler]) does not outlive it.
 */
@Composable
fun StatusBarEffect() {
    val context = LocalContext.current
    DisposableEffect(context) {
        val window = activityWindow(context)?.second
        val controller = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
        val lightStatusBars = controller?.isAppearanceLightStatusBars
        onDispose {
            if (controller != null && lightStatusBars != null) controller.isAppearanceLightStatusBars = lightStatusBars
        }
    }
}

/** The status bar of a screen whose top bar takes the header's colour while its list is at the start. */
object ScrollHandler {
    /**
     * At the start of the list ([atTop]) the dark header lies behind the status bar, which then draws
     * light icons; scrolled, the screen's background does, and the icons turn dark unless the
     * high-contrast theme is on ([highContrast]). The navigation bar keeps its appearance.
     */
    fun handle(context: Context, highContrast: Boolean, atTop: Boolean) {
        val (activity, window) = activityWindow(context) ?: return
        val lightNavigationBars = WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars
        updateSystemBarsAppearance(window, activity.theme, !atTop && !highContrast, lightNavigationBars)
    }
}
