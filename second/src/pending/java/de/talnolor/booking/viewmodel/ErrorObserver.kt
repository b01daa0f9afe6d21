/*
 * Recomputes the mediator's combined status whenever the error stream emits, ignoring the event
 * itself.
 */
package de.talnolor.booking.viewmodel

import androidx.lifecycle.Observer
import g.a.b.a.Event

internal class ErrorObserver(private val mediator: BookingStatusMediator) : Observer<Event?> {
    override fun onChanged(m: Event?) {
        mediator.refresh()
    }
}
