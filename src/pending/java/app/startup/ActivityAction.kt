package app.startup

import androidx.core.view.WindowCompat
import de.zenbetro.info.AppActivity
import systembars.ComposableHelpers

/**
 * Type selects the action: 0 and 2 toggle isDarkMode, 1 forces a fixed bar appearance, any other
 * value finishes the activity.
 */
class ActivityAction(
    private val activity: AppActivity,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Restores the light-bar flags saved by type 2, only if isDarkMode is set.
            0 -> {
                val logger = activity.appLogger

                if (logger.isDarkMode) {
                    logger.isDarkMode = false

                    ComposableHelpers.applyStatusBarAppearance(
                        activity.window,
                        activity.theme,
                        logger.isRecording,
                        logger.isMutating
                    )

                }

            }

            1 -> {
                // Fixed flags: light status bar false, light navigation bar true.
                ComposableHelpers.applyStatusBarAppearance(
                    activity.window,
                    activity.theme,
                    false,
                    true
                )
            }

            2 -> {
                val logger = activity.appLogger
                val setDarkStatusBar = ActivityAction(activity, 1)

                // The guard saves the current appearance only once, so repeated calls cannot
                // overwrite it with the forced values.
                if (!logger.isDarkMode) {
                    logger.isDarkMode = true

                    logger.isRecording = WindowCompat.getInsetsController(
                        activity.window,
                        activity.window.decorView.findViewById(android.R.id.content)
                    ).isAppearanceLightStatusBars

                    logger.isMutating = WindowCompat.getInsetsController(
                        activity.window,
                        activity.window.decorView.findViewById(android.R.id.content)
                    ).isAppearanceLightNavigationBars

                    // Applied after saving, otherwise the saved flags would be the forced ones.
                    setDarkStatusBar()
                }
            }

            else -> activity.finish()
        }
    }
}
