/*
 * Shows a contact as a row with an icon on the left and a description filling the rest. A tap
 * calls onCall and a long press calls onEmail, both with this contact. The two actions are
 * remembered and keyed on their callback and the contact, so recomposition reuses them until
 * either input changes.
 */
package ui.component

import app.compose.util.spToDp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.places.Contact
import app.modifier.clickable

@Composable
fun ContactContent(contact: Contact, onCall: (Contact) -> Unit, onEmail: (Contact) -> Unit) {
    val onCallAction = remember(onCall, contact) { { onCall(contact) } }
    val onEmailAction = remember(onEmail, contact) { { onEmail(contact) } }
    val mergedModifier = Modifier
        .clickable("Contact.card", onClick = onCallAction, onLongClick = onEmailAction)

    Row(modifier = mergedModifier) {
        // The icon is aligned to the top so it stays beside the first line when the description
        // grows taller.
        ContactIcon(Modifier
            .align(Alignment.Top)
            .padding(horizontal = 10.dp, vertical = spToDp((12).sp)), contact)
        // The weight gives the description all the width the icon leaves, and the minimum height
        // is 48 dp.
        ContactDescription(Modifier
            .sizeIn(minHeight = 48.dp)
            .weight(1f)
            .align(Alignment.CenterVertically)
            .padding(end = 10.dp, top = spToDp(5.sp), bottom = spToDp((5).sp)), contact)
    }
}
