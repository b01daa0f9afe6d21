/*
 * Turns the view model's edited time frames and weekdays into a saved subscription, choosing the
 * path by the kind of navigation argument. Route, line or absent arguments register the device's
 * push token and create a new subscription from the given line and stops. Sequence and
 * subscription arguments instead resubscribe a copy of the existing subscription, with either the
 * edited line and stations or the edited times replaced.
 */
package alarm.loading

import app.alarm3.DisturbanceLineArgument
import app.alarm3.DisturbanceRouteArgument
import app.alarm3.SequenceAlarmArgument
import app.alarm3.SubscriptionAlarmArgument
import app.parcel.Line
import app.parcel.LineSequenceStation
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import disturbance.LantaTroSubscription
import disturbance.LantaTroTimeFrame
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.toKotlinLocalTime

class SaveAlarms(
    private val viewModel: LantaTroViewModel,
    private val settings: Line,
    private val stops: List<Any?>
) {

    suspend operator fun invoke() {
        val timeRanges = viewModel.timeFrames.value.map {
            LantaTroTimeFrame(it.startTime.toKotlinLocalTime(), it.endTime.toKotlinLocalTime())
        }
        val days = viewModel.weekDays.value.map { it }

        when (val config = viewModel.argument) {
            is DisturbanceRouteArgument,
            is DisturbanceLineArgument,
            null -> {
                // Turns the Firebase token task into a suspending call. checkNotNull throws
                // IllegalStateException if the completed task holds a null token, and the
                // cancellation callback passed to resume does nothing.
                val token = suspendCancellableCoroutine<String> { continuation ->
                    com.google.firebase.messaging.FirebaseMessaging.getInstance().token.addOnCompleteListener {
                        continuation.resume(checkNotNull(it.result)) { }
                    }
                }
                val repository = viewModel.lantaTroRepository
                repository.registerPushToken(token)
                // Here stops are treated as stations of the line, null weekdays are dropped, and
                // the trailing flag is passed as true.
                repository.createSubscription(settings, stops as List<LineSequenceStation>, timeRanges, days.filterNotNull(), true)
            }
            is SequenceAlarmArgument -> {
                // Keeps id, time frames, weekdays, active flag and deactivation source (mask 0x79);
                // line and stations are the edited ones.
                viewModel.lantaTroRepository.subscribe(
                    LantaTroSubscription.`copy$default`(config.subscription, settings, stops, null, null, false, 0x79)
                )
            }

            is SubscriptionAlarmArgument -> {
                // Keeps id, line, stations, active flag and deactivation source (mask 0x67); time
                // frames and weekdays are the edited ones.
                viewModel.lantaTroRepository.subscribe(
                    LantaTroSubscription.`copy$default`(config.subscription, null, null, ArrayList(timeRanges), ArrayList(days), false, 0x67)
                )
            }

        }
    }
}
