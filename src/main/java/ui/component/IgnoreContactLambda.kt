/*
 * No-op callback for a Contact; invoking it changes nothing.
 */
package ui.component

import app.places.Contact

object IgnoreContactLambda : Function1<Contact, Unit> {
        override fun invoke(contact: Contact) {
            // Intentionally does nothing.
        }
    }
