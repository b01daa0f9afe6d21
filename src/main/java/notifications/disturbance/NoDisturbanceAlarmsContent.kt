/*
 * Stacks a fixed illustration and three centred texts in one column. It takes no parameters and
 * reads only resources and theme values, so it looks the same on every call. In the tab's
 * LazyColumn it is the only item: it fills the width and takes its height from its content, so
 * long texts scroll with the list.
 */
package notifications.disturbance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * The disturbance-alarm tab's item while no alarm is set: the disturbance illustration and what
 * an alarm does (the texts of the line's alarm onboarding). The tab's add button sets one up.
 */
@Composable
fun NoDisturbanceAlarmsContent() {
    // Arrangement.Top keeps the children at the top of the column, and the 24 dp padding keeps the
    // centred texts away from the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Without a content description the image is skipped by screen readers. Its size stays 177
        // by 100 dp whatever the drawable's own size.
        Image(
            painter = painterResource(id = R.drawable.ic_notification_disturbance_empty),
            contentDescription = null,
            modifier = Modifier.size(177.dp, 100.dp),
        )
        // The title sits 32 dp below the image.
        Text(
            modifier = Modifier.padding(top = 32.dp),
            text = stringResource(id = R.string.disturbance_alarm_line_onboarding_message),
            textAlign = TextAlign.Center,
            color = HvvTheme.colors.textPrimary,
            style = HvvTheme.typographies.title,
        )
        // The first bullet sits 40 dp below the title, while the second sits only 16 dp below the
        // first.
        Text(
            modifier = Modifier.padding(top = 40.dp),
            text = stringResource(id = R.string.disturbance_alarm_line_onboarding_bullet_point_1),
            textAlign = TextAlign.Center,
            color = HvvTheme.colors.textPrimary,
            style = HvvTheme.typographies.body,
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(id = R.string.disturbance_alarm_line_onboarding_bullet_point_2),
            textAlign = TextAlign.Center,
            color = HvvTheme.colors.textPrimary,
            style = HvvTheme.typographies.body,
        )
    }
}
