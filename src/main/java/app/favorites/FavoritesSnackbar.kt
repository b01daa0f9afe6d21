package app.favorites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.route.compose.LocalSnackbarHostState
import de.eos.uptrade.android.fahrinfo.hamburg.R

/** While [visible], the places tab's snackbar in the app's snackbar host; [onDismiss] runs once it is gone. */
@Composable
fun FavoritesSnackbar(visible: Boolean, onDismiss: () -> Unit) {
    val snackbarHostState = LocalSnackbarHostState.current
    val message = stringResource(R.string.favorites_sort_edit)
    LaunchedEffect(visible) {
        if (visible) {
            snackbarHostState.showSnackbar(message)
            onDismiss()
        }
    }
}
