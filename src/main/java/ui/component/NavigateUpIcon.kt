/*
 * Composable up-navigation icon drawn from the navigate-up drawable and labelled with the
 * AppCompat up description for accessibility.
 */
package ui.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme

class NavigateUpIcon(private val tint: Color?) {
    @Composable
    operator fun invoke() {
        Icon(
            painterResource(R.drawable.ic_navigate_up),
            stringResource(androidx.appcompat.R.string.abc_action_bar_up_description),
            tint = tint ?: HvvTheme.colors.navigationIcon
        )
    }
}
