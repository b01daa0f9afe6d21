/*
 * Builds the button once as a local composable and places it in one of two wrappers: a BadgedBox
 * when a badge is given, otherwise a plain Box. Each wrapper gets the caller's modifier plus the
 * optional gradient. Expanding and collapsing depend only on expanded: the icon stays put while
 * the label animates in and out beside it.
 */
package ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BadgedBox
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

/**
 * The app's extended floating action button: [icon] and [text] on the theme's button pill, the
 * text shown only while [expanded] (else the icon alone); [contentDescription] tags it for tests.
 * A [badge], when given, sits on its top end corner. With [showBackgroundGradient] the button stands
 * on a fade from transparent into the screen background, setting it off from the content behind it.
 */
@Composable
fun ExtendedFloatingActionButton(
    modifier: Modifier = Modifier,
    text: String,
    contentDescription: String,
    icon: Painter?,
    expanded: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = HvvTheme.shapes.extendedFloatingActionButton,
    backgroundColor: Color = HvvTheme.colors.fabBackground,
    contentColor: Color = HvvTheme.colors.onPrimary,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    onClick: () -> Unit,
    badge: (@Composable () -> Unit)? = null,
    showBackgroundGradient: Boolean = false,
) {
    // The button is kept as a lambda so the same button can be composed inside whichever wrapper
    // is picked below; the caller's modifier goes on that wrapper, not on the button.
    val button: @Composable () -> Unit = {
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier.testTag(contentDescription),
            interactionSource = interactionSource,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no description of its own. With a null icon only the label shows,
                // and if expanded is also false the button has no visible content.
                if (icon != null) Icon(icon, contentDescription = null)
                AnimatedVisibility(expanded) {
                    // The 12 dp gap separates the label from the icon only when there is an icon;
                    // without one the label starts right at the row's 16 dp padding.
                    Text(
                        text = text,
                        modifier = Modifier.padding(start = if (icon != null) 12.dp else 0.dp),
                        style = HvvTheme.typographies.button,
                    )
                }
            }
        }
    }
    // With the flag set, the wrapper gets a vertical gradient running from transparent at its top
    // edge to the theme background at its bottom edge, stretched over the wrapper's own bounds.
    val background = if (showBackgroundGradient) {
        Modifier.background(Brush.verticalGradient(listOf(Color.Transparent, HvvTheme.colors.background)))
    } else {
        Modifier
    }
    // Both branches apply modifier before the background, so size and placement from the caller
    // also set the area the gradient covers.
    if (badge != null) {
        BadgedBox(badge = { badge() }, modifier = modifier.then(background)) { button() }
    } else {
        Box(modifier.then(background)) { button() }
    }
}
