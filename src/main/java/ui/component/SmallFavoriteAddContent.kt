/*
 * Draws a small add-favourite button: a centred plus icon, tinted with the theme's favoriteAddIcon
 * colour, inside a clickable box with a minimum size. The button's accessibility label comes from
 * the a11y_add_favorite string, which replaces the semantics of everything inside it. invoke reads
 * resources and LocalColors, so it must be called during composition.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.ColorResolver
import app.compose.util.withSpSize
import app.modifier.clickable
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

internal class SmallFavoriteAddContent(
    val bottomInset: Dp,
    val onClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        val stringResource = stringResource(R.string.a11y_add_favorite)

        // minWidth grows with bottomInset; an inset of 16dp gives a minimum width of 50 + 16 =
        // 66dp, while minHeight stays at 58dp.
        val modifier1 = Modifier
            .defaultMinSize(minWidth = 50.dp + bottomInset, minHeight = 58.dp)
            .clearAndSetSemantics {
                // The label is resolved outside this block because stringResource is composable
                // and the semantics block is not.
                contentDescription = stringResource
            }
        val rememberKey = modifier1
        // Clickable follows the size and semantics modifiers and precedes the 2dp padding, so the
        // whole minimum-size area responds to taps.
        Box(
            modifier = rememberKey.clickable(
                tag = "SmallFavoriteAdd.card",
                onClick = onClick
            ).padding(all = 2.dp), contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier.withSpSize(24),
                colorFilter = ColorFilter.tint(
                    color = ColorResolver.resolve(HvvTheme.LocalColors.current.favoriteAddIcon)
                )
            )
        }
    }
}
