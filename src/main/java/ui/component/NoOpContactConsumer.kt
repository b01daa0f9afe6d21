/*
 * Shared Contact callback that ignores its argument and does nothing.
 */
package ui.component

import app.places.Contact

public object NoOpContactConsumer: (Contact) -> Unit {
    override fun invoke(contact: Contact): Unit {
    }

}
