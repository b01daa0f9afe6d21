/*
 * Holds one order's state for a details screen and derives readiness flags from the order, loading
 * and error. getOrderDetails fetches through the service and either passes a failure to
 * handleError or stores the result with setOrder. reload repeats that fetch for the remembered
 * orderId under the loading indicator. Once startUpdates has run, each setOrder restarts the
 * update job.
 */
package de.talnolor.booking.viewmodel

import android.app.Application
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.talnolor.booking.service.BookingService
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import lib.core.booking.common.BaseViewModel
import lib.core.booking.common.Event
import lib.core.booking.common.OrderState
import lib.core.booking.result.ServiceResult

open class BookingDetailsViewModel(application: Application, service: BookingService) : BaseViewModel(application, service) {

    val order = MutableLiveData<OrderState>()

    /**
     * Null until startUpdates first runs; setOrder treats a non-null job as the sign that updates
     * are active.
     */
    var updateJob: Job? = null

    var orderId: String? = null

    /**
     * Becomes true only when loading is exactly false, the error holds no content and an order is
     * set, and it is recomputed whenever one of these changes.
     */
    val isReady: LiveData<Boolean> = BookingStateLiveData(this).apply {
        addSource(order) { update() }
        addSource(loading) { update() }
        addSource(error) { update() }
    }

    val isEnabled: LiveData<Boolean> = object : MediatorLiveData<Boolean>() {

        init {
            addSource(loading) { update() }
            addSource(error) { update() }
        }

        fun update() {
            // Example: loading false with an error that has content gives true, while a null
            // loading value always gives false.
            value = loading.value == false && error.value?.content != null
        }

    }

    val mutableOptionalState = MutableLiveData<Boolean>(null)

    val optionalState: LiveData<Boolean> = mutableOptionalState

    val mutableBooleanEvent = MutableLiveData<Event<Boolean>>()

    val booleanEvent: LiveData<Event<Boolean>> = mutableBooleanEvent

    val mutableFlag = MutableLiveData<Boolean>(false)

    val flag: LiveData<Boolean> = mutableFlag

    @CallSuper
    open suspend fun getOrderDetails(orderId: String) {
        resetError()
        when (val orderResponse = service.getOrder(orderId)) {
            is ServiceResult.Failure -> handleError(orderResponse)
            is ServiceResult.Success -> setOrder(OrderState(orderResponse.value))
        }
    }

    fun reload() {
        // The local copy lets the null check smart-cast even though the property can change.
        val orderId = orderId
        if (orderId != null) {
            launchWithLoadingIndicator {
                getOrderDetails(orderId)
            }
        }
    }

    fun setOrder(order: OrderState) {
        this.order.value = order
        orderId = order.orderId
        if (updateJob != null) startUpdates()
    }

    fun startUpdates() {
        // The old job is captured before updateJob is overwritten, so the new coroutine can wait
        // for it.
        val previousJob = updateJob
        updateJob = viewModelScope.launch {
            // laufende Aktualisierung beenden, bevor eine neue startet
            previousJob?.cancelAndJoin()
            refreshOrder()
        }
    }

    /**
     * Does nothing by default, so updates have an effect only in subclasses that override it.
     */
    open suspend fun refreshOrder() {
    }

}
