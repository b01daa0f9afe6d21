/*
 * Renders a platform-change banner row with three parts: the line's image loaded through
 * coilImagePainter, a message built from a string resource with text inserted, and a tinted close
 * icon. Taps on the row run onClick, while the close icon has its own clickable bound to onClose.
 * The class holds its inputs from construction and draws them only when invoke is called. Because
 * invoke reads resources and the theme, it must be called during composition.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colors.ColorResolver
import app.helpers.coilImagePainter
import app.compose.util.withSpSize
import app.modifier.clickable
import app.route.compose.HvvTheme
import app.parcel.Line
import de.eos.uptrade.android.fahrinfo.hamburg.R

internal class ServicePlatformChangeBannerContent(
    val onClick: () -> Unit,
    val line: Line,
    val text: String,
    val onClose: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Clickable is applied before padding, so the 16dp horizontal inset lies inside the
        // tappable area.
        val modifier = Modifier.clickable(
            tag = "ServicePlatformChangeBannerClick",
            onClick = onClick,
        ).padding(horizontal = 16.dp, vertical = 0.dp)
        Row(
            modifier = modifier, verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, the line image adds no spoken label, and the message
            // text carries the meaning.
            Image(
                painter = coilImagePainter(
                    data = line
                ), contentDescription = null, modifier = Modifier.withSpSize(44)
            )
            // weight(1f) gives the text all the space left between the two images. At most two
            // lines show, and overflow ends in an ellipsis.
            Text(
                text = stringResource(
                    id = R.string.route_detail_platform_change_banner_text, text
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp)
                    .padding(start = 8.dp, end = 16.dp),
                color = ColorResolver.resolve(HvvTheme.colors.bannerContent),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HvvTheme.typographies.bannerText
            )
            // The close icon is tinted with the same bannerContent colour as the text, and it is
            // sized to 16 with withSpSize.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.clickable(
                    tag = "ServiceCancellationBannerClose",
                    onClick = onClose
                ).withSpSize(16),
                colorFilter = ColorFilter.tint(
                    color = ColorResolver.resolve(HvvTheme.colors.bannerContent)
                )
            )
        }
    }
}
