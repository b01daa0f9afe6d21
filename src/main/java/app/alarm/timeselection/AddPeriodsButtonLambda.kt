/*
 * Supplies the content of a text button that offers adding more time periods: the label is
 * underlined and uses the theme's text-button style.
 */
package app.alarm.timeselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Typed as a RowScope extension, so it can go straight into a button's content slot.
 */
internal val AddPeriodsButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.disturbance_alarm_time_setting_add_more_periods),
        textDecoration = TextDecoration.Underline,
        style = HvvTheme.typographies.textButton,
    )
}
