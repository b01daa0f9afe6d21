/*
 * Draws the navigate-up arrow icon with 8 dp padding around it.
 */
package app.alarm.timeselection

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * The icon reuses the AppCompat up-action description, so screen readers announce it like the
 * standard up button. A lambda with no receiver suits a plain icon slot.
 */
internal val NavigateUpIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_navigate_up),
        contentDescription = stringResource(androidx.appcompat.R.string.abc_action_bar_up_description),
        modifier = Modifier.padding(8.dp),
    )
}
