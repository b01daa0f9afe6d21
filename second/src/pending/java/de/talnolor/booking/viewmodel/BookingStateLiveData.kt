/*
 * Computes readiness from a BookingDetailsViewModel's order, loading and error; the view model
 * registers the sources.
 */
package de.talnolor.booking.viewmodel

import androidx.lifecycle.MediatorLiveData

internal class BookingStateLiveData(private val viewModel: BookingDetailsViewModel) : MediatorLiveData<Boolean>() {

    fun update() {
        // A loading value that is still null counts as loading, so the result is false.
        val notLoading = viewModel.loading.value == false
        val isError = viewModel.error.value?.content != null
        val order = viewModel.order.value
        val ready = notLoading && !isError && order != null
        value = ready
    }

}
