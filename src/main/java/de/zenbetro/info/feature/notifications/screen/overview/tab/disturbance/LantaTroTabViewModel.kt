/*
 * Drives a disturbance-alarm tab. On creation it restarts the repository's token sync and launches
 * collectDisturbanceAlarms, sending failures to DisturbanceErrorHandler. One-off events such as
 * errors go through eventChannel, and alarmFlow prefixes them with null so the combined
 * alarmStateUi emits before any event arrives. The paused flag is read from preferences at start,
 * and setAlarmsPaused writes it back together with its state flow. Deleting deregisters at the
 * remote service before removing the stored copy, and revertDeleteImmediate undoes a deletion by
 * creating the subscription again.
 */
package de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.disturbance.LantaTroRepository
import app.disturbance.LantaTroRepositoryImpl
import disturbance.LantaTroUserInfo
import app.flow.LineRepository
import app.flow.transform.PlaceFlow
import notifications.disturbance.collectDisturbanceAlarms
import notifications.disturbance.CreatedErrorState
import notifications.disturbance.DeletedErrorState
import errors.OfflineError
import app.errors.toAppError
import disturbance.LantaTroSubscription
import notifications.disturbance.DisturbanceErrorHandler
import notifications.disturbance.LoadedPausableState
import notifications.disturbance.Loading
import notifications.disturbance.LoadingPausableState
import notifications.disturbance.PausableState
import notifications.disturbance.TabUiState
import app.settings.SettingsRepository
import app.parcel.LineSequenceStation
import app.settings.SettingsStore
import app.util.exceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LantaTroTabViewModel(
    val lantaTroRepository: LantaTroRepository,
    val lineRepository: LineRepository,
    val connectivityManager: ConnectivityManager,
    val settings: SettingsStore,
) : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until every collector has the event, and an event
     * sent while nothing collects is dropped.
     */
    val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow()

    /**
     * The latest tab event; null until the first one, so the tab state shows from the start.
     */
    val alarmFlow: Flow<Any?> = eventChannel.asSharedFlow().onStart<Any?> { emit(null) }

    /**
     * Starts as Loading; each change is paired with the latest event in alarmStateUi.
     */
    val alarmState: MutableStateFlow<TabUiState> = MutableStateFlow(Loading.INSTANCE)

    /**
     * combine emits a new pair whenever either the state or the event changes; the result is
     * wrapped in PlaceFlow twice, with 4 and then 5.
     */
    val alarmStateUi = PlaceFlow(
        PlaceFlow(
            combine(alarmState, alarmFlow) { state, event -> Pair(state, event) },
            4,
        ),
        5,
    )

    /**
     * Seeded with the stored paused flag, or false if none was ever stored, as a loading variant
     * until setAlarmsPaused replaces it with a loaded one.
     */
    val mutablePausedState: MutableStateFlow<PausableState> =
        MutableStateFlow(
            LoadingPausableState(
                (settings as SettingsRepository).preferences.getBoolean("key_disturbance_alarms_paused", false),
            ),
        )

    val pausedState: StateFlow<PausableState> = mutablePausedState.asStateFlow()

    init {
        (lantaTroRepository as LantaTroRepositoryImpl).restartTokenSync()

        // The collection runs until viewModelScope is cleared.
        viewModelScope.launch(
            exceptionHandler(DisturbanceErrorHandler(this)),
            block = { collectDisturbanceAlarms() },
        )
    }

    /**
     * Persists the paused flag of the given user info and then publishes it as
     * LoadedPausableState.
     */
    fun setAlarmsPaused(paused: LantaTroUserInfo) {
        val isPaused: Boolean = paused.paused

        val preferences = (settings as SettingsRepository).preferences
        val editor = preferences.edit()
        editor.putBoolean("key_disturbance_alarms_paused", isPaused)
        editor.apply()

        val paused: LoadedPausableState = LoadedPausableState(paused.paused)
        mutablePausedState.value = paused
    }

    /**
     * Reports a failed alarm action to the tab: a failed restore of [subscription] as a creation
     * error, any other failure as a deletion error, each saying whether the device was offline.
     */
    fun showError(throwable: Throwable, subscription: LantaTroSubscription? = null) {
        // The throwable is mapped through the connectivity manager, and only an OfflineError
        // counts as offline.
        val offline = connectivityManager.toAppError(throwable) is OfflineError
        // The emit is launched so non-suspending callers can report errors; it waits in
        // viewModelScope for collectors.
        viewModelScope.launch {
            eventChannel.emit(
                if (subscription != null) CreatedErrorState(offline, throwable) else DeletedErrorState(offline, throwable),
            )
        }
    }

    /** Deletes [subscription]: at the alarm service first, then the stored copy. */
    suspend fun delete(subscription: LantaTroSubscription) {
        val repository = lantaTroRepository as LantaTroRepositoryImpl
        // The remote deregistration comes first, so if it throws, the stored subscription is kept.
        repository.remoteService.deregisterDevice(repository.getPushToken(), subscription.id)
        repository.subscriptionStore.deleteSubscriptionClosed(subscription.id)
    }

    /** Restores a just deleted [subscription]: it is created again with the same settings. */
    @Suppress("UNCHECKED_CAST")
    suspend fun revertDeleteImmediate(subscription: LantaTroSubscription) {
        // Passes the old subscription's fields back unchanged; stations is cast unchecked to
        // List<LineSequenceStation>.
        lantaTroRepository.createSubscription(
            subscription.line,
            subscription.stations as List<LineSequenceStation>,
            subscription.timeFrames,
            subscription.weekdays,
            subscription.active,
        )
    }
}
