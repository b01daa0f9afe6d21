/*
 * Draws the navigate-up icon with the standard up-navigation content description, using the
 * inverted theme icon color when tintInverted is true and the normal icon color otherwise.
 */
package ui.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

@Composable
fun CollapsingToolbarNavIcon(
        tintInverted: Boolean
) {
    Icon(
            painter = painterResource(id = R.drawable.ic_navigate_up),
            contentDescription = stringResource(id = androidx.appcompat.R.string.abc_action_bar_up_description),
            tint = if (tintInverted) {
                HvvTheme.colors.iconInverted
            } else {
                HvvTheme.colors.icon
            }
    )
}
