/*
 * Renders the snackbar message text with theme color and typography, with 18 dp vertical padding.
 */
package app.ui.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

@Composable
fun SnackbarMessageContent(
    data: SnackbarData
) = data.message.let { message ->
    val colors = HvvTheme.colors
    val typographies = HvvTheme.typographies
    // Text beyond five lines is cut off, which bounds how tall the snackbar can grow.
    Text(
        text = message,
        modifier = Modifier.padding(vertical = 18.dp),
        color = colors.snackbarText,
        maxLines = 5,
        style = typographies.snackbarMessage,
    )
}
