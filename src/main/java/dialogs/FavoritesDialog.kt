/*
 * Shows the favourites sort-edit dialog with a single done button. Both that button and dismissing
 * the dialog run onDismiss.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.eos.uptrade.android.fahrinfo.hamburg.R

/** While [visible], the lines tab's dialog; its button and a dismissal call [onDismiss]. */
@Composable
fun FavoritesDialog(visible: Boolean, onDismiss: () -> Unit) {
    // The dialog holds no visibility state of its own, so it closes only when the caller passes
    // visible as false.
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.favorites_sort_edit)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.favorites_sort_done)) } },
    )
}
