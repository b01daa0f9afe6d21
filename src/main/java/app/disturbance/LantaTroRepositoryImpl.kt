/*
 * Keeps subscriptions in step between a remote service and a local subscription store, and
 * publishes them and the push token as state flows. Creating or updating a subscription first
 * builds remote parameters from the line, stations, time frames, weekdays and the token read from
 * shared preferences, then sends them remotely, and only after that saves the matching local row.
 * Construction resolves every dependency from the Koin container and launches two coroutines on
 * the injected scope: one loads the subscription state, and the other mirrors the local store into
 * currentSubscription. restartTokenSync refreshes the published token.
 */
package app.disturbance

import app.alarm.LantaTroRepository as LantaTroRemoteService
import app.alarm2.DatabaseLantaTroSubscription
import app.alarm2.SubscriptionRepository
import app.lantatro.LantaTroSubscriptionStation
import app.lantatro.LantaTroSubscriptionTimeFrame
import co.touchlab.kermit.Logger as Logger2
import app.disturbance.registerPushToken as storePushToken
import app.startup.TicketingFlowHandler
import app.dispatchers.DispatcherProvider
import app.flow.LineRepository
import app.lifecycle3.CoroutineErrorHandler as LoggingExceptionHandler
import app.modules.AppContainer
import app.modules.ConfigKey as DependencyQualifier
import app.parcel.Line
import app.parcel.LineSequenceStation
import app.settings5.SettingsStore
import kmm.Environment
import station.detail.LambdaDispatcher
import disturbance.LantaTroSubscription
import disturbance.LantaTroTimeFrame
import disturbance.PrivarelReason
import disturbance.UserReason
import lantatro.MosaicLantaTroSubscriptionParameters
import lantatro.MosaicStation
import lantatro.MosaicTimePeriod
import java.time.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.qualifier.named

