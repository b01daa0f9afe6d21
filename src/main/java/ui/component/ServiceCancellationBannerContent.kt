/*
 * Renders a one-row warning banner for a cancelled line. The row holds a tinted warning icon, a
 * message built from the line's name, and a close icon. Tapping anywhere on the row calls onClick,
 * while the close icon has its own click handler that calls onClose. All three elements use the
 * theme's warningContent colour, resolved through ColorResolver, so the banner's colour changes in
 * one place. The class keeps the callbacks and the line, and invoke must be called from a
 * composable context to emit the UI.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme as MaterialTheme2
import app.modifier.clickable
import colors.ColorResolver
import app.parcel.Line

class ServiceCancellationBannerContent(
    val onClick: () -> Unit,
    val section: Line,
    val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier
                .clickable(tag = "ServiceCancellationBannerClick", onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val painter = painterResource(id = R.drawable.ic_warning_triangle)
            val colorMatrixColorFilter = ColorFilter.tint(ColorResolver.resolve(MaterialTheme2.colors.warningContent))
            // The warning icon is treated as decoration, so screen readers skip it and rely on the
            // message text.
            val contentDescription: String? = null
            Image(
                painter,
                contentDescription,
                Modifier.size(16.dp),
                colorFilter = colorMatrixColorFilter,
            )
            // weight(1f) gives the text all the width the two 16dp icons leave free, which keeps
            // the close icon at the row's end.
            val modifier = Modifier.weight(1.0f).padding(start = 8.dp, end = 16.dp)
            // The string resource is formatted with section.name, so the banner names the
            // cancelled line, for example the line named in the message.
            val text = stringResource(R.string.route_schedule_line_cancelled_banner, section.name)
            val textColor = ColorResolver.resolve(MaterialTheme2.colors.warningContent)
            Text(
                text,
                modifier,
                textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme2.typography.body,
            )
            val closePainter = painterResource(id = R.drawable.ic_close)
            val colorMatrixColorFilter2 = ColorFilter.tint(ColorResolver.resolve(MaterialTheme2.colors.warningContent))
            // The close icon's onClose action is separate from the row's onClick.
            Image(
                closePainter,
                null,
                Modifier
                    .clickable(
                        tag = "ServiceCancellationBannerClose",
                        onClick = onClose,
                    )
                    .size(16.dp),
                colorFilter = colorMatrixColorFilter2,
            )
        }
    }
}
