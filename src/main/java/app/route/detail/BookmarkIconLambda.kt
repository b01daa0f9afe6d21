/*
 * Draws a route's bookmark pin as a composable that takes a BookmarkState. Only ADDED picks the
 * filled pin and the "clear bookmark" accessibility text; every other state gets the outline pin
 * and the plain bookmark text. The image fills its slot with 8 dp of inner padding and is tinted
 * with the theme's foreground colour.
 */
package app.route.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.ModifierUtils
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

class BookmarkIconLambda : @Composable (BookmarkState) -> Unit {
    @Composable
    override fun invoke(state: BookmarkState) {
        // The icon and the description use the same state test, so they always agree on which
        // state is shown.
        val icon = painterResource(
            if (state == BookmarkState.ADDED) {
                R.drawable.ic_pin
            } else {
                R.drawable.ic_pin_outline
            }
        )
        val contentDescription = stringResource(
            if (state == BookmarkState.ADDED) {
                R.string.a11y_route_bookmark_clear
            } else {
                R.string.a11y_route_bookmark
            }
        )
        val colors = HvvTheme.colors
        Image(icon, contentDescription,
            ModifierUtils.`darkModeBorder$default`(
                Modifier
                    .fillMaxSize(), 0f, null, 3
            ).padding(8.dp),
            colorFilter = ColorFilter.tint(colors.foreground)
        )
    }
}
