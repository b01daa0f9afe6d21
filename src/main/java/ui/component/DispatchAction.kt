/*
 * Binds one stored Contact to a callback as a no-argument action that hands that Contact over when
 * invoked.
 */
package ui.component

import app.places.Contact

class DispatchAction(
    private val callback: (Contact) -> Unit,
    private val event: Contact,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        callback(event)
    }
}
