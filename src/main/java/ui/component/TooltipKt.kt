package ui.component

import app.route.compose.HvvTheme
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.route.compose.LocalColors
import app.route.compose.LocalShapes
import app.util.isInDarkMode
import tooltip.AnchorSide

/**
 * A tooltip component that displays anchored help text near a UI element.
 *
 * This Composable creates a styled card that displays either a string resource
 * or an annotated string with inline content. The tooltip's shape and padding
 * are automatically adjusted based on the focus location to point toward the
 * focused element.
 *
 * @param modifier Modifier to be applied to the tooltip layout.
 * @param contentRes Optional string resource ID to display as plain text.
 * @param annotatedString Optional builder function to create a rich annotated string.
 * @param inlineContent Map of inline content composables for annotated strings.
 * @param focusLocation The position where the tooltip points to the focused element.
 * @param onDismissTooltip Callback invoked when the tooltip should be dismissed.
 *
 * @throws IllegalStateException if both [contentRes] and [annotatedString] are null.
 *
 * @see AnchorSide
 * @see TooltipOverlay
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    @StringRes contentRes: Int? = null,
    annotatedString: Annotator? = null,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    focusLocation: AnchorSide,
    onDismissTooltip: () -> Unit = {},
) {
    // Runs before any layout, so a call with neither text source fails fast instead of rendering
    // an empty card; if both are set, contentRes wins.
    check(contentRes != null || annotatedString != null) {
        "Text must be set through either content res id or annotated string"
    }

    // Each corner anchor gets its own notched shape; both center anchors share one shape, and the
    // floating case uses the plain tooltip shape with no pointer.
    val shape = when (focusLocation) {
        AnchorSide.TOP_START -> LocalShapes.current.tooltipTopStart
        AnchorSide.TOP_CENTER -> LocalShapes.current.tooltipCenter
        AnchorSide.TOP_END -> LocalShapes.current.tooltipTopEnd
        AnchorSide.BOTTOM_START -> LocalShapes.current.tooltipBottomStart
        AnchorSide.BOTTOM_CENTER -> LocalShapes.current.tooltipCenter
        AnchorSide.BOTTOM_END -> LocalShapes.current.tooltipBottomEnd
        AnchorSide.CENTRAL_FLOAT -> LocalShapes.current.tooltip
    }
    val color = LocalColors.current.tooltipBackground
    // Start and end padding mirror each other: a start anchor gets 33 dp on its own side and 70 dp
    // opposite, so the card shifts toward the focused element.
    val startPadding = when (focusLocation) {
        AnchorSide.TOP_START, AnchorSide.BOTTOM_START -> 33.dp
        AnchorSide.TOP_END, AnchorSide.BOTTOM_END -> 70.dp
        // A floating tooltip is not tied to an edge, so it takes no side inset.
        AnchorSide.CENTRAL_FLOAT -> 0.dp
        else -> 56.dp
    }
    // Must stay the mirror of startPadding; changing one side without the other moves the pointer
    // off the anchor.
    val endPadding = when (focusLocation) {
        AnchorSide.TOP_START, AnchorSide.BOTTOM_START -> 70.dp
        AnchorSide.TOP_END, AnchorSide.BOTTOM_END -> 33.dp
        AnchorSide.CENTRAL_FLOAT -> 0.dp
        else -> 56.dp
    }

    // Padding is applied on top of the caller's modifier, so any padding the caller adds stacks
    // with these side insets.
    Card(
        modifier = modifier.padding(
            start = startPadding,
            end = endPadding
        ),
        backgroundColor = color,
        shape = shape,
        content = {
            if (contentRes != null) TextContent(contentRes, onDismissTooltip = onDismissTooltip) else RichContent(
                annotatedString = annotatedString,
                inlineContent = inlineContent,
                onDismissTooltip = onDismissTooltip
            )
        },
    )
}

/**
 * A tooltip overlay that covers the screen and shows a [Tooltip] anchored to a focused UI element.
 *
 * @param modifier Modifier to be applied to the tooltip overlay layout.
 * @param contentRes Optional string resource ID to display as plain text.
 * @param annotatedString Optional builder function to create a rich annotated string.
 * @param inlineContent Map of inline content composables for annotated strings.
 * @param focusPosition Position of the focused element that this tooltip anchors to.
 * @param focusLocation The position where the tooltip points to the focused element.
 * @param contentDescription Optional label for the overlay's click action.
 * @param onDismissTooltip Callback invoked when the tooltip or focus is dismissed.
 * @param onNavigate Callback invoked when the overlay is clicked.
 *
 * @see Tooltip
 */
@Composable
fun TooltipOverlay(
    modifier: Modifier = Modifier,
    @StringRes contentRes: Int? = null,
    annotatedString: Annotator? = null,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    focusPosition: Offset,
    focusLocation: AnchorSide,
    contentDescription: String? = null,
    onDismissTooltip: () -> Unit = {},
    onNavigate: () -> Unit = {},
) {
    // Density is read once here so the pixel focus position can be turned into a dp margin below.
    val nativeDp = LocalDensity.current
    val isInDarkMode = isInDarkMode()
    // Passed to the dashed border; keep it equal to the center anchor padding in Tooltip so the
    // outline lines up with the card.
    val cardPadding = 56.dp
    val overlayBackgroundColor = HvvTheme.colors.overlayBackground

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        // The background is constrained with no links, so it fills the layout behind the tooltip.
        val (background, tooltip) = createRefs()
        Divider(
            color = overlayBackgroundColor,
            modifier = Modifier
                .constrainAs(background) {}
                .fillMaxSize()
                .dashedBorder(
                    isInDarkMode = isInDarkMode,
                    cardPadding = cardPadding
                )
                .clickable(onClickLabel = contentDescription) {
                    // Navigation runs before dismissal, so the click handler still acts while the
                    // tooltip is shown.
                    onNavigate()
                    onDismissTooltip()
                }
        )
        Tooltip(
            modifier = Modifier.constrainAs(tooltip) {
                // focusPosition.y is in pixels; for example, 300 px at density 2 gives a 150 dp
                // top margin.
                top.linkTo(parent.top, margin = with(nativeDp) { focusPosition.y.toDp() })
            },
            contentRes = contentRes,
            annotatedString = annotatedString,
            inlineContent = inlineContent,
            onDismissTooltip = onDismissTooltip,
            focusLocation = focusLocation
        )
    }
}

/** The tooltip card's plain text from [contentRes]. */
@Composable
private fun TextContent(@StringRes contentRes: Int, onDismissTooltip: () -> Unit) {
    TooltipContent(
        onDismiss = onDismissTooltip,
        messageResId = contentRes,
        buildText = null,
        inlineContent = emptyMap(),
    )
}

/** The tooltip card's rich text, built by [annotatedString] with its [inlineContent]. */
@Composable
private fun RichContent(
    annotatedString: Annotator?,
    inlineContent: Map<String, InlineTextContent>,
    onDismissTooltip: () -> Unit,
) {
    TooltipContent(
        onDismiss = onDismissTooltip,
        messageResId = null,
        buildText = annotatedString?.let { builder -> { _ -> buildAnnotatedString(builder) } },
        inlineContent = inlineContent,
    )
}
