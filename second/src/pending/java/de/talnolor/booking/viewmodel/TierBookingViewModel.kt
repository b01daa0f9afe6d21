/*
 * Handles a booking whose order is fetched, published as orderState and given a started usage
 * before the inherited order flow continues. A busy flag is derived from the inherited loading and
 * error streams by BookingStatusMediator, and every offer request returns the same fixed
 * offerRequest instance.
 */
package de.talnolor.booking.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.talnolor.booking.service.BookingService
import de.talnolor.booking.service.OfferRequestDto
import de.talnolor.booking.service.OrderResponseDto
import de.talnolor.booking.service.TierBookingContext
import de.talnolor.booking.service.TierOfferRequestDto
import g.a.b.a.OrderState
import g.a.b.a.UsageService
import g.a.b.b.ServiceResult

class TierBookingViewModel(application: Application, service: BookingService) : BookingViewModel(application, service) {
    val orderState = MutableLiveData<OrderState>()
    val busy: LiveData<Boolean> = BookingStatusMediator(this)
    val offerRequest = TierOfferRequestDto(
        tenantProject = "",
        bookingContextData = TierBookingContext(
            lat = 0.0,
            lng = 0.0,
            encodedPath = ""
        ))

    override suspend fun continueOrderFlow(selectedOfferId: String) {
        when (val order = service.getOrder(selectedOfferId)) {
            is ServiceResult.Success -> completeOrderFlow(selectedOfferId, order.value)
            is ServiceResult.Failure -> handleError(order)
        }
    }

    suspend fun completeOrderFlow(selectedOfferId: String, order: OrderResponseDto) {
        val state = OrderState(order)
        this.orderState.value = state
        // Usage is started only when the order has an ID, and otherwise the flow stops quietly
        // after publishing the state.
        state.orderId?.let {
            try {
                UsageService.perform(service, it, "START_USAGE")
                super.continueOrderFlow(selectedOfferId)
            } catch (e: UsageService.UsageException) {
                // A usage failure without a message is reported with a fallback text, and the
                // inherited flow is not continued.
                handleError(e.message ?: "booking failed")
            }
        }
    }

    override fun getOfferRequestDto(): OfferRequestDto {
        return offerRequest
    }
}
