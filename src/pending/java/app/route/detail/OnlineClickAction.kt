/*
 * Click handler that records a SettingsReset analytics event every time it runs, before anything
 * else happens. It then either runs the fallback or starts a coroutine in the given scope.
 */
package app.route.detail

import android.content.Context
import de.zenbetro.info.analytics.AnalyticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import station.detail.DetailLoadCoroutine
import ui.component.ExpandableSheetState
import app.ui.event.SettingsReset
import kg.ResourceStrings

class OnlineClickAction(
    private val model: AnalyticsViewModel,
    private val context: Context,
    private val connectivity: ExpandableSheetState,
    private val scope: CoroutineScope,
    private val fallbackAction: () -> Unit,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        model.analytics.trackEvent(SettingsReset.INSTANCE)
        // The fallback runs if the device is offline or the sheet is not visible; only when
        // neither is true is a coroutine launched.
        if (ResourceStrings.isOffline(context) || !connectivity.isVisible()) {
            fallbackAction()
        } else {
            // mode 0 starts CoroutineRunner and returns. Any other mode falls through and starts
            // DetailLoadCoroutine, so exactly one of the two is launched.
            when (mode) {
                0 -> {
                    scope.launch { CoroutineRunner(connectivity).invoke(this) }
                    return
                }

                else -> {}
            }
            scope.launch { DetailLoadCoroutine(connectivity).invoke(this) }
            return
        }
    }
}
