package app.startup

import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import alarm.loading.addAlarm
import alarm.loading.removeAlarmInRange
import app.alarm2.DatabaseLantaTroSubscription
import app.alarm3.TimeFrame
import app.disturbance.ActiveState
import app.disturbance.LantaTroRepository2 as LantaTroRepositoryImpl
import app.disturbance.ErrorState
import app.disturbance.GeneralErrorState
import app.disturbance.InactiveState
import app.disturbance.SubscriptionState
import app.favorites.FavoritesSuccess
import app.favorites.ui2.SuccessState
import app.favorites2.SpecialFavoritesSuccessState
import app.flow.transform.FlowTransform
import app.gestures.LazyListOwner
import app.network.OfflineError
import app.parcel.LineSequenceStation
import app.purchase.PurchaseError
import app.purchase.PurchaseIdle
import app.purchase.PurchaseState
import app.purchase.PurchaseSuccess
import app.tracking.LoadingState
import app.util.withBlock
import app.webview.WebViewAction
import dashboard.DashboardTooltipState as DashboardContentState
import de.zenbetro.info.App
import de.zenbetro.info.AppActivity
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.favorites.screen.overview.tab.line.FavoriteDepartureLinesViewModel
import de.zenbetro.info.feature.favorites.screen.overview.tab.place.FavoritePlacesViewModel
import de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import de.zenbetro.info.feature.settings.screen.appinfo.AppInfoViewModel
import de.zenbetro.info.ticketing.TicketingViewModel
import disturbance.LantaTroSubscription
import disturbance.LantaTroTimeFrame
import disturbance.PrivarelReason
import disturbance.UserReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import location.LocationState
import notifications.disturbance.AlarmsError
import notifications.disturbance.AlarmsLoadedState
import notifications.disturbance.AlarmsLoadingState
import notifications.disturbance.ErrorWithThrowable
import notifications.disturbance.IdleState
import notifications.disturbance.InitialState
import notifications.disturbance.Loading
import ui.component.ExpandableSheetState

/**
 * Flow collector that forwards each emitted value to [target]; [kind] selects how the value is handled.
 */
