/*
 * Wraps a button's settings in a composable lambda that draws a secondary button when type is 0
 * and an outlined secondary button for any other type. Every setting is passed on unchanged.
 */
package ui.component

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ButtonContentLambda2(
    private val modifier: Modifier,
    private val text: String,
    private val subtitle: String?,
    private val contentDescription: String?,
    private val elevation: Float,
    private val enabled: Boolean,
    private val colors: ButtonColors,
    private val onClick: () -> Unit,
    private val type: Int,
) : @Composable () -> Unit
{
    @Composable
    override fun invoke()
    {
		// Any nonzero type, negatives included, selects the outlined variant. Both branches
		// receive identical arguments.
		if (type == 0) SecondaryButton(
			modifier = modifier,
			text = text,
			subtitle = subtitle,
			contentDescription = contentDescription,
			elevation = elevation,
			enabled = enabled,
			colors = colors,
			onClick = onClick,
		) else SecondaryOutlinedButton(
			modifier = modifier,
			text = text,
			subtitle = subtitle,
			contentDescription = contentDescription,
			elevation = elevation,
			enabled = enabled,
			colors = colors,
			onClick = onClick,
		)
    }
}
