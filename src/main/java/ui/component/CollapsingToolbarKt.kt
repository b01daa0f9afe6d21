/*
 * Builds a collapsing header for line, service and station-sequence screens. Three wrappers map
 * their model to a colour, an icon painter, a title and subtitle text, then delegate to
 * CollapsingToolbar. CollapsingToolbar turns collapseFraction into a bar height, a title font size
 * and a line height. It places the back button, icon, title and subtitle with ConstraintLayout.
 * Callers animate it only by passing a new collapseFraction: at 0 the bar is 56dp high with
 * headline3 sizing, and at 1 it reaches its full height with headline1 sizing.
 */
package ui.component

import app.compose.util.spToDp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.helpers.coilImagePainter
import app.parcel.isBright
import app.parcel.Line
import app.parcel.LineSequenceStation
import colors.ColorResolver
import androidx.compose.ui.unit.lerp
import app.common.util.getContext
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.Service
import app.route.compose.HvvTheme

/**
 * Header for a Line, whose subtitle is the line name formatted into the favorites_line_name
 * string.
 */
@Composable
fun CollapsingLineToolbar(
    modifier: Modifier = Modifier,
    line: Line,
    collapseFraction: Float = 0f,
    backgroundColor: Color = HvvTheme.colors.background,
    onBackClick: () -> Unit = {}
) {
    CollapsingToolbar(
        modifier = modifier,
        collapseFraction = collapseFraction,
        backgroundColor = backgroundColor,
        lineColor = Color(line.color),
        isDark = line.isBright(),
        painter = coilImagePainter(line, mapOf("black_and_white" to true)),
        title = line.name,
        annotatedText = buildAnnotatedString {
            append(stringResource(R.string.favorites_line_name, line.name))
        },
        onBackClick = onBackClick
    )
}

/**
 * Header for a Service; when service.direction is null the subtitle is an empty string instead of
 * the formatted direction text.
 */
@Composable
fun CollapsingServiceToolbar(
    modifier: Modifier = Modifier,
    service: Service,
    collapseFraction: Float = 0f,
    backgroundColor: Color = HvvTheme.colors.background,
    onBackClick: () -> Unit = {}
) {
    CollapsingToolbar(
        modifier = modifier,
        collapseFraction = collapseFraction,
        backgroundColor = backgroundColor,
        lineColor = Color(service.color),
        isDark = service.isBright(),
        painter = coilImagePainter(service, mapOf("black_and_white" to true)),
        title = service.name,
        annotatedText = buildAnnotatedString {
            append(service.direction?.let { stringResource(R.string.line_detail_direction, it) } ?: "")
        },
        onBackClick = onBackClick
    )
}

/**
 * Header for a Line between two stations, whose subtitle reads fromStation, then an arrow icon,
 * then toStation.
 */
@Composable
fun CollapsingStationSequenceToolbar(
    modifier: Modifier = Modifier,
    line: Line,
    fromStation: LineSequenceStation,
    toStation: LineSequenceStation,
    collapseFraction: Float = 0f,
    backgroundColor: Color = HvvTheme.colors.background,
    onBackClick: () -> Unit = {}
) {
    val context = getContext()
    // The arrow is sized in sp so it scales with the text; the placeholder adds 8sp, reserving a
    // slot 32sp wide and 24sp high.
    val iconSize = 24.sp
    // Bright line colours get the black arrow drawable and others the white one, matching the
    // toolbar's content colour.
    val isDark = line.isBright()
    CollapsingToolbar(
        modifier = modifier,
        collapseFraction = collapseFraction,
        backgroundColor = backgroundColor,
        lineColor = Color(line.color),
        isDark = isDark,
        painter = coilImagePainter(line, mapOf("black_and_white" to true)),
        title = line.name,
        annotatedText = buildAnnotatedString {
            append(fromStation.stationName)
            // This id must equal the inlineContent key below; the a11y_until string is the
            // alternate text used when no content is registered for that id.
            appendInlineContent("ID_STATION_SEQUENCE", context.getString(R.string.a11y_until))
            append(toStation.stationName)
        },
        inlineContent = mapOf(
            Pair("ID_STATION_SEQUENCE", InlineTextContent(
                placeholder = Placeholder(
                    width = (8.sp.value + iconSize.value).sp,
                    height = iconSize,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                ),
                children = {
                    Icon(
                        modifier = Modifier
                            .size(with(LocalDensity.current) { iconSize.toDp() })
                            .padding(start = 0.dp, end = 8.dp),
                        painter = painterResource(if(isDark) R.drawable.ic_arrow_right_black else R.drawable.ic_arrow_right_white),
                        contentDescription = null
                    )
                }
            )
            )
        ),
        onBackClick = onBackClick
    )
}

