package lambdas

import android.app.Activity
import app.lines.createPathInfoLabel
import app.route.map.StyleLoadCallback
import app.route.map.SymbolLayerPlugin
import app.routing.Footpath
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.Duration

/**
 * Work that RouteLoadAction posts to the UI thread. Kind 3 (the one it creates) draws the
 * footpath's duration ("4 min") as the path info label and adds it to the plugin's style as
 * INDIVIDUAL_PATH_INFO_SPRITE_ID, the sprite of the route's centre anchor.
 */
class UiRunnable(
    private val activity: Activity,
    private val plugin: SymbolLayerPlugin,
    private val route: Footpath,
    private val duration: Duration,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val text = activity.getString(R.string.common_time_minutes, duration.toMinutes().toString())
        StyleLoadCallback(plugin, 1)(createPathInfoLabel(activity, text))
    }
}
