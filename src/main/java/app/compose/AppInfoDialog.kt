/*
 * Shows an alert dialog whose two text fields hold local editing state, seeded once when the
 * dialog first composes. Save hands both current texts to saveSubscriber and then closes through
 * onDismiss. Cancel and a tap outside only call onDismiss, so any edits are dropped. The
 * disturbance rows are display only.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.KeyValueView

/**
 * The app-info debug dialog: sets the push token and subscriber reference the disturbance alarms
 * use ([saveSubscriber], then [onDismiss]) and lists the current disturbances.
 */
@Composable
fun AppInfoDialog(
    subscriberReference: String?,
    disturbanceStates: List<DisturbanceState>,
    onDismiss: () -> Unit,
    saveSubscriber: (String, String) -> Unit,
) {
    // The push token field always starts empty. remember keeps the typed text across
    // recompositions.
    var pushToken by remember { mutableStateOf("") }
    // Seeded from the reference given at first composition. remember has no key, so a later change
    // to subscriberReference does not reach the field.
    var reference by remember { mutableStateOf(subscriberReference.orEmpty()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = pushToken, onValueChange = { pushToken = it }, label = { Text("Push token") })
                OutlinedTextField(value = reference, onValueChange = { reference = it }, label = { Text("Subscriber reference") })
                disturbanceStates.forEach { KeyValueView(key = it.id, value = it.text) }
            }
        },
        confirmButton = {
            TextButton(onClick = { saveSubscriber(pushToken, reference); onDismiss() }) {
                // The label comes from the app's shared save string; cancel uses the shared cancel
                // string.
                Text(stringResource(R.string.common_save))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) } },
    )
}
