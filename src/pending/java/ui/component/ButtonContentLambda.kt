/*
 * Bundles every argument of PrimaryButton into one object, so the button can be rendered later by
 * calling invoke from a composable context.
 */
package ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Each property is stored as given and passed through unchanged; there are no defaults, so all
 * thirteen must be supplied.
 */
class ButtonContentLambda(
  val modifier: Modifier,
  val primaryText: String,
  val secondaryText: String,
  val tertiaryText: String,
  val width: Float,
  val enabled: Boolean,
  val interactionSource: MutableInteractionSource,
  val colors: ButtonColors,
  val contentPadding: PaddingValues,
  val elevation: ButtonElevation,
  val shape: Shape,
  val border: BorderStroke,
  val onClick: () -> Unit,
) {
  /**
   * invoke is not declared operator, so it must be called by name rather than as instance(); each
   * call emits a fresh PrimaryButton that shares the same interactionSource.
   */
  @Composable
  fun invoke() {
    PrimaryButton(
      modifier = modifier,
      primaryText = primaryText,
      secondaryText = secondaryText,
      tertiaryText = tertiaryText,
      width = width,
      enabled = enabled,
      interactionSource = interactionSource,
      colors = colors,
      contentPadding = contentPadding,
      elevation = elevation,
      shape = shape,
      border = border,
      onClick = onClick,
    )
  }
}