class LantaTroRepositoryImpl(
	internal val lineRepository: LineRepository,
) : LantaTroRepository {
	/**
	 * Each of these is resolved from Koin while the object is constructed, so the container must
	 * already hold a definition for every type and named qualifier used here, or construction
	 * fails.
	 */
	internal val remoteService: LantaTroRemoteService = AppContainer.koinApplication.koin.get()
	@JvmField internal val localStore: SettingsStore = AppContainer.koinApplication.koin.get()
	/**
	 * This is a getter, so it reads localStore.sharedPreferences again on each access.
	 */
	internal val preferences get() = localStore.sharedPreferences
	internal val appId: String = AppContainer.koinApplication.koin.get(named(DependencyQualifier.DISTURBANCE_ALARM_APP_ID))
	internal val dispatchers: DispatcherProvider = AppContainer.koinApplication.koin.get()
	internal val subscriberReference: String =
		AppContainer.koinApplication.koin.get(named(DependencyQualifier.DISTURBANCE_ALARM_SUBSCRIBER_REFERENCE))
	internal val subscriptionStore: SubscriptionRepository = AppContainer.koinApplication.koin.get()
	private val scope: CoroutineScope = AppContainer.koinApplication.koin.get()
	private val logger: Logger2 = AppContainer.koinApplication.koin.get()
	internal val environment: Environment = AppContainer.koinApplication.koin.get()

	/**
	 * Holds the most recent refresh launched by restartTokenSync, so that a later call can cancel
	 * it.
	 */
	private var pushTokenJob: Job? = null
	/**
	 * Starts as Loading; loadStops, started at construction, sets it from the stored and the remote subscriptions.
	 */
	internal val subscriptionsState = MutableStateFlow<SubscriptionState>(SubscriptionState.Loading)
	override val subscriptions: StateFlow<SubscriptionState> = subscriptionsState.asStateFlow()

	private val _pushToken = MutableStateFlow<String?>(null)
	override val pushToken: StateFlow<String?> = _pushToken.asStateFlow()

	/**
	 * The stored subscriptions as the screens show them; null until the store is first read, then
	 * each list the store emits, mapped by TicketingFlowHandler kind 12.
	 */
	override val currentSubscription = MutableStateFlow<List<LantaTroSubscription>?>(null)

	init {
		// The two launches have no set order between them, and each gets its own handler built
		// with the logger and an empty callback.
		scope.launch(LoggingExceptionHandler(logger) {}) {
			loadStops()
		}
		scope.launch(LoggingExceptionHandler(logger) {}) {
			subscriptionStore.getAll().collect(TicketingFlowHandler(this@LantaTroRepositoryImpl, 12))
		}
	}

	/**
	 * Build the remote subscription parameters on the worker thread
	 */
	override suspend fun createRemoteSubscription(
		line: Line,
		stations: List<LineSequenceStation>,
		timeFrames: List<LantaTroTimeFrame>,
		weekdays: List<DayOfWeek>,
		active: Boolean,
	): MosaicLantaTroSubscriptionParameters = withContext(dispatchers.io) {
		buildRemoteSubscription(line, stations, timeFrames, weekdays, active)
	}

	private suspend fun buildRemoteSubscription(
		line: Line,
		stations: List<LineSequenceStation>,
		timeFrames: List<LantaTroTimeFrame>,
		weekdays: List<DayOfWeek>,
		active: Boolean,
	): MosaicLantaTroSubscriptionParameters {
		// Throws IllegalStateException when nothing is stored, so neither createSubscription nor
		// subscribe reaches the remote service without a token.
		val pushToken = getPushToken()
		// Weekdays are sent as enum names, for example MONDAY, and each time frame is sent as its
		// start and endInclusive.
		return MosaicLantaTroSubscriptionParameters(
			pushToken,
			active,
			appId,
			line.lineId,
			ArrayList(stations.map { station -> MosaicStation(station.id, station.stationName, station.key) }),
			ArrayList(timeFrames.map { timeFrame -> MosaicTimePeriod(timeFrame.start, timeFrame.endInclusive) }),
			ArrayList(weekdays.map { it.name }),
		)
	}

	/**
	 * Load the current push registration code asynchronously on the worker thread
	 */
	suspend fun loadPushTokenAsync(): String? = withContext(dispatchers.io) {
		// Returns null when no string is stored under this key, and getPushToken turns that null
		// into an exception.
		localStore.sharedPreferences.getString("key_subscriber_reference", null)
	}

	/**
	 * Obtain the current push registration code. This assumes that the code has already been loaded by the
	 * repository
	 */
	internal suspend fun getPushToken(): String = loadPushTokenAsync()
		?: throw IllegalStateException("A push token needs to be registered first")

	/**
	 * Delegates to the package-level registration function, which is imported under another name.
	 */
	override suspend fun registerPushToken(token: String) = storePushToken(pushToken = token)

	/**
	 * Runs SubscriberReferenceLambda, built with this repository and a null second argument, on
	 * the io dispatcher.
	 */
	override suspend fun getSubscriberReference(): String? =
		withContext(dispatchers.io, SubscriberReferenceLambda(this, null) as suspend CoroutineScope.() -> String?)

	internal fun restartTokenSync() {
		// Cancelling first keeps at most one refresh running, and the handler's callback clears
		// the job reference.
		pushTokenJob?.cancel()
		pushTokenJob = scope.launch(LoggingExceptionHandler(logger) { pushTokenJob = null }) {
			_pushToken.value = loadPushTokenAsync()
		}
	}

	/**
	 * Update an existing disturbance alarm subscription with the given settings.
	 *
	 * @param subscription [LantaTroSubscription] to store locally and remotely
	 * @throws IllegalStateException if the subscription does not exist locally
	 */
	override suspend fun subscribe(subscription: LantaTroSubscription) {
		// The existence check comes before any remote call, so an unknown id fails without
		// touching the remote service or the store.
		val exists = subscriptionStore.hasSubscription(subscription.id)
		check(exists) { "A disturbance alarm subscription with id=${subscription.id} does not exist" }
		// The remote update runs before the local save, so if it throws, the stored row keeps its
		// old values.
		remoteService.updateSubscription(
			subscription.id,
			buildRemoteSubscription(
				subscription.line,
				subscription.stations as List<LineSequenceStation>,
				subscription.timeFrames,
				subscription.weekdays,
				subscription.active,
			),
		)
		// For example, active false with no deactivationSource stores "user" and "deactivated by
		// user", while active true with none stores null for both. A UserReason or PrivarelReason
		// supplies its own reason.
		val stored = DatabaseLantaTroSubscription(
			subscription.id,
			subscription.line,
			ArrayList((subscription.stations as List<LineSequenceStation>).map { station ->
				LantaTroSubscriptionStation(
					-1L,
					station.id,
					subscription.id,
					station.key,
					station.stationName,
				)
			}),
			ArrayList(subscription.timeFrames.map { timeFrame ->
				LantaTroSubscriptionTimeFrame(subscription.id, timeFrame.start, timeFrame.endInclusive)
			}),
			subscription.weekdays,
			subscription.active,
			// an inactive subscription without explicit deactivation info counts as switched off by the user
			subscription.deactivationSource?.name ?: if (!subscription.active) "user" else null,
			(subscription.deactivationSource as? UserReason)?.reason ?: (subscription.deactivationSource as? PrivarelReason)?.reason ?: if (!subscription.active) "deactivated by user" else null,
		)
		subscriptionStore.saveSubscription(stored)
	}

	override suspend fun createSubscription(
		line: Line,
		stations: List<LineSequenceStation>,
		timeFrames: List<LantaTroTimeFrame>,
		weekdays: List<DayOfWeek>,
		active: Boolean,
	) {
		// The id returned by the remote service becomes the local id and the subscription id of
		// every station and time frame row, so nothing is stored if the remote call throws.
		val id = remoteService.subscribe(createRemoteSubscription(line, stations, timeFrames, weekdays, active))
		subscriptionStore.saveSubscription(
			DatabaseLantaTroSubscription(
				id,
				line,
				ArrayList(stations.map { LantaTroSubscriptionStation(-1L, it.id, id, it.key, it.stationName) }),
				ArrayList(timeFrames.map { LantaTroSubscriptionTimeFrame(id, it.start, it.endInclusive) }),
				weekdays,
				active,
				null,
				null,
			),
		)
	}

	override suspend fun saveSubscriber(pushToken: String?, subscriberReference: String?) {
		// Each value is saved only when it is non-null, so a null argument leaves the existing
		// setting as it is.
		pushToken?.let { localStore.saveSetting(key = "key_push_token", value = it) }
		subscriberReference?.let { localStore.saveSetting(key = "key_subscriber_reference", value = it) }
	}
}
