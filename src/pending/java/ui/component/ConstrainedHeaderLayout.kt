package ui.component

import app.route.compose.HvvTheme
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.google.crypto.tink.internal.A

/**
 * Content of a constrained header layout.
 *
 * @param openState Mutable state that is written on every composition of the content.
 * @param constraintSet Scope for constraint layout.
 * @param onHelpersChanged Called as a side effect when the helpers of the scope changed.
 * @param topInset Offset of the expanded title guideline from the top.
 * @param collapsedFraction Fraction used to move the guidelines and to fade between the two titles.
 * @param pixelGuideline Guideline from the top that bounds the navigation icon and the single line title.
 * @param onClick Callback function to be called when navigation icon is clicked.
 * @param backgroundHeight Height of the header background.
 * @param backgroundColorDark First color of the header background gradient.
 * @param backgroundColorLight Second color of the header background gradient.
 * @param navIconContent Painter of the image displayed in the header.
 * @param navIconContentDescription Content description of the image.
 * @param invertedColors Whether the inverted text color is used.
 * @param text Annotated text content in the header.
 * @param textNode Inline content for the annotated text content in the header.
 * @param textStyle Text style for the single line title.
 * @param expandedTextMargin Top margin of the multi line title.
 * @param h3FontSize Font size of the multi line title.
 * @param h3LineHeight Line height of the multi line title.
 * @param h3TextStyle Text style for the multi line title.
 * @param gradientExtent Extent of the background gradient relative to the canvas height.
 * @param imageSize Size of the image.
 */
@Composable
private fun constrainedHeaderLayout(
    openState: MutableState<Unit>,
    constraintSet: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    topInset: Dp,
    collapsedFraction: Float,
    pixelGuideline: Dp,
    onClick: () -> Unit,
    backgroundHeight: Dp,
    backgroundColorDark: Color,
    backgroundColorLight: Color,
    navIconContent: Painter,
    navIconContentDescription: String,
    invertedColors: Boolean,
    text: AnnotatedString,
    textNode: Map<String, InlineTextContent>,
    textStyle: TextStyle,
    expandedTextMargin: Dp,
    h3FontSize: TextUnit,
    h3LineHeight: TextUnit,
    h3TextStyle: TextStyle,
    gradientExtent: Float,
    imageSize: Dp
) {
    // Writing this state on every composition makes whoever reads it see each recomposition of the
    // layout.
    openState.value = Unit
    // The hash is kept before reset so the helpers created below can be compared with the ones of
    // the last pass.
    val previous = constraintSet.helpersHashCode
    // The scope is cleared so that refs and guidelines are created again with the current
    // collapsedFraction.
    constraintSet.reset()

    with(constraintSet) {
        val (
            container,
            navIconRef,
            imageRef,
            textOne,
            textTwo,
        ) = createRefs()

        // With collapsedFraction 0 the guideline sits at topInset; with 1 it sits 32dp lower.
        val navIconArch = createGuidelineFromTop(topInset + 32.dp * collapsedFraction)
        // The start guideline moves from 56dp to 32dp as collapsedFraction goes from 0 to 1.
        val navIconStart = createGuidelineFromStart(56.dp - 24.dp * collapsedFraction)
        // At fraction 0 the end guideline lies on the parent end; at 1 it lies 24dp inward.
        val navIconEnd = createGuidelineFromEnd(24.dp * collapsedFraction)
        val imagepixel = createGuidelineFromTop(pixelGuideline)

        // The callback is wrapped once per composition and the button calls it through this
        // wrapper.
        val clickHandler = A { onClick() }

        Canvas(
            modifier = Modifier.constrainAs(container) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                // The gradient alpha follows collapsedFraction, so the background is invisible at
                // 0 and fully drawn at 1.
                height = Dimension.value(backgroundHeight)
            },
            onDraw = {
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(backgroundColorDark, backgroundColorLight),
                        endY = size.height * gradientExtent
                    ),
                    alpha = collapsedFraction
                )
            }
        )
        IconButton(
            onClick = { clickHandler.onClick() },
            modifier = Modifier.constrainAs(navIconRef) {
                // Together with the top link, the button is centred in the band between the parent
                // top and pixelGuideline.
                bottom.linkTo(imagepixel)
                absoluteLeft.linkTo(parent.absoluteLeft)
                top.linkTo(parent.top)
            }.padding(start = 4.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = if (invertedColors) HvvTheme.colors.textInverse else HvvTheme.colors.textPrimary
            )
        }

        val imageAlpha = HvvTheme.opacities.image
        Image(
            painter = navIconContent,
            contentDescription = navIconContentDescription,
            modifier = Modifier.constrainAs(imageRef) {
                // The image rests on navIconArch, so it moves down with the same fraction as the
                // multi line title below it.
                bottom.linkTo(navIconArch)
                start.linkTo(navIconStart)
                width = Dimension.value(imageSize)
                height = Dimension.value(imageSize)
            },
            alpha = imageAlpha
        )

        val textColor = if (invertedColors) HvvTheme.colors.textInverse else HvvTheme.colors.textPrimary

        // This single line title fades out as the multi line title fades in; the alphas always add
        // up to 1.
        Text(
            text = text,
            modifier = Modifier.constrainAs(textOne) {
                start.linkTo(navIconRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(imagepixel)
            }.alpha(1f - collapsedFraction),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            inlineContent = textNode,
            style = textStyle
        )

        // Width fills the space between the moving guidelines, so the wrap width changes with
        // collapsedFraction.
        Text(
            text = text,
            modifier = Modifier.constrainAs(textTwo) {
                start.linkTo(navIconStart)
                end.linkTo(navIconEnd)
                top.linkTo(navIconArch, margin = expandedTextMargin)
                width = Dimension.fillToConstraints
            }.alpha(collapsedFraction),
            color = textColor,
            fontSize = h3FontSize,
            lineHeight = h3LineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            inlineContent = textNode,
            style = h3TextStyle
        )
    }
    // The side effect is only registered when the helpers differ from the previous pass, and it
    // runs after the composition is applied.
    if (previous != constraintSet.helpersHashCode) {
        SideEffect(onHelpersChanged)
    }
}
