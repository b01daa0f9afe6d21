/*
 * Shows a message saying that time periods overlap, using the theme's message colour and
 * typography.
 */
package app.alarm.timeselection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * The AnimatedVisibilityScope receiver means it is meant to run inside AnimatedVisibility, which
 * animates it in and out. The 16 dp top padding separates it from the content above.
 */
internal val OverlapTextLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResource(R.string.disturbance_alarm_time_settings_time_period_overlap),
        modifier = Modifier.padding(top = 16.dp),
        color = HvvTheme.colors.message,
        style = HvvTheme.typographies.message,
    )
}
