/*
 * Extends the booking-details view model with a usage poll whose results are published read-only
 * through usage, while writes stay private to this class.
 */
package de.talnolor.booking.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.talnolor.booking.service.BookingService
import g.a.b.a.UsageState
import g.a.b.b.ServiceResult
import kotlinx.coroutines.delay

class TaxiBookingDetailsViewModel(application: Application, service: BookingService) : BookingDetailsViewModel(application, service) {
    private val mutableUsage = MutableLiveData<UsageState>()
    val usage: LiveData<UsageState> = mutableUsage

    // Polls the usage of the current order every 10 seconds
    override suspend fun refreshOrder() {
        while (true) {
            // With no order or order ID yet the fetch is skipped, and a non-success result keeps
            // the last usage value.
            order.value?.orderId?.let {
                when (val result = service.getUsage(it)) {
                    is ServiceResult.Success -> {
                        mutableUsage.value = UsageState(result.value)
                    }
                }
            }
            // The loop never exits on its own and ends only when the calling coroutine is
            // cancelled.
            delay(10000)
        }
    }
}
