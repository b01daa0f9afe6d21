/*
 * Lays out a full-width save button above a full-width cancel text button, with 40dp padding at
 * the sides and 16dp at top and bottom. Whether save is enabled depends on the alarm collections
 * and the keyboard state, and both clicks go straight to the caller's callbacks.
 */
package app.alarm.timeselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import ui.component.PrimaryButton
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun TimeSelectionContent(
  alarms: List<*>,
  activeAlarms: Set<*>,
  onSaveClick: () -> Unit,
  onCancelClick: () -> Unit,
  isKeyboardVisible: State<Boolean>,
) {
  Column(
    modifier = Modifier
      .padding(horizontal = 40.dp, vertical = 16.dp),
    verticalArrangement = Arrangement.Top,
  ) {
    // Save is enabled only when alarms and activeAlarms are both non-empty and the keyboard is
    // hidden. For example, one alarm with an empty active set disables it, and so does an open
    // keyboard.
    PrimaryButton(
      modifier = Modifier.fillMaxWidth(),
      text = stringResource(R.string.common_save),
      testTag = "LantaTroTimeSelection.save",
      onClick = onSaveClick,
      enabled = alarms.isNotEmpty() && activeAlarms.isNotEmpty() && !isKeyboardVisible.value,
    )

    // Cancel is always enabled. It uses the theme's pill shape and button colours, with 10dp of
    // space above it.
    TextButton(
      onClick = onCancelClick,
      modifier = Modifier
        .padding(top = 10.dp)
        .fillMaxWidth(),
      shape = HvvTheme.shapes.pill,
      colors = HvvTheme.colors.buttonColors,
      contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
    ) {
      Text(
        text = stringResource(R.string.time_selection_cancel),
      )
    }
  }
}
