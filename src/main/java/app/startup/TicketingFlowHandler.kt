/*
 * Routes each value from a flow into the state of one view model or repository, chosen by the kind
 * fixed at construction. emit switches on kind and casts target and value to the types that kind
 * expects. Kinds 6 and 12 pass the value to updateFromList, which switches on kind a second time.
 * Both fields are read-only, so one instance always serves the same kind and target.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import alarm.loading.AddAlarmAction
import alarm.loading.RemoveAlarmInRange
import app.alarm2.DatabaseLantaTroSubscription
import app.alarm3.TimeFrame
import app.disturbance.ActiveState
import app.errors.toAppError
import app.disturbance.LantaTroRepositoryImpl
import app.disturbance.ErrorState
import app.disturbance.GeneralErrorState
import app.disturbance.InactiveState
import app.disturbance.SubscriptionState
import app.favorites2.SpecialFavoritesSuccessState
import errors.OfflineError
import app.parcel.LineSequenceStation
import app.purchase.PurchaseError
import app.purchase.PurchaseIdle
import app.purchase.PurchaseState
import app.purchase.PurchaseSuccess
import app.tracking.LoadingState
import app.util.wrapInDefaultBlock
import dashboard.DashboardTooltipState as DashboardContentState
import de.zenbetro.info.App
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.favorites.screen.setspecialfavorites.SetSpecialFavoritesViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance.LantaTroTabViewModel
import de.zenbetro.info.ticketing.TicketingViewModel
import disturbance.LantaTroSubscription
import disturbance.LantaTroTimeFrame
import disturbance.PrivarelReason
import disturbance.UserReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import notifications.disturbance.AlarmsError
import notifications.disturbance.AlarmsLoadedState
import notifications.disturbance.AlarmsLoadingState
import notifications.disturbance.ErrorWithThrowable
import notifications.disturbance.IdleState
import notifications.disturbance.InitialState
import notifications.disturbance.Loading

/**
 * Flow collector that forwards each emitted value to [target]; [kind] selects how the value is handled.
 */