/**
 * collapseFraction should stay within 0..1, because lerp and the height formula extrapolate,
 * pushing size and height past both styles.
 */
@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    collapseFraction: Float = 0f,
    backgroundColor: Color = HvvTheme.colors.background,
    lineColor: Color,
    isDark: Boolean,
    painter: Painter,
    title: String,
    annotatedText: AnnotatedString,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    onBackClick: () -> Unit = {}
) {
    val contentMarginHorizontal = 24.dp
    val iconSize = 44.dp
    val collapsedStyle = HvvTheme.typographies.headline3
    val expandedStyle = HvvTheme.typographies.headline1

    // Title font size and line height follow the fraction between the collapsed and expanded styles
    // (the collapsed ones at fraction 0, the expanded ones at 1, as the height below).
    val fontSize = lerp(collapsedStyle.fontSize, expandedStyle.fontSize, collapseFraction)
    val lineHeight = lerp(collapsedStyle.lineHeight, expandedStyle.lineHeight, collapseFraction)

    // Centres the title's first line on the 44dp icon: a line height worth 28dp gives (44 − 28) /
    // 2 = 8dp, and it turns negative past 44dp.
    val titleTopPadding = (iconSize - spToDp(lineHeight)) / 2f
    val toolbarHeight = 56.dp
    // (56 − 44) / 2 = 6dp, so the icon sits vertically centred in the collapsed bar and the title
    // keeps the same gap after it.
    val iconPadding = (toolbarHeight - iconSize) / 2
    val titleStart = 32.dp + iconPadding
    // Reserves room for three lines of the expanded title, plus the 32 + 6 = 38dp start offset and
    // the 24dp margin; expandedHeight then adds another 24dp.
    val titleBottom = spToDp(expandedStyle.lineHeight * 3) + titleStart + contentMarginHorizontal
    val expandedHeight = 24.dp + titleBottom

    // Compositing over backgroundColor yields an opaque bar even if the resolved line colour is
    // translucent.
    val color = ColorResolver.resolve(lineColor).compositeOver(backgroundColor)
    // Linear between the two heights: 56dp at fraction 0, expandedHeight at 1, and their midpoint
    // at 0.5.
    val currentHeight = (expandedHeight - toolbarHeight) * collapseFraction + toolbarHeight
    // Background comes before statusBarsPadding so the colour also fills the status bar area,
    // while height sets only the content below that inset.
    val modifier = modifier
        .background(color)
        .statusBarsPadding()
        .height(currentHeight)
        .fillMaxWidth()

    // Lines reported as bright get black text and icons and the rest get white, for contrast with
    // the bar colour.
    val contentColor = if (isDark) Color.Black else Color.White

    ConstraintLayout(modifier = modifier) {
        val (backButton, lineIcon, titleText, subtitleText) = createRefs()
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .size(toolbarHeight)
                .constrainAs(backButton) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = contentColor
            )
        }
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .constrainAs(lineIcon) {
                    // The same 6dp top offset centres the icon against the 56dp back button.
                    top.linkTo(parent.top, iconPadding)
                    start.linkTo(backButton.end)
                }
        )
        // Starts from expandedStyle but overrides fontSize and lineHeight with the interpolated
        // values; fillToConstraints makes it wrap between the icon and the right margin.
        Text(
            modifier = Modifier.constrainAs(titleText) {
                // Adding iconPadding matches the icon's own top offset, so the first title line
                // stays centred on the icon at every fraction.
                top.linkTo(parent.top, titleTopPadding + iconPadding)
                start.linkTo(lineIcon.end, iconPadding)
                end.linkTo(parent.end, contentMarginHorizontal)
                width = Dimension.fillToConstraints
            },
            text = title,
            style = expandedStyle,
            fontSize = fontSize,
            lineHeight = lineHeight,
            maxLines = 5,
            color = contentColor
        )
        // The subtitle hangs below the title at the title's start edge, keeps the fixed collapsed
        // style, and renders any inline content such as the station-sequence arrow.
        Text(
            modifier = Modifier.constrainAs(subtitleText) {
                top.linkTo(titleText.bottom)
                start.linkTo(titleText.start)
                end.linkTo(parent.end, contentMarginHorizontal)
                width = Dimension.fillToConstraints
            },
            text = annotatedText,
            style = collapsedStyle,
            inlineContent = inlineContent,
            color = contentColor
        )
    }
}
