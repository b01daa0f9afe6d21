package de.zenbetro.info.analytics

import androidx.lifecycle.ViewModel
import app.ui.event.Analytics
import app.ui.event.ArticleDismiss
import app.ui.event.ArticleNone
import app.ui.event.BackEvent
import app.ui.event.ClickBack
import app.ui.event.ClickNone
import app.ui.event.ClickOption
import app.ui.event.ClickRecommendationPosition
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

    /** The route result's back arrow was clicked. */
    fun trackBack() {
        trackEvent(ClickBack.INSTANCE)
    }

    /** The route result's date-time sheet was reset to departures from now. */
    fun trackDateTimeReset() {
        trackEvent(ClickNone.INSTANCE)
    }

    /**
     * [action] reporting its click first: the label names the click, the mapping where it leads
     * (screens that wrap one click under the same label and mapping report one event).
     */
    fun wrap(actionLabel: String, mapping: String, action: () -> Unit): () -> Unit = {
        trackEvent(ClickOption("$actionLabel: $mapping", true))
        action()
    }

    /** [action] with its argument, reporting the click (and the value picked) first. */
    fun <T> wrap(actionLabel: String, mapping: String, action: (T) -> Unit): (T) -> Unit = { value ->
        trackEvent(ClickOption("$actionLabel: $mapping: $value", true))
        action(value)
    }

    /** A station of the search list was picked at its position; a recent search counts as recommended. */
    fun trackStationClick(index: Int, isRecent: Boolean) {
        trackEvent(ClickRecommendationPosition(index, isRecent))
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
