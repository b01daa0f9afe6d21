package app.disturbance

import app.parcel.Line
import app.parcel.LineSequenceStation
import disturbance.LantaTroSubscription
import disturbance.LantaTroTimeFrame
import java.time.DayOfWeek
import kotlinx.coroutines.flow.StateFlow
import lantatro.MosaicLantaTroSubscriptionParameters

/**
 * The disturbance alarms as the screens and push workers see them: the subscriptions' state, the
 * device's push token, the subscriptions kept at the mosaic backend and the push registration.
 * LantaTroRepositoryImpl implements it over the mosaic client and the local subscription store.
 */
interface LantaTroRepository {
	val subscriptions: StateFlow<SubscriptionState>
	val pushToken: StateFlow<String?>

	/** The stored subscriptions; null until they are first read. */
	val currentSubscription: StateFlow<List<LantaTroSubscription>?>

	suspend fun createRemoteSubscription(
		line: Line,
		stations: List<LineSequenceStation>,
		timeFrames: List<LantaTroTimeFrame>,
		weekdays: List<DayOfWeek>,
		active: Boolean,
	): MosaicLantaTroSubscriptionParameters

	suspend fun subscribe(subscription: LantaTroSubscription)

	/** Creates a new alarm at the backend and keeps it locally under the id the backend gave it. */
	suspend fun createSubscription(
		line: Line,
		stations: List<LineSequenceStation>,
		timeFrames: List<LantaTroTimeFrame>,
		weekdays: List<DayOfWeek>,
		active: Boolean,
	)

	/** Registers the device's push token at the backend under the subscriber reference. */
	suspend fun registerPushToken(token: String)

	/** The reference the backend knows this device's subscriptions by; null before the first registration. */
	suspend fun getSubscriberReference(): String?

	/** Stores the push token and subscriber reference given (a null one stays as it is). */
	suspend fun saveSubscriber(pushToken: String?, subscriberReference: String?)
}
