/*
 * Routes one set of dialog arguments to one of two dialog composables, chosen by an integer
 * variant.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun InfoDialogLambda(
    variant: Int,
    modifier: Modifier,
    title: String,
    subtitle: String,
    text: String,
    dismissible: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit, ) {
    // Only 0 selects DialogCard, and any other value, negative ones included, falls through to
    // InfoDialogBackdrop. In both, onPrimary maps to onConfirm and onSecondary to onDismiss.
    when (variant) {
        0 -> DialogCard(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            text = text,
            dismissible = dismissible,
            onConfirm = onPrimary,
            onDismiss = onSecondary,
        )
        else ->InfoDialogBackdrop(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            text = text,
            dismissible = dismissible,
            onConfirm = onPrimary,
            onDismiss = onSecondary,
        )
    }
}
