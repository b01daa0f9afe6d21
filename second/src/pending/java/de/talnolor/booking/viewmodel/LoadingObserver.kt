/*
 * Triggers a mediator recompute on each loading change, ignoring the emitted value.
 */
package de.talnolor.booking.viewmodel

import androidx.lifecycle.Observer

internal class LoadingObserver(private val mediator: BookingStatusMediator) : Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        mediator.refresh()
    }
}
