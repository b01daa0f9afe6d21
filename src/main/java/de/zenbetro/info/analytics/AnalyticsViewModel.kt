package de.zenbetro.info.analytics

import androidx.lifecycle.ViewModel
import app.ui.event.Analytics
import app.ui.event.ArticleDismiss
import app.ui.event.ArticleNone
import app.ui.event.BackEvent
import app.ui.event.ClickOption
import app.ui.event.ExitAction7
import app.ui.Screen
import app.ui.event.ExpandAction
import app.ui.event.MapReset
import app.ui.event.OpenSettingsAction
import app.ui.event.ParcelableAction
import app.ui.event.ReminderClose
import app.ui.event.ReminderDismiss
import app.ui.event.UiEvent

/**
 * Thin forwarders, so screens report analytics through a ViewModel.
 */
class AnalyticsViewModel(
    val analytics: Analytics,
) : ViewModel() {

    fun trackEvent(event: UiEvent) {
        analytics.trackEvent(event)
    }

    fun trackScreenView(screenView: ParcelableAction) {
        analytics.trackScreenView(screenView)
    }

    /** The station sheet opened further ("More": expanded) or back to half height ("Less"). */
    fun logAccordionsExpansion(expansion: String) {
        trackEvent(if (expansion == "More") ArticleNone.INSTANCE else ArticleDismiss.INSTANCE)
    }

    /** An option of the station detail screen was clicked; its details follow the option's name. */
    fun logStationDetailScreenOptionsClicks(option: String, vararg details: String?) {
        trackEvent(ClickOption(listOf(option, *details).filterNotNull().joinToString(": "), true))
    }

    /** A screen was left the named way; the back action is the one the screens report. */
    fun logScreenChanged(action: String) {
        if (action == "BACK") trackEvent(BackEvent.INSTANCE)
    }

    /** The named screen is shown again (the home screen, when a sheet over it closes). */
    fun logCurrentScreen(screen: String) {
        if (screen == "Home") trackScreenView(ExitAction7.INSTANCE)
    }

    /** The screen's back arrow was clicked (the line detail's navigation click). */
    fun sendNavigationClick() {
        trackEvent(BackEvent.INSTANCE)
    }

    /** The reminder tab's dismissed reminders were folded away or opened. */
    fun trackDismissalsToggle() {
        trackEvent(ExpandAction.INSTANCE)
    }

    /** The reminder tab's notification permission toggle asked for the permission or its settings. */
    fun trackPermissionToggle() {
        trackEvent(OpenSettingsAction.INSTANCE)
    }

    /** A connection reminder was clicked to open its reminder dialog. */
    fun trackReminderClick() {
        trackEvent(ReminderClose.INSTANCE)
    }

    /** A connection reminder was long-clicked. */
    fun trackReminderLongClick() {
        trackEvent(ReminderDismiss.INSTANCE)
    }

    /** A navigation click: reports it (on in the alarm's flow as "next", back as the back action), then navigates. */
    fun onNavigation(screen: Screen, navigate: () -> Unit) {
        trackEvent(if (screen == Screen.Back) BackEvent.INSTANCE else MapReset.INSTANCE)
        navigate()
    }
}
