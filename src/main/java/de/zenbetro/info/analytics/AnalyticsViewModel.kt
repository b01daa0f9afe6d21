package de.zenbetro.info.analytics

import androidx.lifecycle.ViewModel
import app.bookmark.alarm.ScheduleState
import app.bookmark.alarm.StateBase
import app.route.detail.BookmarkState
import app.ui.event.Analytics
import app.ui.event.ArticleDismiss
import app.ui.event.ArticleNone
import app.ui.event.BackEvent
import app.ui.event.ClickBack
import app.ui.event.ClickNone
import app.ui.event.ClickOption
import app.ui.event.ClickSelect2
import app.ui.event.ClickViaTitle
import app.ui.event.ExitAction7
import app.ui.event.ParcelableAction
import app.ui.event.PinSelect
import app.ui.event.RemindSelect
import app.ui.event.SelectItem
import app.ui.event.SelectionDismiss
import app.ui.event.SelectionNone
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

    /** The route detail's ticket button was clicked (its ticketing options). */
    fun trackTicketClick() {
        trackEvent(SelectionDismiss.INSTANCE)
    }

    /** The route detail's share button was clicked. */
    fun trackShareClick() {
        trackEvent(SelectionNone.INSTANCE)
    }

    /** The section at [position] of the shown connection was clicked: its line details open. */
    fun trackSectionClick(position: Int) {
        trackEvent(ClickViaTitle(position, true))
    }

    /** The announcement at [position] of the route detail was clicked. */
    fun trackAnnouncementsClick(position: Int) {
        trackEvent(SelectItem(position))
    }

    /** The stops of the section at [position] were shown ([expanded]) or hidden again. */
    fun trackShowAllStopsClick(position: Int, expanded: Boolean) {
        trackEvent(ClickSelect2(position, expanded))
    }

    /** The connection's pin was clicked: it selects unless the connection is already saved. */
    fun trackReminderClick(state: StateBase) {
        trackEvent(PinSelect(state !is ScheduleState))
    }

    /** The reminder bell was clicked: deselecting while ADDED, selecting while ADDING. */
    fun trackAlertsClick(state: BookmarkState) {
        when (state) {
            BookmarkState.ADDED -> trackEvent(RemindSelect(false))
            BookmarkState.ADDING -> trackEvent(RemindSelect(true))
            else -> Unit
        }
    }
}
