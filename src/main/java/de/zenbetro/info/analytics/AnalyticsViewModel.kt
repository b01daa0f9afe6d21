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
import app.ui.event.DepartureNowClick
import app.ui.event.ClickOption
import app.ui.event.ClickRecommendationPosition
import app.ui.event.LineDetailsArrowClick
import app.ui.event.ClickViaTitle
import app.ui.event.HomeScreen
import app.ui.Screen
import app.ui.event.ExpandAction
import app.ui.event.MapReset
import app.ui.event.OpenSettingsAction
import app.ui.event.ScreenView
import app.ui.event.ReminderClose
import app.ui.event.ReminderDismiss
import app.ui.event.PinSelect
import app.ui.event.RemindSelect
import app.ui.event.SelectItem
import app.ui.event.SelectionDismiss
import app.ui.event.SelectionNone
import app.ui.event.UiEvent
import app.ui.event.ConfirmTrip
import app.ui.event.ConnectionTimeChangeScreen
import app.ui.event.ConnectionOptionsScreen
import app.ui.event.ConnectionOverviewScreen
import app.ui.event.ReloadAction
import app.ui.event.ResetFilterAction
import app.ui.event.ResultDismiss
import app.ui.event.ResultError
import app.ui.event.RetryAction
import app.ui.event.SelectAll
import app.ui.event.SelectFilter
import app.ui.event.ShowMapAction
import app.ui.event.TicketOpen

/**
 * Thin forwarders, so screens report analytics through a ViewModel.
 */
class AnalyticsViewModel(
    val analytics: Analytics,
) : ViewModel() {

    fun trackEvent(event: UiEvent) {
        analytics.trackEvent(event)
    }

    fun trackScreenView(screenView: ScreenView) {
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
        if (screen == "Home") trackScreenView(HomeScreen.INSTANCE)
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
        trackEvent(DepartureNowClick.INSTANCE)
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

    /** The route result showed the error message [messageRes]. */
    fun trackError(messageRes: Int) {
        trackEvent(ResultError(messageRes.toString()))
    }

    /** The route result's via field was clicked. */
    fun trackViaClick() {
        trackEvent(ClickViaTitle(0, true))
    }

    /** The route result list was pulled to refresh. */
    fun trackRefresh() {
        trackEvent(ReloadAction.INSTANCE)
    }

    /** The route result's date-time sheet was confirmed. */
    fun trackDateTimeConfirm() {
        trackEvent(ConfirmTrip.INSTANCE)
    }

    /** The route result went back to the route search. */
    fun trackSearch() {
        trackEvent(SelectAll.INSTANCE)
    }

    /** The route result's failed load was retried. */
    fun trackRetry() {
        trackEvent(RetryAction.INSTANCE)
    }

    /** An option of the route result's options sheet was clicked (the first). */
    fun trackLocaleClick() {
        trackEvent(ClickOption("locale", true))
    }

    /** An option of the route result's options sheet was clicked (the time). */
    fun trackTimeClick() {
        trackEvent(ClickOption("time", true))
    }

    /** A route option was toggled; [options] are the options selected before. */
    fun trackFilterChange(options: Set<Any>) {
        trackEvent(SelectFilter(options.isEmpty()))
    }

    /** A link of the route options sheet was clicked; [options] are the selected options. */
    fun trackLinkClick(options: Set<Any>) {
        trackEvent(ClickOption("link", options.isNotEmpty()))
    }

    /** The announcements of a connection were opened. */
    fun trackAnnouncementsClick() {
        trackEvent(ResultDismiss.INSTANCE)
    }

    /** A connection was opened; [options] are the route options it was searched with. */
    fun trackScheduleClick(options: Set<Any>) {
        trackEvent(SelectItem(options.size))
    }

    /** The tickets of a connection were opened. */
    fun trackSchedulePriceClick() {
        trackEvent(TicketOpen.INSTANCE)
    }

    /** The route result's map was opened. */
    fun trackMapClick() {
        trackEvent(ShowMapAction.INSTANCE)
    }

    /** The route options were reset. */
    fun trackFilterReset() {
        trackEvent(ResetFilterAction.INSTANCE)
    }

    /** The sorting of the route result was reset. */
    fun trackSortReset() {
        trackEvent(SelectionNone.INSTANCE)
    }

    /** The price option of the route options sheet was clicked. */
    fun trackPriceClick() {
        trackEvent(ClickOption("price", true))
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
        trackEvent(LineDetailsArrowClick(position, expanded))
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

    /** A place of the set-favourite search list was picked at [position] (from 0) of [count] results. */
    fun trackSearchResultSelected(position: Int, count: Int) {
        trackEvent(ClickOption("search_result: ${position + 1}/$count", true))
    }

    /** A departure towards [direction] was clicked on the named screen; the flag is the option's select flag. */
    fun logDepartureClicked(direction: String?, select: Boolean, screen: String) {
        trackEvent(ClickOption("$screen: Departure: $direction", select))
    }

    /** A route detail event: the [action] taken in [category], as one click option. */
    fun trackEvent(category: String, action: String) {
        trackEvent(ClickOption("$category: $action", true))
    }

    /** The route result's options sheet, else its date-time sheet, else the connection overview is shown. */
    fun trackRouteResultSheets(dateTimeShown: Boolean, optionsShown: Boolean) {
        trackScreenView(if (optionsShown) ConnectionOptionsScreen.INSTANCE else if (dateTimeShown) ConnectionTimeChangeScreen.INSTANCE else ConnectionOverviewScreen.INSTANCE)
    }

    /** The alarm's time frame dialog was shown. */
    fun reportTimeFrameDialogAnalytics() {
        trackEvent("Time frame dialog", "Shown")
    }

    /** The time frame dialog was closed: [accepted] tells whether an alternative period was chosen. */
    fun reportClickAlternativeTimeFramePeriod(accepted: Boolean) {
        trackEvent(ClickOption("Time frame dialog: Alternative period", accepted))
    }

    /** The time frame dialog was accepted with [timeFrame] as the alternative period. */
    fun onClickAlternativeTimeFrameAccept(timeFrame: ClosedRange<java.time.LocalTime>) {
        reportClickAlternativeTimeFramePeriod(true)
        trackEvent("Time frame dialog", "${timeFrame.start}-${timeFrame.endInclusive}")
    }
}
