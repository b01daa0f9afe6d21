package app.hvv.common

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.event.ParcelableAction
import app.webview.UrlState
import app.webview.WebViewState
import de.zenbetro.info.analytics.AnalyticsViewModel
import java.util.concurrent.CancellationException
import notifications.NotificationChannelState
import app.penalty.toZonedTime
import app.web.AnalyticsSendCoroutine
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.save
import io.ktor.client.request.HttpRequestData
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import settings.screen.AnalyticsTrackingEffect2

object AppUtils {
    /** Whether the app may post notifications (always before Android 13, which has no such permission). */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

fun Context.openNotificationSettings(channelId: String) {
    // Channel settings exist from API 26. Older versions open the app's notification page using
    // the extras that screen reads.
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        }
    } else {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
        }
    }
    startActivity(intent)
}

@Composable
fun rememberWebViewState(url: String): WebViewState {
    val additionalHttpHeaders = emptyMap<String, String>()
    // The headers map is part of the key so that a changed URL or header set builds a new state.
    return remember(url, additionalHttpHeaders) {
        WebViewState(UrlState(url, additionalHttpHeaders))
    }
}

/**
 * Reports the screen view once each time the screen enters the composition (not on recomposition);
 * a screen without one reports nothing.
 */
@Composable
fun TrackScreenView(screenView: ParcelableAction?) {
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()
    LaunchedEffect(screenView) {
        screenView?.let { analyticsViewModel.trackScreenView(it) }
    }
}

fun Context.isNotificationChannelEnabled(channelId: String): Boolean {
    val notificationManager = NotificationManagerCompat.from(this)
    val channel = notificationManager.getNotificationChannel(channelId)
    // From API 26 a channel can be switched off on its own, so the channel is checked. A missing
    // channel counts as not enabled. Older versions only have the app-wide switch.
    val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        when {
            channel == null -> NotificationChannelState.DOES_NOT_EXIST
            channel.importance == NotificationManager.IMPORTANCE_NONE -> NotificationChannelState.DISABLED
            else -> NotificationChannelState.ENABLED
        }
    } else if (notificationManager.areNotificationsEnabled()) {
        NotificationChannelState.ENABLED
    } else {
        NotificationChannelState.DISABLED
    }
    return state == NotificationChannelState.ENABLED
}

// Follows the causes of nested cancellations; falls back to the original throwable
fun Throwable.unwrapCancellationException(): Throwable {
    var cause: Throwable? = this
    while (cause is CancellationException) {
        // Guards against a cause that points back to itself, which would otherwise spin forever.
        if (cause == cause.cause) {
            return this
        }
        cause = cause.cause
    }
    return cause ?: this
}

@Suppress("UNCHECKED_CAST")
@Composable
fun LanguageSettingsScreenTracking() {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    LaunchedEffect(Unit, block = AnalyticsTrackingEffect2(analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
}

@Suppress("UNCHECKED_CAST")
@Composable
fun WebViewScreenTracking(event: ParcelableAction) {
    val analyticsViewModel: AnalyticsViewModel = hiltViewModel()
    LaunchedEffect(Unit, block = AnalyticsSendCoroutine(event, analyticsViewModel, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * Reads the whole response body into memory so the call can be replayed from the saved bytes.
 */
suspend fun fetchResponseBytes(call: HttpClientCall): HttpClientCall = call.save()

/**
 * These are fixed timestamps for predictable sample data.
 */
fun fixedDate2021(): OffsetDateTime =
    LocalDateTime.of(2021, 1, 2, 13, 37).toZonedTime().toOffsetDateTime()

fun fixedDate2020(): OffsetDateTime =
    LocalDateTime.of(2020, 12, 31, 13, 37).toZonedTime().toOffsetDateTime()

val Context.hasNotificationPermission: Boolean
    get() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Earlier versions grant it
        // at install, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

/**
 * The timeout reads "unknown" when the request has no timeout config or no socket timeout set.
 */
fun createSocketTimeoutError(request: HttpRequestData, error: Throwable?) =
    io.ktor.client.plugins.SocketTimeoutException(request, error)
