/*
 * Draws a contact. Contact puts ContactContent inside a Card and forwards the call and email
 * callbacks, which do nothing by default. ContactDescription stacks the display name above the
 * address in a start-aligned, vertically centred column. ContactIcon paints the contact's image
 * through coilImagePainter, using the theme's primary colour from LocalColors.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.common.util.getContext
import app.compose.util.withSpSize
import app.helpers.coilImagePainter
import app.route.compose.LocalColors
import app.route.compose.LocalOpacities
import app.route.compose.HvvTheme.colors
import app.route.compose.HvvTheme.typographies
import colors.ColorResolver
import app.places.Contact

@Composable
fun Contact(
  modifier: Modifier = Modifier,
  contact: Contact,
  onCall: Function1<Contact, Unit> = {},
  onEmail: Function1<Contact, Unit> = {}
) {
  // with(modifier) makes the caller's modifier the receiver, so the Card gets it unchanged as
  // this.
  with(modifier) {
    Card(modifier = this) {
      ContactContent(contact = contact, onCall = onCall, onEmail = onEmail)
    }
  }
}

@Composable
fun ContactDescription(modifier: Modifier = Modifier, contact: Contact) {
  Column(modifier, Arrangement.Center, Alignment.Start) {
    val name = contact.name
    val company = contact.company
    // The company is appended in parentheses unless it is blank or equal to the name
    val contactName = name + with(company) {
      // For example, name "Anna" with company "Acme" gives "Anna (Acme)", while a null, blank or
      // "Anna" company gives just "Anna".
      if (isNullOrBlank() || name == this) "" else " ($this)"
    }
    val primary = colors.primary
    val color = ColorResolver.resolve(primary)
    val body = typographies.body
    val overflow = TextOverflow.Ellipsis
    // A name that needs more than two lines is cut off at the end of the second line with an
    // ellipsis.
    Text(contactName, color = color, overflow = overflow, maxLines = 2, style = body)
    val address = contact.address
    val primary2 = colors.primary
    // The address takes ColorResolver.unselected of the same primary colour instead of resolve, so
    // its colour differs from the name's.
    val color2 = ColorResolver.unselected(primary2)
    val body2 = typographies.body
    val overflow2 = TextOverflow.Ellipsis
    // Only the address fills the full width; the name text keeps its own width.
    val modifier2 = Modifier.fillMaxWidth()
    Text(address, modifier2, color = color2, overflow = overflow2, maxLines = 2, style = body2)
  }
}

@Composable
fun ContactIcon(modifier: Modifier = Modifier, contact: Contact) {
  val localContext = getContext()
  val contactIcon = contact.image
  val localColors = LocalColors
  val tint = localColors.current.primary
  // The tint is the primary colour of the current LocalColors, read here through the composition
  // local.
  val coilImageConfigurer = CoilImageConfigurer(localContext, tint, 0)
  val painter = coilImagePainter(contactIcon, emptyMap(), coilImageConfigurer)
  val alpha = LocalOpacities.current.emphasisHigh
  val modifier2 = modifier.withSpSize(24)
  Image(
      painter = painter,
      contentDescription = null,
      modifier = modifier2,
      alpha = alpha,
  )
}
