/*
 * Turns the app's UI events and screen views into Firebase Analytics events and user properties,
 * and switches Firebase Analytics and Crashlytics collection on or off together.
 * FirebaseTracker.trackEvent matches each event first against its group and then against its
 * concrete type. It then either builds a Bundle itself or passes the event, with the tracker, to
 * one of the top-level helpers at the end of the file. Every bundle built in this file ends in
 * logEvent, which converts values to the kinds it keeps, writes a readable dump to logcat and
 * forwards the bundle to FirebaseAnalytics. Screen views take a shorter path through trackScreen.
 * User properties are not cached; trackUserProperties reads consent, permissions, display and
 * accessibility state each time it is called.
 */
package app.analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Display
import androidx.core.content.ContextCompat
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.os.bundleOf
import app.clock.TimestampSource
import app.contacts.ContactRepository
import app.contacts.ContactsRepository as DeviceContactRepository
import app.device.isDarkMode
import app.device.isScreenReaderActive
import location.LocationPermissions
import app.places.Contact
import app.events.trackRouteEvent
import app.events.trackStationClickEvent
import app.settings.SettingsStore
import app.settings2.EnabledToggle
import app.tracking.TicketManager
import app.tracking.TicketRepositoryBase
import app.ui.event.AccessibilityScreen
import app.ui.event.AlarmEvent
import app.ui.event.AllAnnouncementsScreen
import app.ui.event.AnnouncementAction
import app.ui.event.AnnouncementCount
import app.ui.event.AnnouncementDismiss
import app.ui.event.ArticleDismiss
import app.ui.event.ArticleNone
import app.ui.event.ArticleOpen
import app.ui.event.BlockDeparture
import app.ui.event.AnnouncementNav
import app.ui.event.AnnouncementScreen
import app.ui.event.AnnouncementSelectedEvent
import app.ui.event.AnnouncementsClusterScreen
import app.ui.event.AppearanceSettingsScreen
import app.ui.event.BackEvent
import app.ui.event.BlockAction
import app.ui.event.BlockAnnouncements
import app.ui.event.BlockCount
import app.ui.event.BlockCountItem
import app.ui.event.DeparturesBlockView
import app.ui.event.BlockDestination
import app.ui.event.BlockDismiss
import app.ui.event.BlockEvent
import app.ui.event.BlockNone2
import app.ui.event.BlockRoute
import app.ui.event.BlockService
import app.ui.event.BlockServiceAction
import app.ui.event.BlockTap
import app.ui.event.BlockTimeFrames
import app.ui.event.BlockTitle
import app.ui.event.CancelEvent
import app.ui.event.CancelTrip
import app.ui.event.ClearAction
import app.ui.event.ClearHistoryAction
import app.ui.event.ClickAction
import app.ui.event.ToggleMute
import app.ui.event.ToggleReset
import app.ui.event.ToggleAll
import app.ui.event.ToggleSelected
import app.ui.event.SelectAlert
import app.ui.event.SelectFilter
import app.ui.event.ResetFilterAction
import app.ui.event.ResetAction
import app.ui.event.ChangeTiming
import app.ui.event.ResetDefault
import app.ui.event.ToggleDismiss
import app.ui.event.NoOpResult2
import app.ui.event.ToggleSelected2
import app.ui.event.NoOpResult
import app.ui.event.ToggleOff
import app.ui.event.ReminderCountBlock
import app.ui.event.ToggleSave
import app.ui.event.ClickSelect
import app.ui.event.ClickBack
import app.ui.event.ClickOption
import app.ui.event.ItemClick
import app.ui.event.TicketDismiss
import app.ui.event.TicketOpen
import app.ui.event.TicketConfirm
import app.ui.event.OpenFilterAction
import app.ui.event.AccessibilityModeEvent
import app.ui.event.DarkAppearanceEvent
import app.ui.event.LightAppearanceEvent
import app.ui.event.SystemAppearanceEvent
import app.ui.event.ClickPosition
import app.ui.event.ClickPositionRecord
import app.ui.event.ClickRecommendationPosition
import app.ui.event.ExpandAction
import app.ui.event.ExpandEvent
import app.ui.event.OpenSettingsAction
import app.ui.event.RecommendationBlock
import app.ui.event.RecommendationRefresh
import app.ui.event.ReminderClose
import app.ui.event.ReminderDismiss
import app.ui.event.TicketClose
import app.ui.event.TicketPurchase
import app.ui.event.TicketRefresh
import app.ui.event.ClickAction2
import app.ui.event.ClickDeparture
import app.ui.event.ClickEvent
import app.ui.event.ClickEvent2
import app.ui.event.ClickFavorite2
import app.ui.event.DepartureNowClick
import app.ui.event.ClickPlace
import app.ui.event.ClickTextUrl
import app.ui.event.ConditionsScreen
import app.ui.event.ConfirmEvent
import app.ui.event.ConfirmTrip
import app.ui.event.ConnectionDetailScreen
import app.ui.event.ConnectionDetails
import app.ui.event.ConnectionOptionsScreen
import app.ui.event.ConnectionOverviewScreen
import app.ui.event.ConnectionResults
import app.ui.event.ConnectionSearchScreen
import app.ui.event.ConnectionTimeChangeScreen
import app.ui.event.DeparturesScreen
import app.ui.event.DetailsAction
import app.ui.event.FavoriteDeleteClick
import app.ui.event.BackEvent as LantaTroEditScreen
import app.ui.event.LantaTroOnboardingScreen
import app.ui.event.LantaTroRouteSelectionIndistinguishableScreen
import app.ui.event.LantaTroRouteSelectionScreen
import app.ui.event.LantaTroSavedScreen
import app.ui.event.LantaTroTimeFrameSelectionScreen
import app.ui.event.DisturbanceAlarmsScreen
import app.ui.event.ImprintClick
import app.ui.event.ErrorAction
import app.ui.event.FavoriteAction
import app.ui.event.FavoriteAdd
import app.ui.event.FavoriteEvent
import app.ui.event.FavoriteLinesScreen
import app.ui.event.FavoritePlacesScreen
import app.ui.event.FavoriteTypeClick
import app.ui.event.NameEditClick
import app.ui.event.FilterAction
import app.ui.event.FilterEvent
import app.ui.event.HelpAndFeedbackScreen
import app.ui.event.HomeScreen
import app.ui.event.ImprintScreen
import app.ui.event.LanguageSettingsScreen
import app.ui.event.LineDetailsScreen
import app.ui.event.LineEditScreen
import app.ui.event.LineSearchScreen
import app.ui.event.LineStationClick
import app.ui.event.ListCounts
import app.ui.event.ListEvent
import app.ui.event.ListItemEvent
import app.ui.event.LocationClick
import app.ui.event.LocationNav
import app.ui.event.LocationNavigate
import app.ui.event.LocationSelected
import app.ui.event.LoginNavigate
import app.ui.event.LoginScreen
import app.ui.event.MainNavScreen
import app.ui.event.MapAction
import app.ui.event.MapReset
import app.ui.event.MapZoom
import app.ui.event.DateTimePickerEvent
import app.ui.event.MarkerEventB
import app.ui.event.MenuEvent
import app.ui.event.NavEvent
import app.ui.event.NavigateBack
import app.ui.event.NavigationEvent
import app.ui.event.NoOpDestination
import app.ui.event.NoOpItem
import app.ui.event.MonthChangeClick
import app.ui.event.NoOpRouteItem
import app.ui.event.NoOpSearch
import app.ui.event.ContactClick
import app.ui.event.FeedbackClick
import app.ui.event.PaymentDetailsScreen
import app.ui.event.PaymentMethodSelectionScreen
import app.ui.event.PlaceDetailsScreen
import app.ui.event.PlaceEditScreen
import app.ui.event.PlaceSearchScreen
import app.ui.event.PrivacyScreen
import app.ui.event.PrivacySettingsScreen
import app.ui.event.PurchasedTicketScreen
import app.ui.event.ReadItemClick
import app.ui.event.RegistrationScreen
import app.ui.event.RelevantAnnouncementsScreen
import app.ui.event.ReloadAction
import app.ui.event.ReminderEvent2
import app.ui.event.ReminderNone
import app.ui.event.RemindersScreen
import app.ui.event.ReorderClick
import app.ui.event.ReorderToggle
import app.ui.event.ResetHistoryAction
import app.ui.event.ResultCountBlock
import app.ui.event.ResultDismiss
import app.ui.event.ResultError
import app.ui.event.ResultEvent
import app.ui.event.ResultLineBookmark
import app.ui.event.ResultLineClick
import app.ui.event.ResultTransportClick
import app.ui.event.RouteAction
import app.ui.event.RouteEvent
import app.ui.event.ScreenEvent
import app.ui.event.ScreenView
import app.ui.event.SearchBlock
import app.ui.event.SearchClick
import app.ui.event.SearchClick2
import app.ui.event.SearchCount
import app.ui.event.SearchDismiss
import app.ui.event.SearchEmpty
import app.ui.event.SearchFocus
import app.ui.event.SearchLineAdd
import app.ui.event.SearchNone
import app.ui.event.SearchResult
import app.ui.event.SetHomeScreen
import app.ui.event.SetWorkScreen
import app.ui.event.SettingsEvent
import app.ui.event.SettingsScreen
import app.ui.event.ShowMapAction
import app.ui.event.StationClickEvent
import app.ui.event.StationClose
import app.ui.event.StationOpen
import app.ui.event.StationRefresh
import app.ui.event.StationScreen
import app.ui.event.StationSearchScreen
import app.ui.event.TicketBookingDetailsScreen
import app.ui.event.TicketCommand
import app.ui.event.TicketOverviewScreen
import app.ui.event.TicketPurchaseAction
import app.ui.event.TicketingOptionsScreen
import app.ui.event.TimeFrameDelete
import app.ui.event.TimeFrameEdit
import app.ui.event.PlaceAddClick
import app.ui.event.AddressEditClick
import app.ui.event.ToggleDefault
import app.ui.event.ToggleEvent
import app.ui.event.ToggleNone
import app.ui.event.ToggleOn
import app.ui.event.UiEvent
import app.ui.event.ViaStationSearchScreen
import app.util.trackHomeEvent
import app.util.trackSearchEvent
import app.util.trackTimeFrameEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.temporal.ChronoUnit
import logcat.logcat

