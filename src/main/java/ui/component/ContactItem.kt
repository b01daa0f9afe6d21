/*
 * Builds a contact list row as a themed card holding one clickable Row: a round picture loaded
 * through coilImagePainter, then a column with the name over the address. Tap and long tap both
 * report the same contact. The vertical paddings are given as sp values passed through spToDp,
 * while the horizontal ones are plain dp.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.highEmphasis
import app.color.mediumEmphasis
import app.compose.util.spToDp
import app.helpers.coilImagePainter
import app.modifier.clickable as clickableWithTag
import app.places.Contact
import app.route.compose.HvvTheme

/**
 * A contact from the address book as a list row, like [PlaceItem]: its picture beside its name
 * and address. A tap hands the contact to [onClick], a long tap to [onLongClick].
 */
@Composable
fun ContactItem(
    modifier: Modifier = Modifier,
    contact: Contact,
    onClick: (Contact) -> Unit = {},
    onLongClick: (Contact) -> Unit = {},
) {
    ThemedCard(modifier = modifier) {
        // The click modifier comes before the padding, so the padded area around the picture and
        // text also takes taps and long taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithTag(
                    "ContactItem.tap",
                    onLongClick = { onLongClick(contact) },
                    onClick = { onClick(contact) }
                )
                .padding(start = 10.dp, top = spToDp(6.sp), end = 10.dp, bottom = spToDp(6.sp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Clipped to a 32 dp circle whatever the image's own shape. There is no content
            // description because the name beside it is what accessibility reads for the row.
            Image(
                painter = coilImagePainter(contact.image),
                contentDescription = null,
                modifier = Modifier.size(32.dp).clip(CircleShape),
            )
            Column(Modifier.padding(start = 10.dp, top = spToDp(5.sp), end = 4.dp, bottom = spToDp(5.sp))) {
                // The name may wrap to two lines before it is ellipsized, while the address below
                // stays on one, so a long name makes the row taller instead of crowding the
                // address.
                Text(
                    text = contact.name,
                    color = HvvTheme.colors.onBackground.highEmphasis(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = HvvTheme.typographies.subtitle,
                )
                Text(
                    text = contact.address,
                    color = HvvTheme.colors.onBackground.mediumEmphasis(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HvvTheme.typographies.caption5,
                )
            }
        }
    }
}
