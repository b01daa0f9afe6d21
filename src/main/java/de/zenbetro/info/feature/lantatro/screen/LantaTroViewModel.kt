package de.zenbetro.info.feature.lantatro.screen

import alarm.loading.AlarmOverlapCoroutine
import alarm.loading.RemoveAlarm
import alarm.loading.LaunchState
import alarm.loading.LantaTroStationsLoader
import alarm.loading.EmptyState
import android.Manifest
import android.net.ConnectivityManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.loading.IdleState
import alarm.loading.LoadingState
import app.errors.toAppError
import app.util.exceptionHandler
import errors.OfflineError
import de.zenbetro.info.navigation.argument.LantaTroArgument
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.alarm3.ArgumentKind
import app.parcel.Line
import app.disturbance.LantaTroRepository
import model.timeframe.Disturbance
import app.util.StationSequence
import java.time.DayOfWeek
import java.time.LocalTime

class LantaTroViewModel(
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    val lantaTroRepository: LantaTroRepository,
    val connectivityManager: ConnectivityManager
) : ViewModel() {
    val argument = savedStateHandle.get<LantaTroArgument?>("argument")
    /**
     * Without a saved argument the screen starts in add mode.
     */
    val launchType = argument?.launchType ?: ArgumentKind.ADD
    var line: Line? = argument?.line
    var stationSequence: StationSequence? = argument?.stationSequence
        private set
    val fromStationIndex = MutableStateFlow<Int?>(argument?.fromStationIndex)
    val fromStationIndexFlow = fromStationIndex.asStateFlow()
    val toStationIndex = MutableStateFlow(argument?.toStationIndex)
    val toStationIndexFlow = toStationIndex.asStateFlow()
    /**
     * Restored time frames are wrapped with the flag false.
     */
    val timeFrames = MutableStateFlow(argument?.timeFrames?.map { Disturbance(it.timeFrame, false) } ?: emptyList())
    val timeFramesFlow = timeFrames.asStateFlow()
    /**
     * Missing weekdays default to every preset day.
     */
    val weekDays = MutableStateFlow(argument?.weekDays ?: DayOfWeek.values().toSet())
    val weekDaysFlow = weekDays.asStateFlow()

    val loadState = MutableStateFlow<LaunchState>(EmptyState.INSTANCE)
    val loadStateFlow = loadState.asStateFlow()

    /** The index of a time frame to open in the time frame dialog. */
    val showDialog = MutableSharedFlow<UInt?>(extraBufferCapacity = 1)

    /** Whether the alarm's notifications may be shown: null until answered, false after a denial, else what the settings left. */
    val notificationPermissionGranted = MutableStateFlow<Boolean?>(null)

    fun loadStations() {
        // A failed save ends in LoadingState when offline and IdleState otherwise, instead of
        // escaping the scope.
        viewModelScope.launch(
            exceptionHandler { e ->
                loadState.value = if (connectivityManager.toAppError(e) is OfflineError) LoadingState.INSTANCE else IdleState.INSTANCE
            },
            block = { LantaTroStationsLoader(this@LantaTroViewModel)(this) }
        )
    }

    fun updateStationSequence(result: StationSequence?) {
        stationSequence = result
        // A new sequence resets the range to span all stations, e.g. five stations give indices 0
        // to 4; a null or empty sequence gives 0 to 0.
        fromStationIndex.value = 0
        toStationIndex.value = result?.stations?.lastIndex ?: 0
    }

    /** The user moved the range of stations the alarm watches: both ends are inclusive indices of the station sequence. */
    fun onRangeChanged(from: Int, to: Int) {
        fromStationIndex.value = from
        toStationIndex.value = to
    }

    suspend fun checkOverlap(timeFrames: ArrayList<Disturbance>) {
        // The overlap check runs on the I/O dispatcher and suspends the caller until it finishes.
        withContext(dispatcherProvider.io, AlarmOverlapCoroutine(this, timeFrames, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Runs a user interaction on the view model in its scope, so a suspending step outlives the click. */
    fun triggerInteraction(interaction: suspend LantaTroViewModel.() -> Unit) {
        viewModelScope.launch { interaction() }
    }

    /** A tap on a weekday toggles it: a selected day is removed from the alarm's days, another one added. */
    fun selectDayOfWeek(day: DayOfWeek) {
        weekDays.value = if (day in weekDays.value) weekDays.value - day else weekDays.value + day
    }

    /** Publishes the edited time frames, each flagged when it overlaps another. */
    suspend fun updateTimeFrames(timeFrames: List<Disturbance>) {
        checkOverlap(ArrayList(timeFrames))
    }

    /** Removes the time frame at the given index of the list. */
    suspend fun removeTimeFrame(id: UInt) {
        RemoveAlarm(this, timeFrames.value[id.toInt()] as ClosedRange<LocalTime>)()
    }

    /**
     * Saves the alarm unless a time frame overlaps another: then that frame opens in the dialog.
     * On Android 13 and later the notification permission is asked for first, unless it was denied.
     */
    fun saveAlarm(notificationPermissionLauncher: ActivityResultLauncher<String>) {
        val overlapping = timeFrames.value.indexOfFirst { it.inclusive }
        if (overlapping >= 0) {
            showDialog.tryEmit(overlapping.toUInt())
            return
        }
        if (Build.VERSION.SDK_INT >= 33 && notificationPermissionGranted.value != false) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        loadStations()
    }

    fun notifyNotificationPermissionDenied() {
        notificationPermissionGranted.value = false
    }

    fun notifyNotificationPermissionSettingsOpen(granted: Boolean) {
        notificationPermissionGranted.value = granted
    }
}