class TicketingFlowHandler(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * target and value must be the types their kind expects, or the casts throw
     * ClassCastException. Kinds 4, 5, 6 and 12 and any kind not listed go through updateFromList,
     * so their value must be a List.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> // Case0: AIDA subscription sync
                (target as App).aidaSubscriptionSyncWork.get().scheduleDelayedSync()

            1 -> // Case1: finish the activity started with the emitted request code
                (target as AppActivity).finishActivity(value as Int)

            2 -> // Case2: string callback
                (target as (String) -> Unit).invoke(value as String)

            3 -> { // Case3: disturbance alarm time frame change
                val timeFrame = value as TimeFrame
                val selectedTimeFrame = timeFrame.timeFrame
                val defaultOption = FlowTransform.DEFAULT
                val selectedOption = timeFrame.optionalTimeFrame

                // With no optional frame the selected one is added. A differing optional frame
                // calls removeAlarmInRange with both. Equal frames launch nothing.
                if (selectedOption == null) {
                    (target as LantaTroViewModel).viewModelScope.launch(
                        withBlock(target, defaultOption)
                    ) {
                        addAlarm(target, selectedTimeFrame)
                    }
                } else if (selectedTimeFrame != selectedOption) {
                    (target as LantaTroViewModel).viewModelScope.launch(
                        withBlock(target, defaultOption)
                    ) {
                        removeAlarmInRange(target, selectedTimeFrame, selectedOption)
                    }
                }
            }

            4, 5, 6, 12 -> // Cases 4, 5, 6, 12: list populators
                updateFromList(value as List<*>)

            7 -> // Case7: dashboard content updater
                (target as DashboardViewModel).mutableContentState.value = value as DashboardContentState

            8 -> { // Case8: half-expand the sheet when true
                // false leaves the sheet as it is and never collapses it.
                if (value as Boolean) (target as ExpandableSheetState).halfExpand()
            }

            9 -> // Case9: invoke callback
                (target as () -> Unit).invoke()

            10 -> { // Case10: disturbance alarm tab state
                // A null list and an empty list differ: the inactive branch maps null to Loading
                // and empty to InitialState.
                val data = value as Pair<List<*>?, SubscriptionState>
                val subscriptions = data.first
                val subscriptionState = data.second

                when (subscriptionState) {
                    is ErrorState -> {
                        // Only GeneralErrorState carries a throwable. Other errors and a null
                        // throwable leave mappedError false.
                        val throwable = (subscriptionState as? GeneralErrorState)?.throwable
                        val mappedError = throwable?.let {
                            // The mapped result counts only when it is an OfflineError, so any
                            // other result also gives false.
                            kotlin.jvm.internal.p_2.n0((target as LantaTroTabViewModel).connectivityManager, it)
                        }?.let { error ->
                            error is OfflineError
                        } ?: false

                        (target as LantaTroTabViewModel).alarmState.value =
                            if (subscriptions != null && subscriptions.isNotEmpty()) {
                                // A non-empty list stays visible together with the error flag.
                                AlarmsError(subscriptions, mappedError)
                            } else {
                                // With no subscriptions to show, only the flag is kept and the
                                // throwable slot is null.
                                ErrorWithThrowable(mappedError, null)
                            }
                    }

                    is ActiveState -> {
                        val model = target as LantaTroTabViewModel
                        model.alarmState.value = when {
                            // A null or empty list both fall to IdleState while active.
                            subscriptions != null && subscriptions.isNotEmpty() ->
                                AlarmsLoadedState(subscriptions)

                            else -> IdleState
                        }
                        val currentSubscriptions = model.lantaTroRepository.pushToken.value
                    }

                    is InactiveState -> {
                        (target as LantaTroTabViewModel).alarmState.value = when {
                            subscriptions == null -> Loading
                            subscriptions.isEmpty() -> InitialState
                            else -> AlarmsLoadingState(subscriptions)
                        }
                    }
                }
            }

            11 -> // Case11: app info state update
                (target as AppInfoViewModel).infoState.emit(value as LocationState)

            13 -> { // Case13: purchase state updater
                when (val purchaseState = value as PurchaseState) {
                    is PurchaseError -> (target as TicketingViewModel).stateFlow.value = LoadingState.ERROR

                    is PurchaseIdle -> (target as TicketingViewModel).stateFlow.value = LoadingState.IDLE

                    is PurchaseSuccess -> (target as TicketingViewModel).stateFlow.value =
                        app.tracking.SuccessState(purchaseState.purchasedTickets.size)
                }
            }

            // Actions other than these four are ignored.
            14 -> // Case14: web view action handler
                when (value as WebViewAction) {
                    WebViewAction.BACK -> (target as WebView).goBack()
                    WebViewAction.FORWARD -> (target as WebView).goForward()
                    WebViewAction.RELOAD -> (target as WebView).reload()
                    WebViewAction.STOP_LOADING -> (target as WebView).stopLoading()
                    else -> {}
                }

            else -> // Other kinds: list populator default
                updateFromList(value as List<*>)
        }
    }

    /**
     * A kind not handled here, including kinds that reach this method from emit's else branch,
     * scrolls target to item 0 with offset 0 and ignores the list's contents.
     */
    private fun updateFromList(list: List<*>) {
        when (kind) {
            4 -> // Case4: favorite lines list
                (target as FavoriteDepartureLinesViewModel).departuresState.value = SuccessState(list)

            5 -> // Case5: favorite places list
                (target as FavoritePlacesViewModel).placesState.value = FavoritesSuccess(list)

            6 -> // Case6: special favorites list
                (target as SetSpecialFavoritesViewModel).specialFavoritesState.value = SpecialFavoritesSuccessState(list)

            // The whole subscription list is replaced in one assignment per emission. Any item
            // that is not a DatabaseLantaTroSubscription throws.
            12 -> { // Case12: disturbance alarm subscription list
                (target as LantaTroRepositoryImpl).currentSubscription.value =
                    list.map { item ->
                        item as DatabaseLantaTroSubscription
                        // Lines and time frames are copied field by field into new objects, and
                        // the order of both lists is kept.
                        LantaTroSubscription(
                            stop = item.stop,
                            alias = item.alias,
                            lines = item.lines.map { line ->
                                LineSequenceStation(
                                    cacheId = line.cacheId,
                                    stopId = line.stopId,
                                    departure = line.departure
                                )
                            },
                            timeFrames = item.timeFrames.map { timeFrame ->
                                LantaTroTimeFrame(timeFrame.from, timeFrame.to)
                            },
                            weekdays = item.weekdays,
                            subscriptionSetting = item.subscriptionSetting,
                            deactivationSource = item.deactivationSource?.lowercase()?.let { source ->
                                when {
                                    // The source is lowercased first, so "USER" and "User" also
                                    // match. A null or unknown source gives a null deactivation
                                    // source, and the reason is carried unchanged.
                                    source == "user" -> UserReason(item.reason)
                                    source == "privarel" -> PrivarelReason(item.reason)
                                    else -> null
                                }
                            }
                        )
                    }
            }

            else -> // Other kinds: scroll to the first item
                (target as LazyListOwner).scrollToItem(0, 0)
        }
    }
}
