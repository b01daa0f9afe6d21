/*
 * Merges a view model's loading and error streams into one Boolean, true only when loading is
 * explicitly false and an error carries a message.
 */
package de.talnolor.booking.viewmodel

import androidx.lifecycle.MediatorLiveData

internal class BookingStatusMediator(val viewModel: TierBookingViewModel) : MediatorLiveData<Boolean>() {
    init {
        addSource(viewModel.loading, LoadingObserver(this))
        addSource(viewModel.error, ErrorObserver(this))
    }

    fun refresh() {
        value = viewModel.loading.value == false && viewModel.error.value?.message != null
    }
}
