/*
 * Composable content for animated visibility that shows a fixed-size warning triangle icon, tinted
 * with the current theme's icon colour.
 */
package ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.LocalColors

public object WarningIconAnimated: @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope): Unit {
        // The scope argument is unused. The tint is read from LocalColors during composition, so
        // it follows the enclosing theme.
        Image(
            painterResource(R.drawable.ic_warning_triangle),
            contentDescription = null,
            modifier = Modifier.padding(
                end = 10.dp
            ).size(24.dp),
            colorFilter = ColorFilter.tint(LocalColors.current.iconTint)
        )
    }

}