class TicketingFlowHandler(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * target and value must be the types their kind expects, or the casts throw
     * ClassCastException. Kinds 6 and 12 go through updateFromList, so their value must be a List.
     */
    override suspend fun emit(value: Any?) {
        // Any kind other than 0, 3, 6, 7, 10 or 12 falls into the purchase branch, so an
        // unexpected kind casts value as PurchaseState.
        when (kind) {
            // The emitted value is ignored, and every emission only asks the sync work to schedule
            // a delayed sync.
            0 -> // Case0: AIDA subscription sync
                (target as App).aidaSubscriptionSyncWork.get().scheduleDelayedSync()

            3 -> { // Case3: disturbance alarm time frame change
                val timeFrame = value as TimeFrame
                val selectedTimeFrame = timeFrame.timeFrame
                val selectedOption = timeFrame.optionalTimeFrame

                // Example: with frame A and no option, an alarm is added for A. With A and a
                // different B, RemoveAlarmInRange runs with both. With A and an equal A, nothing
                // happens.
                if (selectedOption == null) {
                    (target as LantaTroViewModel).viewModelScope.launch(
                        target.wrapInDefaultBlock()
                    ) {
                        // The action runs inside a launched coroutine, so emit returns before it
                        // finishes, and the action is cancelled along with the view model's scope.
                        AddAlarmAction(target, selectedTimeFrame)()
                    }
                } else if (selectedTimeFrame != selectedOption) {
                    (target as LantaTroViewModel).viewModelScope.launch(
                        target.wrapInDefaultBlock()
                    ) {
                        RemoveAlarmInRange(target, selectedTimeFrame, selectedOption)()
                    }
                }
            }

            // value is cast to List before updateFromList checks kind, so a value that is not a
            // list throws here for both kinds.
            6, 12 -> // Cases 6, 12: list populators
                updateFromList(value as List<*>)

            // The emitted value replaces the whole content state and is not merged with the
            // previous one.
            7 -> // Case7: dashboard content updater
                (target as DashboardViewModel).mutableContentState.value = value as DashboardContentState

            10 -> { // Case10: disturbance alarm tab state
                val data = value as Pair<List<*>?, SubscriptionState>
                val subscriptions = data.first
                val subscriptionState = data.second

                // Only ErrorState, ActiveState and InactiveState have branches, so any other
                // SubscriptionState leaves alarmState unchanged.
                when (subscriptionState) {
                    is ErrorState -> {
                        // Only a GeneralErrorState carries a throwable. Any other ErrorState
                        // yields null here, which makes mappedError false.
                        val throwable = (subscriptionState as? GeneralErrorState)?.throwable
                        // mappedError is a Boolean. It is true only when the connectivity manager
                        // maps the throwable to an OfflineError.
                        val mappedError = throwable?.let {
                            (target as LantaTroTabViewModel).connectivityManager.toAppError(it)
                        }?.let { error ->
                            error is OfflineError
                        } ?: false

                        (target as LantaTroTabViewModel).alarmState.value =
                            if (subscriptions != null && subscriptions.isNotEmpty()) {
                                // A non-empty list is kept in the error state together with the
                                // offline flag.
                                AlarmsError(subscriptions, mappedError)
                            } else {
                                // For a null or empty list only the offline flag is passed, with
                                // null as the second argument.
                                ErrorWithThrowable(mappedError, null)
                            }
                    }

                    is ActiveState -> {
                        val model = target as LantaTroTabViewModel
                        model.alarmState.value = when {
                            // Example: a list of two subscriptions gives AlarmsLoadedState holding
                            // both, while a null or empty list gives IdleState.
                            subscriptions != null && subscriptions.isNotEmpty() ->
                                AlarmsLoadedState(subscriptions)

                            else -> IdleState.INSTANCE
                        }
                        val currentSubscriptions = model.lantaTroRepository.currentSubscription.value
                    }

                    is InactiveState -> {
                        (target as LantaTroTabViewModel).alarmState.value = when {
                            // While inactive, a null list gives Loading, an empty list gives
                            // InitialState, and a non-empty list gives AlarmsLoadingState.
                            subscriptions == null -> Loading.INSTANCE
                            subscriptions.isEmpty() -> InitialState.INSTANCE
                            else -> AlarmsLoadingState(subscriptions)
                        }
                    }
                }
            }

            else -> { // Case13: purchase state updater
                // Only PurchaseError, PurchaseIdle and PurchaseSuccess have branches, so any other
                // PurchaseState changes nothing. On success the state carries the count of
                // purchased tickets, so three tickets give SuccessState(3).
                when (val purchaseState = value as PurchaseState) {
                    is PurchaseError -> (target as TicketingViewModel).stateFlow.value = LoadingState.ERROR

                    is PurchaseIdle -> (target as TicketingViewModel).stateFlow.value = LoadingState.IDLE

                    is PurchaseSuccess -> (target as TicketingViewModel).stateFlow.value =
                        app.tracking.SuccessState(purchaseState.purchasedTickets.size)
                }
            }
        }
    }

    /**
     * Called only from emit for kinds 6 and 12, so the else branch below always means kind 12.
     */
    private fun updateFromList(list: List<*>) {
        when (kind) {
            // The list is wrapped as it is, without any check of its element types.
            6 -> // Case6: special favorites list
                (target as SetSpecialFavoritesViewModel).specialFavoritesState.value = SpecialFavoritesSuccessState(list)

            // The whole subscription list is replaced in one assignment per emission. Any item
            // that is not a DatabaseLantaTroSubscription throws.
            else -> { // Case12: disturbance alarm subscription list
                (target as LantaTroRepositoryImpl).currentSubscription.value =
                    list.map { item ->
                        item as DatabaseLantaTroSubscription
                        // Stations and time frames are copied field by field into new objects, and
                        // the order of both lists is kept.
                        LantaTroSubscription(
                            item.id,
                            item.line,
                            item.stations.map { station ->
                                LineSequenceStation(
                                    station.stationId,
                                    station.stationKey,
                                    station.stationName
                                )
                            },
                            item.timeFrames.map { timeFrame ->
                                LantaTroTimeFrame(timeFrame.timeFrameStart, timeFrame.timeFrameEnd)
                            },
                            item.weekdays,
                            item.active,
                            item.deactivationSource?.lowercase()?.let { source ->
                                when {
                                    // deactivationSource is lowercased first, so "USER" and "User"
                                    // both match here. A null source or any other value gives a
                                    // null reason, and the same deactivationReason goes into
                                    // either reason type.
                                    source == "user" -> UserReason(item.deactivationReason)
                                    source == "privarel" -> PrivarelReason(item.deactivationReason)
                                    else -> null
                                }
                            }
                        )
                    }
            }
        }
    }
}
