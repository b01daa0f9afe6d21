/*
 * Draws the reminder bell as a tinted image. When the state equals ToggleState.ENABLED it shows
 * the filled bell with the clear-reminder description; for any other state it shows the outlined
 * bell with the set-reminder description.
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
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.compose.util.ModifierUtils
import app.route.compose.HvvTheme

class BellIconLambda {
    @Composable
    operator fun invoke(state: ScheduleItemState) {
        val icon = painterResource(
            id = if (state == ToggleState.ENABLED) R.drawable.ic_bell
            else R.drawable.ic_bell_outline
        )
        val contentDescription = stringResource(
            id = if (state == ToggleState.ENABLED) R.string.a11y_route_bookmark_reminder_clear
            else R.string.a11y_route_bookmark_reminder
        )
        // The tint comes from the theme's icon color, so both bell drawables take the same color.
        val colorFilter = ColorFilter.tint(HvvTheme.colors.iconTint)
        // The image fills its parent with 8 dp of inner padding around the bell.
        Image(
            painter = icon,
            contentDescription = contentDescription,
            modifier = ModifierUtils.`darkModeBorder$default`(Modifier.fillMaxSize(), 0f, null, 3)
                .padding(8.dp),
            colorFilter = colorFilter
        )
    }
}
