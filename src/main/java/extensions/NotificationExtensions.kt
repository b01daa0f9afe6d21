package extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes

/** The string resource with this id. */
fun @receiver:StringRes Int.getString(context: Context): String = context.getString(this)

/** The string resource [id] formatted with [args]. */
fun format(context: Context, @StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

/**
 * A pending intent that opens the app with its launch intent; the link that [block] writes rides in the
 * Splash.Deeplink extra, the one extra SplashActivity hands on to AppActivity.
 */
fun createPendingIntent(context: Context, block: Intent.() -> Unit): PendingIntent {
    val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent().setPackage(context.packageName))
        .putExtra("de.eos.uptrade.android.fahrinfo.hamburg.Splash.Deeplink", Intent().apply(block))
    return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
