package app.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/** The look of a card in a dialog: raised, clipped to the announcement dialog's shape, on the cards' background. */
fun Modifier.dialogCard(): Modifier = composed {
    val shape = HvvTheme.shapes.announcementDialog
    shadow(8.dp, shape).clip(shape).background(HvvTheme.colors.cardBackground)
}
