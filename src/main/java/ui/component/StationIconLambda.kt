/*
 * Composable callable that draws the from-to drawable with an accessibility label. It takes its
 * tint from the collapsed state and its size from an sp value passed through spToDp.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.compose.util.spToDp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

class StationIconLambda(private val collapsed: Boolean, private val iconSize: TextUnit) {
        @Composable
        operator fun invoke(text: String) {
            // The two states take different theme colours, and ColorFilter.tint recolours the
            // drawable with the chosen one.
            val tint = if (collapsed) HvvTheme.colors.iconCollapsed else HvvTheme.colors.iconExpanded
            val imagePainter = painterResource(R.drawable.ic_from_to)
            val contentDescription = stringResource(R.string.a11y_until)
            val filter = ColorFilter.tint(tint)
            Image(
                imagePainter,
                contentDescription,
                Modifier.padding(horizontal = spToDp(4.sp)).size(spToDp(iconSize)),
                colorFilter = filter
            )
        }
    }