/**
 * Implements EnabledToggle on top of the two Firebase clients. The only field it creates itself is
 * the display manager, so each call reads settings, login and permission state as they are at that
 * moment. The settings store provides the tracking consent, the contrast mode and the appearance
 * choice read in trackUserProperties.
 */
class FirebaseTracker(
    private val analytics: FirebaseAnalytics,
    private val crashlytics: FirebaseCrashlytics,
    private val appState: SettingsStore,
    private val context: Context,
    private val locationProvider: LocationPermissions,
    private val permissionProvider: ContactRepository,
    private val loginState: TicketRepositoryBase,
    val preferences: TimestampSource
) : EnabledToggle {

    /**
     * Created once from the constructor's context. trackUserProperties asks it for the current
     * displays on each call, so displays added or removed between calls are reflected.
     */
    private val displayManager = DisplayManagerCompat.getInstance(context)

    /**
     * Dispatches in two levels: the outer when picks an event group, and the inner when picks the
     * concrete type and fixes the Firebase event name (mostly click or block_view) and its
     * parameters. The when blocks are statements with no else branch, so an event type they do not
     * list is dropped without any log line. This method checks no consent setting; whether data
     * leaves the device is governed by setEnabled. Larger groups are handed to helper functions,
     * which receive this so they can call logEvent.
     */
    override fun trackEvent(event: UiEvent) {
        when (event) {
            is BlockEvent -> {
                // Each announcement or disturbance alarm block_view reports what was shown, and
                // the matching click reuses the block name as its element. For example, 2 read and
                // 5 unread announcements send count_read=2 and count_unread=5, and a tapped
                // announcement sends status read or unread depending on isRead.
                when (event) {
                    is BlockAnnouncements -> logEvent("block_view", bundleOf(
                        "block" to "announcements",
                        "count_read" to event.countRead,
                        "count_unread" to event.countUnread
                    ))
                    is AnnouncementSelectedEvent -> logEvent("click", bundleOf(
                        "element" to "announcement",
                        "position" to event.position,
                        "status" to if (event.isRead) "read" else "unread"
                    ))
                    is BlockCount -> logEvent("block_view", bundleOf(
                        "block" to "disturbance_alarm_add",
                        "count" to event.count
                    ))
                    is BlockDismiss -> logEvent("click", bundleOf(
                        "element" to "disturbance_alarm_add"
                    ))
                    is BlockCountItem -> logEvent("block_view", bundleOf(
                        "block" to "disturbance_alarm_show",
                        "count" to event.count
                    ))
                    is BlockTap -> logEvent("click", bundleOf(
                        "element" to "disturbance_alarm_show"
                    ))
                }
            }
            is BlockAction -> {
                // The title and the link text are free text, so logEvent keeps only their first
                // 100 characters; a longer URL is cut the same way.
                when (event) {
                    is BlockTitle -> logEvent("block_view", bundleOf(
                        "block" to "details",
                        "title" to event.title
                    ))
                    is ClickTextUrl -> logEvent("click", bundleOf(
                        "element" to "link",
                        "text" to event.text,
                        "url" to event.url
                    ))
                }
            }

            is ListItemEvent -> {
                // SearchCount sends the exact and approximate counts as separate parameters,
                // together with the search text. SearchEmpty and ListEvent carry no data and only
                // record which tab was chosen: all or relevant.
                when (event) {
                    is SearchClick2 -> logEvent("click", bundleOf(
                        "element" to "announcement",
                        "position" to event.position,
                        "search_text" to event.searchText
                    ))
                    is SearchCount -> logEvent("block_view", bundleOf(
                        "block" to "search_results",
                        "count_exact" to event.countExact,
                        "count_approximate" to event.countApproximate,
                        "search_text" to event.searchText
                    ))
                    is SearchEmpty -> logEvent("click", bundleOf(
                        "element" to "tab",
                        "tab" to "all"
                    ))
                    is ReadItemClick -> logEvent("click", bundleOf(
                        "element" to "announcement",
                        "position" to event.position,
                        "status" to if (event.isRead) "read" else "unread"
                    ))
                    is ListCounts -> logEvent("block_view", bundleOf(
                        "block" to "announcements",
                        "count_read" to event.countRead,
                        "count_unread" to event.countUnread
                    ))
                    is ListEvent -> logEvent("click", bundleOf(
                        "element" to "tab",
                        "tab" to "relevant"
                    ))
                }
            }

            is ClickEvent -> {
                // Plain button clicks; the fixed element names back, cancel, reset and save are
                // the only data sent.
                when (event) {
                    is BackEvent -> logEvent("click", bundleOf(
                        "element" to "back"
                    ))
                    is CancelEvent -> logEvent("click", bundleOf(
                        "element" to "cancel"
                    ))
                    is ResetHistoryAction -> logEvent("click", bundleOf(
                        "element" to "reset"
                    ))
                    is ConfirmEvent -> logEvent("click", bundleOf(
                        "element" to "save"
                    ))
                }
            }

            is ResultEvent -> {
                // Line data is read from event.line: line_number is its name and line_type is its
                // transport type's key. LineStationClick builds one of two bundles. A count of
                // exactly 1 logs element announcement. Any other count, 0 included, logs
                // announcement_cluster and adds the count, so 3 sends count=3.
                // ResultTransportClick normalizes the transport type before taking its key, so the
                // filter click reports the normalized type.
                when (event) {
                    is ResultLineClick -> logEvent("click", bundleOf(
                        "element" to "line",
                        "line_number" to event.line.name,
                        "line_type" to event.line.transportationType.key,
                        "position" to event.position
                    ))
                    is ResultLineBookmark -> logEvent("click", bundleOf(
                        "action" to if (event.isSelected) "select" else "deselect",
                        "element" to "bookmark",
                        "line_number" to event.line.name,
                        "line_type" to event.line.transportationType.key,
                        "position" to event.position,
                        "title" to event.title
                    ))
                    is DeparturesBlockView -> logEvent("block_view", bundleOf(
                        "block" to "departures",
                        "count" to event.departureCount
                    ))
                    is LineStationClick -> logEvent("click", if (event.announcementCount == 1) bundleOf(
                        "element" to "announcement",
                        "line_number" to event.line.name,
                        "line_type" to event.line.transportationType.key,
                        "position" to event.position,
                        "title" to event.stationName
                    ) else bundleOf(
                        "element" to "announcement_cluster",
                        "line_number" to event.line.name,
                        "line_type" to event.line.transportationType.key,
                        "position" to event.position,
                        "title" to event.stationName,
                        "count" to event.announcementCount
                    ))
                    is ResultError -> logEvent("click", bundleOf(
                        "block" to "departures",
                        "error" to event.errorCode
                    ))
                    is ResultTransportClick -> logEvent("click", bundleOf(
                        "action" to if (event.select) "select" else "deselect",
                        "element" to "line_type_filter",
                        "line_type" to event.transportationType.normalize().key
                    ))
                    is ResultDismiss -> logEvent("click", bundleOf(
                        "element" to "station_search"
                    ))
                }
            }

            is MenuEvent -> {
                // Each time frame step logs a fixed element or block name. Only BlockTimeFrames
                // carries a number, the count of time frames shown.
                when (event) {
                    is MapReset -> logEvent("click", bundleOf(
                        "element" to "next"
                    ))
                    is MapZoom -> logEvent("click", bundleOf(
                        "element" to "time_frame_add"
                    ))
                    is ClearHistoryAction -> logEvent("click", bundleOf(
                        "element" to "additional_time_frame_add"
                    ))
                    is BlockTimeFrames ->  logEvent("block_view", bundleOf(
                        "block" to "time_frames",
                        "count" to event.timeFrameCount
                    ))
                    is TimeFrameEdit -> logEvent("click", bundleOf(
                        "element" to "time_frame_edit"
                    ))
                    is ClearAction -> logEvent("block_view", bundleOf(
                        "block" to "time_frames_overlapping"
                    ))
                    is TimeFrameDelete -> logEvent("click", bundleOf(
                        "element" to "time_frame_delete"
                    ))
                }
            }

            is ToggleEvent -> {
                // All three cases report the disturbance_alarm_dialog block. The two clicks add
                // which control was pressed, alarms_edit or close.
                when (event) {
                    is ToggleDefault -> logEvent("block_view", bundleOf(
                        "block" to "disturbance_alarm_dialog"
                    ))
                    is ToggleOn -> logEvent("click", bundleOf(
                        "block" to "disturbance_alarm_dialog",
                        "element" to "alarms_edit"
                    ))
                    is ToggleNone -> logEvent("click", bundleOf(
                        "block" to "disturbance_alarm_dialog",
                        "element" to "close"
                    ))
                }
            }

            is RouteAction -> {
                // Only ReminderNone is matched in this group, as a click on alarm_add; any other
                // RouteAction type reaching this branch logs nothing.
                when (event) {
                    is ReminderNone -> logEvent("click", bundleOf(
                        "element" to "alarm_add"
                    ))
                }
            }

            is BlockRoute -> {
                when (event) {
                    // Matched by equality with the NoOpDestination object rather than by a type
                    // check, so only that object logs the saved dialog view.
                    NoOpDestination -> logEvent("block_view", bundleOf(
                        "block" to "disturbance_alarm_saved_dialog"
                    ))
                }
            }

            is LocationClick -> {
                // LocationSelected derives its type parameter from the location's class. A Place
                // sends its placeType label and a Contact sends contact. Anything else, or a Place
                // whose placeType is null, sends null, which logEvent turns into the text null.
                when (event) {
                    is NoOpRouteItem -> logEvent("click", bundleOf(
                        "element" to "my_location"
                    ))
                    is ResultCountBlock -> logEvent("block_view", bundleOf(
                        "block" to "search_results",
                        "count" to event.resultCount
                    ))
                    is LocationSelected -> logEvent("click", bundleOf(
                        "element" to "location",
                        "position" to event.position,
                        "count" to event.count,
                        "type" to when (event.location) {
                            is Place -> event.location.placeType?.label
                            is Contact -> "contact"
                            else -> null
                        }
                    ))
                }
            }

            is MapAction -> {
                // SearchResult is split again by a nested when, so its block_view and its click
                // both carry search_text. ReorderClick reports line_sort while reordering and
                // sort_done once reordering ends.
                when (event) {
                    is SearchResult -> when (event) {
                        is SearchBlock -> logEvent("block_view", bundleOf(
                            "block" to "search_results",
                            "count" to event.resultCount,
                            "search_text" to event.searchText
                        ))
                        is SearchClick -> logEvent("click", bundleOf(
                            "element" to "line",
                            "line_type" to event.type,
                            "line_number" to event.number,
                            "position" to event.position,
                            "count" to event.resultCount,
                            "search_text" to event.searchText
                        ))
                    }
                    is SearchLineAdd -> logEvent("click", bundleOf(
                        "element" to "line_add"
                    ))
                    is SearchFocus -> logEvent("click", bundleOf(
                        "element" to "line_edit"
                    ))
                    is ReorderClick -> logEvent("click", bundleOf(
                        "element" to if (event.isReordering) "line_sort" else "sort_done"
                    ))
                    is SearchDismiss -> logEvent("click", bundleOf(
                        "element" to "favorite_delete"
                    ))
                    is ShowMapAction -> logEvent("click", bundleOf(
                        "element" to "tab",
                        "tab" to "lines"
                    ))
                }
            }

            is FavoriteEvent -> {
                // FavoriteAction and FavoriteTypeClick send the favorite type's label as detail.
                // ReorderToggle follows the same place_sort / sort_done pattern as the line list.
                when (event) {
                    is PlaceAddClick -> logEvent("click", bundleOf(
                        "element" to "place_add"
                    ))
                    is FavoriteAction -> logEvent("click", bundleOf(
                        "element" to "place_edit",
                        "detail" to event.favoriteType.label
                    ))
                    is AddressEditClick -> logEvent("click", bundleOf(
                        "element" to "address_edit"
                    ))
                    is NameEditClick -> logEvent("click", bundleOf(
                        "element" to "name_edit"
                    ))
                    is FavoriteDeleteClick -> logEvent("click", bundleOf(
                        "element" to "favorite_delete"
                    ))
                    is FavoriteTypeClick -> logEvent("click", bundleOf(
                        "element" to "place_set",
                        "detail" to event.favoriteType.label
                    ))
                    is ReorderToggle -> logEvent("click", bundleOf(
                        "element" to if (event.isReordering) "place_sort" else "sort_done"
                    ))
                    is FavoriteAdd -> logEvent("click", bundleOf(
                        "element" to "tab",
                        "tab" to "places"
                    ))
                }
            }

            is ClickEvent2 -> {
                // ClickFavorite2's favorite type may be null; detail is then sent as the text null
                // after logEvent's conversion.
                when (event) {
                    is ClickFavorite2 -> logEvent("click", bundleOf(
                        "element" to "place_set",
                        "detail" to event.favoriteType?.label
                    ))
                    is SearchNone -> logEvent("click", bundleOf(
                        "element" to "set_later"
                    ))
                }
            }
            
            is NavigationEvent -> {
                // Help screen links, each logged as a click on feedback or contact with no other
                // data.
                when (event) {
                    is FeedbackClick -> logEvent("click", bundleOf(
                        "element" to "feedback"
                    ))
                    is ContactClick -> logEvent("click", bundleOf(
                        "element" to "contact"
                    ))
                }
            }

            is ErrorAction -> trackHomeEvent(event)

            is BlockServiceAction -> when (event) {
                is BlockService -> logEvent("block_view", bundleOf(
                    "line_number" to event.service.name,
                    "line_type" to event.service.transportationType.key,
                    "title" to event.service.direction
                ))
            }

            is NavEvent -> {
                // Main navigation entries. Each one maps to a fixed element name for the
                // destination it opens, and none carries parameters.
                when (event) {
                    is ConfirmTrip -> logEvent("click", bundleOf(
                        "element" to "accessibility"
                    ))
                    is NavigateBack -> logEvent("click", bundleOf(
                        "element" to "announcements"
                    ))
                    is AnnouncementNav -> logEvent("click", bundleOf(
                        "element" to "conditions"
                    ))
                    is LocationNavigate -> logEvent("click", bundleOf(
                        "element" to "favorites"
                    ))
                    is NoOpItem -> logEvent("click", bundleOf(
                        "element" to "help_and_feedback"
                    ))
                    is NoOpSearch -> logEvent("click", bundleOf(
                        "element" to "home"
                    ))
                    is ImprintClick -> logEvent("click", bundleOf(
                        "element" to "imprint"
                    ))
                    is LoginNavigate -> logEvent("click", bundleOf(
                        "element" to "login"
                    ))
                    is StationOpen -> logEvent("click", bundleOf(
                        "element" to "notifications"
                    ))
                    is StationClose -> logEvent("click", bundleOf(
                        "element" to "plans"
                    ))
                    is StationRefresh -> logEvent("click", bundleOf(
                        "element" to "privacy"
                    ))
                    is ReloadAction -> logEvent("click", bundleOf(
                        "element" to "profile_settings"
                    ))
                    is DetailsAction -> logEvent("click", bundleOf(
                        "element" to "settings"
                    ))
                    is CancelTrip -> logEvent("click", bundleOf(
                        "element" to "version"
                    ))
                }
            }

            is BlockNone2 -> trackToggleEvent(this, event)

            is AlarmEvent -> trackAlarmEvent(this, event)

            is RouteEvent -> trackRouteEvent(this, event)

            is DateTimePickerEvent -> {
                // ClickDeparture truncates the chosen time to whole minutes before formatting it,
                // so 08:15:42 is sent as text ending in T08:15. The type parameter separates
                // departure from arrival using isDeparture.
                when (event) {
                    is DepartureNowClick -> logEvent("click", bundleOf(
                        "element" to "departure_now"
                    ))
                    is ClickDeparture -> logEvent("click", bundleOf(
                        "date_time" to event.dateTime.truncatedTo(ChronoUnit.MINUTES).toString(),
                        "element" to "done",
                        "type" to if (event.isDeparture) "departure" else "arrival"
                    ))
                    is MonthChangeClick -> logEvent("click", bundleOf(
                        "element" to "month_change"
                    ))
                }
            }

            is ClickAction -> trackClickAction(this, event)

            is ReminderEvent2 -> trackReminderEvent(this, event)

            is BlockDestination -> trackSearchEvent(event)

            is MarkerEventB -> when (event) {
                is ClickPlace -> logEvent("click", bundleOf(
                    "count" to event.resultCount,
                    "element" to "station",
                    "position" to event.position,
                    "search_text" to event.searchText,
                    "title" to event.place.fullName
                ))
            }

            is TicketCommand -> trackTicketCommand(this, event)

            is FilterAction -> trackFilterAction(this, event)

            is FilterEvent -> trackFilterEvent(this, event)

            is AnnouncementAction -> trackAnnouncementAction(this, event)

            is StationClickEvent -> trackStationClickEvent(this, event)

            is TicketPurchaseAction -> trackTicketPurchase(this, event)

            is ClickAction2 -> trackItemClick(this, event)

            is SettingsEvent -> trackTimeFrameEvent(event)

            is ScreenEvent -> trackScreenEvent(this, event)
        }
    }

    /**
     * Sets Firebase user properties that describe device and account state, all sent as strings.
     * Nothing at all is set while tracking consent is off. Values are snapshots taken at call
     * time, so they only change in Firebase when this method runs again.
     */
    override fun trackUserProperties() {

        // The login state and contact provider are cast to concrete types. Any other
        // implementation passed in makes this method throw ClassCastException.
        if (!appState.trackingAllowedState.value) return

        // resources below is resolved against the context passed to the constructor.
        with(context) {

            // The font scale is sent as its float text, so a scale of 1.15 becomes the string
            // 1.15.
            setUserProperty("font_scale", resources.configuration.fontScale.toString())
            // The login flag is TicketManager.isLoggedIn as read at this moment.
            setUserProperty("logged_in", (loginState as TicketManager).isLoggedIn.toString())
            // High contrast mode is the current value of the stored accessibility mode setting,
            // sent as true or false.
            setUserProperty("high_contrast_mode", appState.accessibilityModeState.value.toString())

            // Location access is answered by the location permissions helper; this method does not
            // query the platform directly here.
            val locationPermissionGranted = locationProvider.hasLocationPermission()
            setUserProperty("location_access", locationPermissionGranted.toString())

            // Contacts access is a platform runtime permission check made with the contacts
            // repository's own context; only PERMISSION_GRANTED counts as true.
            val contactsPermissionGranted = ContextCompat.checkSelfPermission(
                (permissionProvider as DeviceContactRepository).context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            setUserProperty("contact_access", contactsPermissionGranted.toString())

            // dark_mode comes from isDarkMode, while app_appearance is the label of the stored
            // appearance choice, so the two properties can differ.
            setUserProperty("dark_mode", isDarkMode().toString())
            setUserProperty("screen_reader_mode", isScreenReaderActive().toString())
            setUserProperty("app_appearance", appState.appearanceModeState.value.label)

            // True only when every display is flagged as secure
            val isSecureDisplay = displayManager.displays.all {
                (it.flags and Display.FLAG_SECURE) != 0
            }
            // If no displays are listed, all returns true, so the property reads true in that case
            // as well.
            setUserProperty("is_secure_display", isSecureDisplay.toString())
        }
    }

    /**
     * Maps each screen type to a fixed screen_name for trackScreen. ConnectionDetails,
     * ConnectionResults and LocationNav are matched but log nothing. LantaTroEditScreen is this
     * file's import alias for BackEvent, so that branch fires for BackEvent screen views. The when
     * is a statement, so any screen type not listed logs nothing.
     */
    override fun trackScreenView(screenView: ScreenView) {
        when (screenView) {
            is AccessibilityScreen -> trackScreen("accessibility")
            is AnnouncementScreen -> trackScreen("announcement")
            is AllAnnouncementsScreen -> trackScreen("all_announcements")
            is AnnouncementsClusterScreen -> trackScreen("announcements_cluster")
            is RelevantAnnouncementsScreen -> trackScreen("relevant_announcements")
            is AppearanceSettingsScreen -> trackScreen("appearance_settings")
            is RemindersScreen -> trackScreen("reminders")
            is ConditionsScreen -> trackScreen("conditions")

            is ConnectionDetails,
            is ConnectionResults,
            is LocationNav -> {}

            is DeparturesScreen -> trackScreen("departures")
            is DisturbanceAlarmsScreen -> trackScreen("disturbance_alarms")
            is LantaTroRouteSelectionScreen -> trackScreen("disturbance_alarm_route_selection")
            is LantaTroRouteSelectionIndistinguishableScreen -> trackScreen("disturbance_alarm_route_selection_indistinguishable")
            is LantaTroTimeFrameSelectionScreen -> trackScreen("disturbance_alarm_time_frame_selection")
            is LantaTroEditScreen -> trackScreen("disturbance_alarm_edit")
            is LantaTroOnboardingScreen -> trackScreen("disturbance_alarm_onboarding")
            is LantaTroSavedScreen -> trackScreen("disturbance_alarm_saved")
            is LineSearchScreen -> trackScreen("line_search")
            is LineEditScreen -> trackScreen("line_edit")
            is FavoriteLinesScreen -> trackScreen("favorite_lines")
            is PlaceSearchScreen -> trackScreen("place_search")
            is PlaceEditScreen -> trackScreen("place_edit")
            is FavoritePlacesScreen -> trackScreen("favorite_places")
            is HelpAndFeedbackScreen -> trackScreen("help_and_feedback")
            is HomeScreen -> trackScreen("home")
            is ImprintScreen -> trackScreen("imprint")
            is LanguageSettingsScreen -> trackScreen("language_settings")
            is LineDetailsScreen -> trackScreen("line_details")
            is LoginScreen -> trackScreen("login")
            is MainNavScreen -> trackScreen("main_nav")
            is PaymentDetailsScreen -> trackScreen("payment_details")
            is PaymentMethodSelectionScreen -> trackScreen("payment_method_selection")
            is PrivacyScreen -> trackScreen("privacy")
            is PrivacySettingsScreen -> trackScreen("privacy_settings")
            is PurchasedTicketScreen -> trackScreen("purchased_ticket")
            is RegistrationScreen -> trackScreen("registration")
            is ConnectionDetailScreen -> trackScreen("connection_detail")
            is ConnectionOverviewScreen -> trackScreen("connection_overview")
            is ConnectionTimeChangeScreen -> trackScreen("connection_time_change")
            is ConnectionOptionsScreen -> trackScreen("connection_options")
            is ConnectionSearchScreen -> trackScreen("connection_search")
            is ViaStationSearchScreen -> trackScreen("via_station_search")
            is PlaceDetailsScreen -> trackScreen("place_details")
            is SetHomeScreen -> trackScreen("set_home")
            is SettingsScreen -> trackScreen("settings")
            is SetWorkScreen -> trackScreen("set_work")
            is StationScreen -> trackScreen("station")
            is StationSearchScreen -> trackScreen("station_search")
            is TicketBookingDetailsScreen -> trackScreen("ticket_booking_details")
            is TicketingOptionsScreen -> trackScreen("ticketing_options")
            is TicketOverviewScreen -> trackScreen("ticket_overview")
        }
    }

    /**
     * Logs a screen_view event whose only parameter is screen_name. It calls FirebaseAnalytics
     * directly, skipping logEvent's value conversion and bundle dump.
     */
    private fun trackScreen(screen: String) {
        logcat { "Firebase - Tracking screen: $screen" }
        analytics.logEvent("screen_view", bundleOf("screen_name" to screen))
    }

    /**
     * Public so that code outside the class can set properties too. Each value is already a
     * string, and every call is also written to logcat.
     */
    fun setUserProperty(name: String, value: String) {
        logcat { "Firebase - Setting user property: name=$name, value=$value" }
        analytics.setUserProperty(name, value)
    }

    /**
     * Common sink for every event bundle in this file, whether built in trackEvent or in the
     * top-level helpers. It rewrites the given Bundle in place before sending, so a caller that
     * keeps a reference sees the converted values. A null bundle is passed on as is, and only the
     * event name is logged.
     */
    fun logEvent(name: String, properties: Bundle?) {
        // Everything except booleans, ints and floats is sent as a string of at most 100 characters
        properties?.keySet()?.forEach { key ->
            val value = properties.get(key)
            // Long, Double and null values also take this branch: a Long 42 becomes the text 42,
            // and null becomes the text null.
            if (value !is Boolean && value !is Int && value !is Float) {
                // take(100) keeps the first 100 characters, so a 140-character search text arrives
                // as its first 100; shorter values are unchanged.
                properties.putString(key, value.toString().take(100))
            }
        }

        // The lambda is evaluated lazily, so the message and the bundle dump are only built when
        // logcat logging is active.
        logcat {
            "Firebase - Tracking event: $name${properties?.describeBundle()?.let { "\n$it" } ?: ""}"
        }
        // Receives the converted bundle, so Firebase only sees Boolean, Int, Float or String
        // values from this path.
        analytics.logEvent(name, properties)
    }

    /**
     * Builds multi-line text for logcat, one line per key in sorted order, each in the form "  -
     * key (Type) = value". It returns null for a bundle with no keys, and logEvent then appends
     * nothing after the event name.
     */
    private fun Bundle.describeBundle(): String? {
        // Example after logEvent's conversion: element=back and position=2 produce the line "  -
        // element (String) = "back"" followed by the line "  - position (Integer) = "2"".
        val description = keySet()
            .sorted()
            .joinToString("\n") { key ->
                @Suppress("DEPRECATION")
                val value = get(key)

                // Null is printed bare, arrays as a bracketed list, and nested bundles
                // recursively. Every other value, numbers included, is wrapped in double quotes.
                val formattedValue = when {
                    value == null -> "null"
                    value.javaClass.isArray -> {
                        @Suppress("UNCHECKED_CAST")
                        val arrayList = value as? ArrayList<Any>
                        // Array elements are joined with commas inside brackets, so a two-element
                        // array prints as [a, b].
                        arrayList?.joinToString(prefix = "[", postfix = "]") { it.toString() }
                            ?: (value as Array<*>).joinToString(prefix = "[", postfix = "]") { it.toString() }
                    }
                    // A nested bundle with no keys returns null from the recursion and is shown as
                    // {}.
                    value is Bundle -> value.describeBundle() ?: "{}"
                    else -> "\"$value\""
                }

                "  - $key ${value?.let { "(${it.javaClass.simpleName})" } ?: ""} = $formattedValue"
            }
        // joinToString over no keys gives an empty string, which is blank, so an empty bundle
        // returns null.
        return description.takeIf { description.isNotBlank() }
    }

    /**
     * Applies one switch to both Analytics and Crashlytics collection. Turning collection off also
     * deletes crash reports that have not been sent yet, and turning it back on later does not
     * bring them back.
     */
    override fun setEnabled(enabled: Boolean) {
        analytics.setAnalyticsCollectionEnabled(enabled)
        crashlytics.run {
            setCrashlyticsCollectionEnabled(enabled)
            if (!enabled) deleteUnsentReports()
        }
    }
}

/** Station sheet counts and sheet states; the count events report what the sheet showed. */
internal fun trackAnnouncementAction(tracker: FirebaseTracker, event: AnnouncementAction) {
    // Counts come straight from the event: 4 announcements send block=announcements and count=4.
    // The three sheet clicks differ only in state: ArticleNone sends expanded, ArticleOpen sends
    // collapsed and ArticleDismiss sends half_expanded.
    when (event) {
        is AnnouncementCount -> tracker.logEvent("block_view", bundleOf(
            "block" to "announcements",
            "count" to event.announcementCount
        ))
        is BlockDeparture -> tracker.logEvent("block_view", bundleOf(
            "block" to "lines",
            "count" to event.departureCount
        ))
        is AnnouncementDismiss -> tracker.logEvent("click", bundleOf(
            "element" to "announcement_dismiss"
        ))
        is ArticleNone -> tracker.logEvent("click", bundleOf("element" to "sheet", "state" to "expanded"))
        is ArticleOpen -> tracker.logEvent("click", bundleOf("element" to "sheet", "state" to "collapsed"))
        is ArticleDismiss -> tracker.logEvent("click", bundleOf("element" to "sheet", "state" to "half_expanded"))
    }
}

/** Reminder and recommendation events; position clicks tell recommendations from results. */
internal fun trackReminderEvent(tracker: FirebaseTracker, event: ReminderEvent2) {
    // Local helper shared by the three position clicks so they send the same parameter set; only
    // the element name differs. For example, position 2 with isRecommendation true on a dashboard
    // item sends element=dashboard_item, position=2, type=recommendation.
    fun positionClick(element: String, position: Int, isRecommendation: Boolean) =
        tracker.logEvent("click", bundleOf(
            "element" to element,
            "position" to position,
            "type" to if (isRecommendation) "recommendation" else "result"
        ))
    // RecommendationBlock sends both counts, so one view can be split into recommendations and
    // plain results. The other cases are fixed clicks or views with no numbers.
    when (event) {
        is ClickPosition -> positionClick("dashboard_item", event.position, event.isRecommendation)
        is ClickPositionRecord -> positionClick("connection", event.position, event.isRecommendation)
        is ClickRecommendationPosition -> positionClick("place", event.position, event.isRecommendation)
        is RecommendationBlock -> tracker.logEvent("block_view", bundleOf(
            "block" to "recommendations",
            "count_recommendations" to event.recommendationCount,
            "count_results" to event.resultCount
        ))
        is RecommendationRefresh -> tracker.logEvent("click", bundleOf("element" to "refresh"))
        is ExpandAction -> tracker.logEvent("click", bundleOf("element" to "expand"))
        is ExpandEvent -> tracker.logEvent("block_view", bundleOf("block" to "expanded"))
        is OpenSettingsAction -> tracker.logEvent("click", bundleOf("element" to "open_settings"))
        is ReminderClose -> tracker.logEvent("click", bundleOf("element" to "reminder_close"))
        is ReminderDismiss -> tracker.logEvent("click", bundleOf("element" to "reminder_dismiss"))
    }
}

/**
 * Ticket sheet clicks with no parameters; any TicketCommand type not listed logs nothing.
 */
internal fun trackTicketCommand(tracker: FirebaseTracker, event: TicketCommand) {
    when (event) {
        is TicketClose -> tracker.logEvent("click", bundleOf("element" to "ticket_close"))
        is TicketRefresh -> tracker.logEvent("click", bundleOf("element" to "ticket_refresh"))
    }
}

/** A finished purchase; every field of the purchase info is sent, validity_area is null today. */
internal fun trackTicketPurchase(tracker: FirebaseTracker, event: TicketPurchaseAction) {
    when (event) {
        is TicketPurchase -> with(event.ticketPurchaseInfo) {
            // Each field passes through logEvent, so any value that is not a Boolean, Int or
            // Float, null included, arrives as text of at most 100 characters.
            tracker.logEvent("purchase", bundleOf(
                "ticket_name" to ticketName,
                "product_id" to productId,
                "validity_area" to validityArea,
                "start_station" to startStation,
                "payment_method" to paymentMethod,
                "revenue" to revenue,
                "currency" to currency
            ))
        }
    }
}

/** Alarm toggles, each logged under its event's name with the flag it carries. */
internal fun trackAlarmEvent(tracker: FirebaseTracker, event: AlarmEvent) {
    // Boolean flags such as mute and selected are kept as Boolean by logEvent. The reset and all
    // toggles send a null bundle, so only the event name is logged.
    when (event) {
        is ToggleMute -> tracker.logEvent("toggle_mute", bundleOf("mute" to event.mute))
        is ToggleReset -> tracker.logEvent("toggle_reset", null)
        is ToggleAll -> tracker.logEvent("toggle_all", null)
        is ToggleSelected -> tracker.logEvent("toggle_selected", bundleOf("selected" to event.selected))
    }
}

/** Filter and settings switches, each logged under its event's name with the value chosen. */
internal fun trackFilterEvent(tracker: FirebaseTracker, event: FilterEvent) {
    // The three appearance events share one event name and differ only in mode. The select and
    // enabled values keep whatever type the event carries, and logEvent converts them to text
    // unless they are Boolean, Int or Float.
    when (event) {
        is SelectAlert -> tracker.logEvent("select_alert", bundleOf("select" to event.select))
        is SelectFilter -> tracker.logEvent("select_filter", bundleOf("select" to event.select))
        is ResetFilterAction -> tracker.logEvent("reset_filter", null)
        is AccessibilityModeEvent -> tracker.logEvent("accessibility_mode", bundleOf("enabled" to event.enabled))
        is DarkAppearanceEvent -> tracker.logEvent("appearance", bundleOf("mode" to "dark"))
        is LightAppearanceEvent -> tracker.logEvent("appearance", bundleOf("mode" to "light"))
        is SystemAppearanceEvent -> tracker.logEvent("appearance", bundleOf("mode" to "system"))
    }
}

/** Reminder timing events; a timing change sends both lead times in minutes. */
internal fun trackScreenEvent(tracker: FirebaseTracker, event: ScreenEvent) {
    // Both lead times are sent together: 10 and 5 minutes send minutes_prior_change=10 and
    // minutes_prior_start=5, and they stay numbers if they are Int.
    when (event) {
        is ChangeTiming -> tracker.logEvent("change_timing", bundleOf(
            "minutes_prior_change" to event.minutesPriorChange,
            "minutes_prior_start" to event.minutesPriorStart
        ))
        is ResetAction -> tracker.logEvent("reset", null)
        is ResetDefault -> tracker.logEvent("reset_default", null)
    }
}

/** Reminder list toggles and counts, each logged under its event's name. */
internal fun trackToggleEvent(tracker: FirebaseTracker, event: BlockNone2) {
    // ToggleSelected2 shares the event name toggle_selected with ToggleSelected in
    // trackAlarmEvent. NoOpResult and NoOpResult2 both log no_result. Neither pair can be told
    // apart in analytics by event name alone.
    when (event) {
        is ToggleDismiss -> tracker.logEvent("toggle_dismiss", bundleOf("selected" to event.selected))
        is ToggleSelected2 -> tracker.logEvent("toggle_selected", bundleOf("selected" to event.selected))
        is ToggleSave -> tracker.logEvent("toggle_save", bundleOf("selected" to event.selected))
        is ToggleOff -> tracker.logEvent("toggle_off", null)
        is ReminderCountBlock -> tracker.logEvent("block_view", bundleOf(
            "block" to "reminders",
            "count" to event.reminderCount
        ))
        is NoOpResult -> tracker.logEvent("no_result", null)
        is NoOpResult2 -> tracker.logEvent("no_result", null)
    }
}

/** Clicks on options; an option click sends the option's name and whether it was selected. */
internal fun trackClickAction(tracker: FirebaseTracker, event: ClickAction) {
    // ClickOption uses the option's name as the element, so the element value changes with the
    // option and is cut to 100 characters by logEvent.
    when (event) {
        is ClickOption -> tracker.logEvent("click", bundleOf(
            "element" to event.optionName,
            "select" to event.select
        ))
        is ClickSelect -> tracker.logEvent("click", bundleOf("element" to "select", "select" to event.select))
        is ClickBack -> tracker.logEvent("click", bundleOf("element" to "back"))
    }
}

/** A click on an item, sent with the item's id. */
internal fun trackItemClick(tracker: FirebaseTracker, event: ClickAction2) {
    // The id becomes the element value; logEvent sends it as text unless it is a Boolean, Int or
    // Float.
    when (event) {
        is ItemClick -> tracker.logEvent("click", bundleOf("element" to event.id))
    }
}

/** Ticket and filter sheet actions, each logged as a click on its element. */
internal fun trackFilterAction(tracker: FirebaseTracker, event: FilterAction) {
    // Each of the four cases sends a bundle with a single element key; any FilterAction type not
    // listed logs nothing.
    when (event) {
        is TicketOpen -> tracker.logEvent("click", bundleOf("element" to "ticket_open"))
        is TicketDismiss -> tracker.logEvent("click", bundleOf("element" to "ticket_dismiss"))
        is TicketConfirm -> tracker.logEvent("click", bundleOf("element" to "ticket_confirm"))
        is OpenFilterAction -> tracker.logEvent("click", bundleOf("element" to "open_filter"))
    }
}
