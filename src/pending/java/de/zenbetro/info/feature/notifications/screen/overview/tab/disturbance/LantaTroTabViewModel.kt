package de.zenbetro.info.feature.notifications.screen.overview.tab.disturbance

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.disturbance.LantaTroRepository
import app.disturbance.LantaTroRepository2
import disturbance.LantaTroUserInfo
import app.flow.LineRepository
import app.flow.transform.DefaultSizeAction
import app.flow.transform.PlaceFlow
import notifications.disturbance.collectDisturbanceAlarms
import notifications.disturbance.DisturbanceErrorHandler
import app.notifications.disturbance.DisturbanceEventAction
import notifications.disturbance.LoadedPausableState
import notifications.disturbance.Loading
import notifications.disturbance.LoadingPausableState
import notifications.disturbance.PausableState
import notifications.disturbance.TabUiState
import app.settings.SettingsRepository
import app.settings.SettingsStore
import app.util.exceptionHandler
import dj.z_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.c_2

class LantaTroTabViewModel(
    val lantaTroRepository: LantaTroRepository,
    val lineRepository: LineRepository,
    val connectivityManager: ConnectivityManager,
    val settings: SettingsStore,
) : ViewModel() {
    /**
     * Without replay or buffer, emit suspends until a collector is ready, so events sent before
     * collection starts wait rather than vanish.
     */
    val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow()

    val alarmFlow = z_2(
        eventChannel.asSharedFlow(),
        DisturbanceEventAction(null),
        3,
    )

    val alarmState: MutableStateFlow<TabUiState> = MutableStateFlow(Loading.INSTANCE)

    val alarmStateUi = PlaceFlow(
        PlaceFlow(
            c_2.q(
                alarmState,
                alarmFlow,
                DefaultSizeAction(4, null),
            ),
            4,
        ),
        5,
    )

    /**
     * The initial value is read from the stored preference so the toggle shows the saved choice
     * before anything loads.
     */
    val mutablePausedState: MutableStateFlow<PausableState> =
        MutableStateFlow(
            LoadingPausableState(
                (settings as SettingsRepository).preferences.getBoolean("key_disturbance_alarms_paused", false),
            ),
        )

    val pausedState: StateFlow<PausableState> = mutablePausedState.asStateFlow()

    init {
        (lantaTroRepository as LantaTroRepository2).restartTokenSync()

        viewModelScope.launch(
            exceptionHandler(DisturbanceErrorHandler(this)),
            block = { collectDisturbanceAlarms() },
        )
    }

    fun setAlarmsPaused(paused: LantaTroUserInfo) {
        val isPaused: Boolean = paused.paused

        // The same preference key as the initial read, so the value survives recreation of the
        // view model.
        val preferences = (settings as SettingsRepository).preferences
        val editor = preferences.edit()
        editor.putBoolean("key_disturbance_alarms_paused", isPaused)
        // apply writes asynchronously, so the in-memory state below is updated without waiting for
        // disk.
        editor.apply()

        // Loaded rather than Loading marks that the value now comes from a user action.
        val paused: LoadedPausableState = LoadedPausableState(paused.paused)
        mutablePausedState.value = paused
    }
}
