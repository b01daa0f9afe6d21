package aidacomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.PrimaryButton

/** The AIDA subscription preview's bottom button, which saves the previewed subscription on this device. */
object AddSubscriptionButton {
    /** Disabled ([enabled] false) while the subscription loads or is being saved. */
    @Composable
    fun Button(enabled: Boolean, onClick: () -> Unit) {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(24.dp),
            text = stringResource(R.string.aida_subscription_button_save_on_device),
            testTag = "AddSubscriptionButton",
            enabled = enabled,
            onClick = onClick,
        )
    }
}
