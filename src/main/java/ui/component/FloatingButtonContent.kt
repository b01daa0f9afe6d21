/*
 * Wraps ExtendedFloatingActionButton, passing its parameters straight through except for two that
 * are renamed. The caller's modifier, colours, shape, elevation and interaction source reach the
 * button as given.
 */
package ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

/**
 * Content of a floating action button.
 */
@Composable
fun FloatingButtonContent(
	modifier: Modifier, text: String,
	contentDescription: String,
	icon: Painter?,
	enabled: Boolean,
	interactionSource: MutableInteractionSource,
	shape: Shape,
	backgroundColor: Color,
	contentColor: Color,
	elevation: FloatingActionButtonElevation,
	onClick: () -> Unit,
	content: @Composable () -> Unit
) {
	// The enabled flag is passed on as expanded, not as an enabling switch, and content is given
	// as the badge slot rather than as the button body.
	ExtendedFloatingActionButton(
		text = text,
		icon = icon,
		modifier = modifier,
		contentDescription = contentDescription,
		expanded = enabled,
		onClick = onClick,
		interactionSource = interactionSource,
		shape = shape,
		backgroundColor = backgroundColor,
		contentColor = contentColor,
		elevation = elevation,
		badge = content
	)
}
