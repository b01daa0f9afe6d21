package app.startup

import androidx.core.view.WindowCompat
import de.zenbetro.info.AppActivity
import android.view.View
import systembars.updateSystemBarsAppearance

/**
 * Type selects the action: 0 and 2 toggle the saved flag (isEnabled), 1 forces a fixed bar appearance, any other
 * value finishes the activity.
 */
class ActivityAction(
    private val activity: AppActivity,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Restores the light-bar flags saved by type 2, only if isEnabled is set.
            0 -> {
                val logger = activity.appInstalledFlag

                if (logger.isEnabled) {
                    logger.isEnabled = false

                    updateSystemBarsAppearance(
                        activity.window,
                        activity.theme,
                        logger.isVisible,
                        logger.isSelected
                    )

                }

            }

            1 -> {
                // Fixed flags: light status bar false, light navigation bar true.
                updateSystemBarsAppearance(
                    activity.window,
                    activity.theme,
                    false,
                    true
                )
            }

            2 -> {
                val logger = activity.appInstalledFlag
                val setDarkStatusBar = ActivityAction(activity, 1)

                // The guard saves the current appearance only once, so repeated calls cannot
                // overwrite it with the forced values.
                if (!logger.isEnabled) {
                    logger.isEnabled = true

                    logger.isVisible = WindowCompat.getInsetsController(
                        activity.window,
                        activity.window.decorView.findViewById<View>(android.R.id.content)!!
                    ).isAppearanceLightStatusBars

                    logger.isSelected = WindowCompat.getInsetsController(
                        activity.window,
                        activity.window.decorView.findViewById<View>(android.R.id.content)!!
                    ).isAppearanceLightNavigationBars

                    // Applied after saving, otherwise the saved flags would be the forced ones.
                    setDarkStatusBar()
                }
            }

            else -> activity.finish()
        }
    }
}
