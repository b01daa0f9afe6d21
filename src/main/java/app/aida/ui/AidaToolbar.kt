/*
 * Draws a flat, title-less top bar that sits below the status bar and holds a single close icon on
 * the right. The icon fades in and out with visibleClose instead of appearing at once. A tap on it
 * calls onCloseClick, and the tag "AidaToolbar.close" marks it for tests.
 */
package app.aida.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modifier.accessibleClickable
import app.route.compose.AppTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun AidaToolbar(
    visibleClose: Boolean = true,
    onCloseClick: () -> Unit,
) {
    // Elevation 0 keeps the bar flat against the content, and statusBarsPadding pushes it below
    // the system status bar.
    TopAppBar(
        title = {},
        backgroundColor = AppTheme.colors.toolbarBackground,
        actions = {
            AnimatedVisibility(
                visible = visibleClose,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The modifier order sets the sizes. The circular clip covers 52dp: 24 for the
                // icon, plus 6 and 8 on each side. The clickable area is 36dp (24 + 6 + 6), and
                // the first 8dp end padding stays outside the clip.
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.a11y_close),
                    tint = AppTheme.colors.foreground,
                    modifier =
                        Modifier
                            .padding(end = 8.dp)
                            .clip(CircleShape)
                            .padding(8.dp)
                            .accessibleClickable(
                                tag = "AidaToolbar.close",
                                color = AppTheme.colors.foreground,
                                onClick = { onCloseClick() },
                            )
                            .padding(6.dp)
                            .size(24.dp),
                )
            }
        },
        modifier =
            Modifier
                .fillMaxWidth()
                .statusBarsPadding(),
        elevation = 0.dp,
    )
}
