/*
 * Shows and controls a single scooter-style usage tied to an order. It polls the usage and the
 * list of allowed operations, and maps the responses into LiveData that the screen binds to as
 * text. After the base class loads the order, updateUsage fills the status, price and state
 * properties. updateLoop then runs two loops side by side: one refreshes the server data about
 * every ten seconds, and one ticks the elapsed counter every second. Both loops stop once the
 * status becomes PAST. performOperation sends a user action and then refreshes the operations
 * first and the usage second.
 */
package de.talnolor.booking.viewmodel

import android.app.Application

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import de.talnolor.booking.service.BookingService
import de.talnolor.booking.service.TierBookingStateProperties
import de.talnolor.booking.service.TierOfferProperties
import de.talnolor.booking.service.TierOrderItemResponseDto
import de.talnolor.booking.service.UsagePriceDto

import app.core.coroutines.ControlledRunner
import app.core.booking.ui.Event
import app.core.booking.ui.TierBookingFormatter
import app.core.booking.ui.TierBookingFormatterImpl
import app.core.booking.ui.TierOperations
import app.core.booking.data.ServiceResult
import app.core.utils.extensions.combineLatest
import app.core.utils.extensions.safeLet

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class TierBookingDetailsViewModel(application: Application, service: BookingService) : BookingDetailsViewModel(application, service) {
    /**
     * Set by updateUsage from the parsed start time and read by updateTimeLoop, which skips
     * ticking while it is null.
     */
    var usageStartMillis: Long? = null
    var repository: TierBookingFormatter = TierBookingFormatterImpl(application)
    val statusLive = MutableLiveData<UsageStatus>()
    val status: LiveData<UsageStatus> = statusLive
    /**
     * True only while performOperation is running, and it disables both the pause and resume
     * flags.
     */
    val loading2 = MutableLiveData<Boolean>(false)
    val usageStateProperties = MutableLiveData<TierBookingStateProperties>()
    val usagePrice = MutableLiveData<UsagePriceDto>()
    val vehicleCode: LiveData<String> = Transformations.map(usageStateProperties) { repository.getVehicleCode(it?.vehicleCode) }
    val batteryLevel: LiveData<String> = Transformations.map(usageStateProperties) { repository.getBatteryLevel(it?.batteryLevel) }
    val tariffInfo: LiveData<String> = Transformations.map(order) {
        // Only the first order item is read, so its offer alone decides the tariff text.
        val item = it?.response?.items?.firstOrNull() as? TierOrderItemResponseDto
        val properties = item?.offer?.properties as TierOfferProperties?
        repository.getTariffInfo(properties?.unlockFee, properties?.pricePerMinute, properties?.currency)
    }

    // the following values are also re-evaluated whenever the usage status changes
    val locations = combineLatest(usageStateProperties, status) { properties, _ ->
        Pair(properties?.startLocation, properties?.endLocation)
    }
    /**
     * The result is in whole seconds, for example start 10:00:00 and end 10:12:30 give 750. If
     * either timestamp is missing or fails to parse, null is passed on.
     */
    val durationText = combineLatest(usageStateProperties, status) { properties, _ ->
        val duration = safeLet(properties?.startTime?.toMilliseconds(), properties?.endTime?.toMilliseconds()) { start, end ->
            (end - start) / 1000
        }
        repository.getDuration(duration?.toInt())
    }
    val priceText = combineLatest(usagePrice, status) { price, _ ->
        repository.getPrice(price?.amount, price?.currency)
    }
    val availableOperations = MutableLiveData<List<String>>()
    /**
     * A null loading value counts as not loading, and a null operations list gives false.
     */
    val canPause = combineLatest(availableOperations, loading2) { operations, loading ->
        operations?.contains("PAUSE_USAGE") == true && loading != true
    }
    val canResume = combineLatest(availableOperations, loading2) { operations, loading ->
        operations?.contains("RESUME_USAGE") == true && loading != true
    }
    val errorMessage = MutableLiveData<Event<String>>()
    val _elapsedSeconds = MutableLiveData<Int>()
    val elapsedText: LiveData<String> = Transformations.map(_elapsedSeconds) { repository.getElapsedSeconds(it) }
    val usageEndedEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Operations and usage each have their own runner, so a fetch of one kind never waits on the
     * other kind.
     */
    val operationsQueue = ControlledRunner<Unit>()
    val usageQueue = ControlledRunner<Unit>()

    enum class UsageStatus {
        UNKNOWN,
        ACTIVE,
        PAST
    }

    /**
     * The usage fetch needs the order id, so it can only run after the base class has stored the
     * order.
     */
    override suspend fun getOrderDetails(orderId: String) {
        super.getOrderDetails(orderId)
        updateUsage()
    }

    /**
     * coroutineScope returns only when both child loops end, which happens once the status is
     * PAST.
     */
    override suspend fun updateLoop() {
        coroutineScope {
            launch { updateStatusLoop() }
            launch { updateTimeLoop() }
        }
    }

    fun performOperation(operation: String) {
        // The call is ignored without any feedback if the operation is not currently offered or no
        // order is loaded.
        if (availableOperations.value?.contains(operation) == true) {
            val orderId = order.value?.orderId ?: return
            viewModelScope.launch {
                try {
                    loading2.value = true
                    try {
                        TierOperations.execute(service, orderId, operation)
                    } catch (e: TierOperations.OperationException) {
                        // A missing exception message becomes an empty one-shot event.
                        errorMessage.value = Event(e.message ?: "")
                    }
                    // The operations are refreshed inside the try, so loading is cleared only
                    // after the new list has arrived. The usage is refreshed after that, outside
                    // the finally block.
                    updateAvailableOperations()
                } finally {
                    loading2.value = false
                }
                updateUsage()
            }
        }
    }

    @VisibleForTesting
    fun String.toMilliseconds(): Long? =
        try {
            // Malformed input returns null instead of throwing, and callers treat that as "no
            // time".
            ISODateTimeFormat.dateTime().parseDateTime(this).millis
        } catch (e: Exception) {
            null
        }

    suspend fun updateAvailableOperations() {
        val orderId = order.value?.orderId ?: return
        operationsQueue.joinPreviousOrRun {
            val result = service.getOperations(orderId)
            // On failure the previous operations list is kept, and entries with a null name are
            // dropped.
            if (result is ServiceResult.Success) {
                availableOperations.value = result.data.operations?.mapNotNull { it.name }
            }
        }
    }

    suspend fun updateStatusLoop() {
        while (status.value != UsageStatus.PAST) {
            // refresh every 10 seconds, but wait at least one second between two runs
            val nextUpdate = System.currentTimeMillis() + 10000L
            updateAvailableOperations()
            updateUsage()
            // If the two refreshes take 3 s the loop waits 7 s. If they take 12 s it still waits 1
            // s.
            delay(maxOf(nextUpdate - System.currentTimeMillis(), 1000L))
        }
    }

    suspend fun updateTimeLoop() {
        while (status.value != UsageStatus.PAST) {
            usageStartMillis?.let { startMillis ->
                val elapsed = ((DateTime.now().millis - startMillis) / 1000).toInt()
                // never let the displayed time run backwards
                if (elapsed >= (_elapsedSeconds.value ?: 0)) {
                    // Example: a start 90 500 ms ago gives 90, and a lower value from a changed
                    // start time is ignored.
                    _elapsedSeconds.value = elapsed
                }
            }
            delay(1000L)
        }
    }

    suspend fun updateUsage() {
        val orderId = order.value?.orderId ?: return
        usageQueue.joinPreviousOrRun {
            val result = service.getUsage(orderId)
            if (result is ServiceResult.Success) {
                val usage = result.data
                val newStatus = when (usage.status) {
                    "IN_USE" -> UsageStatus.ACTIVE
                    "USAGE_ENDED", "USAGE_ENDED_AND_PRICE_AVAILABLE" -> UsageStatus.PAST
                    else -> UsageStatus.UNKNOWN
                }
                // The event fires only on an ACTIVE to PAST change, so a usage that had already
                // ended on the first load fires none. The check must run before statusLive is
                // overwritten.
                if (newStatus == UsageStatus.PAST && statusLive.value == UsageStatus.ACTIVE) {
                    usageEndedEvent.value = Event(true)
                }
                statusLive.value = newStatus
                usagePrice.value = usage.descriptor?.price
                val properties = usage.descriptor?.stateProperties as? TierBookingStateProperties
                usageStateProperties.value = properties
                usageStartMillis = properties?.startTime?.toMilliseconds()
            } else if (result is ServiceResult.Error) {
                // An error clears the status and properties but leaves the price and
                // usageStartMillis as they were, so the timer keeps ticking.
                statusLive.value = UsageStatus.UNKNOWN
                usageStateProperties.value = null
            }
        }
    }

    private companion object
}
