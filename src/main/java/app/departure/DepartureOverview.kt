/*
 * Shows a header card for departures near the user, picking its content from the given
 * DepartureResult state: a set of departing lines, one highlighted departure, a loading spinner,
 * or an error or empty message. The public overload adds a background, status-bar padding and
 * height reporting, then delegates to the state-switching overload. The private pieces (Title,
 * Subline, Loading, Error) share one visual language: a single-line ellipsized title with the
 * `info` typography, and a second line below it. The lines view and the highlighted view both call
 * analyticsCoordinates on every layout pass, passing a coroutine scope, the tooltip controller and
 * the click callback.
 */
package app.departure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.util.getContext
import app.progress.ProgressIndicator
import app.route.compose.HvvTheme
import app.route.compose.LocalTooltipController
import app.model.departure.DepartureClusterDirection
import de.zenbetro.info.repositories.database.entity.line.Service
import components.HighlightedDepartureCard
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Renders the title and the given lines, switching layout on the width available to
 * BoxWithConstraints; `onClick` and `preferDeparture` reach only analyticsCoordinates, not the
 * individual lines.
 */
@Composable
private fun DepartingLines(
    modifier: Modifier = Modifier,
    lines: List<Service>,
    preferDeparture: Boolean = true,
    onClick: () -> Unit = {},
) {
    val context = getContext()
    val scope = rememberCoroutineScope()
    val tooltips = LocalTooltipController.current
    // onGloballyPositioned fires after each layout that moves or resizes this column, so
    // analyticsCoordinates may run many times, not only once.
    Column(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                analyticsCoordinates(
                    scope = scope,
                    preferDeparture = preferDeparture,
                    tooltips = tooltips,
                    coordinates = coordinates,
                    onClick = onClick,
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Title(text = stringResource(R.string.home_info_title))
        BoxWithConstraints {
            // On narrow widths the lines are laid out in rows of two
            val chunkedLines = when {
                // The 192.dp threshold is inclusive, so exactly 192.dp still counts as narrow.
                maxWidth <= 192.dp -> {
                    // The result holds one Boolean per chunk, true when the chunk is a full pair.
                    // For five lines, the chunks are sized 2, 2 and 1, giving [true, true, false].
                    // Only its size is used below, for the debug text.
                    lines.chunked(2).map { it.size == 2 }.toMutableList().apply {
                        context.debugToast(toString())
                    }
                }

                else -> null
            }
            if (chunkedLines != null) {
                Column(
                    modifier = Modifier.padding(top = 6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each chunk of at most two lines becomes one row. With five lines, the debug
                    // text reads "chunk: 0/2" through "chunk: 2/2".
                    lines.chunked(2).forEachIndexed { chunkIndex, chunk ->
                        context.debugToast("chunk: $chunkIndex/${chunkedLines.size - 1}")
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = when (chunk.size) {
                                // A full pair is centered with a 6.dp gap; a leftover single line,
                                // the last chunk when the count is odd, is pushed to the end edge
                                // instead of centered.
                                2 -> Arrangement.spacedBy(6.dp, alignment = Alignment.CenterHorizontally)
                                else -> Arrangement.End
                            },
                        ) {
                            chunk.forEachIndexed { chunkLineIndex, chunkLine ->
                                context.debugToast("chunkline: $chunkLineIndex/${chunk.size - 1}")
                                DepartingLine(
                                    line = chunkLine,
                                )
                            }
                        }
                    }
                }
            } else {
                // On wider layouts all lines share one centered row with 6.dp gaps, and nothing
                // wraps. An empty list yields just the title.
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp, alignment = Alignment.CenterHorizontally),
                ) {
                    lines.forEach { line ->
                        DepartingLine(
                            line = line,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps each DepartureResult subtype to its composable, all sharing the same sizing and padding.
 * Most error-like states differ only in the description text. LocationInactiveState also shows the
 * indicator dot, and OtherLocationUnavailableState also replaces the title.
 */
@Composable
internal fun DepartureOverview(
    modifier: Modifier = Modifier,
    departureOverviewState: DepartureResult,
    preferDeparture: Boolean = true,
    onClick: () -> Unit = {},
) {
    // heightIn comes before the paddings, so the 76.dp minimum covers the 6.dp top padding as well
    // as the content.
    val internalModifier = modifier
        .fillMaxWidth()
        .heightIn(min = 76.dp)
        .padding(horizontal = 16.dp)
        .padding(top = 6.dp)

    // No else branch is present, so a DepartureResult subtype without a branch here makes this
    // `when` fail to compile, as long as DepartureResult is sealed.
    when (departureOverviewState) {
        is DepartingLinesState -> DepartingLines(
            modifier = internalModifier,
            lines = departureOverviewState.lines as List<Service>,
            preferDeparture = preferDeparture,
            onClick = onClick,
        )

        is HighlightedDepartureResult -> HighlightedDeparture(
            modifier = internalModifier,
            direction = departureOverviewState.directions,
            preferDeparture = preferDeparture,
            onClick = onClick,
        )

        is EmptyDepartureResult -> Loading(
            modifier = internalModifier,
        )

        is GeneralErrorResult -> Error(
            modifier = internalModifier,
        )

        is LocationInactiveState -> Error(
            modifier = internalModifier,
            description = stringResource(id = R.string.home_info_permission),
            showDot = true,
        )

        is OtherLocationUnavailableState -> Error(
            modifier = internalModifier,
            title = stringResource(R.string.home_info_title_error),
            description = stringResource(id = R.string.home_info_description_error),
        )

        is NoDeparturesState -> Error(
            modifier = internalModifier,
            description = stringResource(id = R.string.home_info_empty),
        )

        is NoInternetError -> Error(
            modifier = internalModifier,
            description = stringResource(id = R.string.home_info_no_internet_connection),
        )

        is OutsideValidityError -> Error(
            modifier = internalModifier,
            description = stringResource(id = R.string.home_info_location_outside_of_hamburg),
        )
    }
}

/**
 * The caller receives the rendered height in Dp on each layout, for example to offset content
 * placed below the overview.
 */
@Composable
internal fun DepartureOverview(
    modifier: Modifier = Modifier,
    departureOverviewState: DepartureResult,
    preferDeparture: Boolean = true,
    onOverviewHeightChanged: (Dp) -> Unit,
    onOverviewClick: () -> Unit,
) {
    // The density is read during composition, because the layout callback runs outside the
    // composable scope.
    val density = LocalDensity.current
    // onGloballyPositioned sits before statusBarsPadding, so the reported height includes the
    // status-bar inset. A height of 300 px at density 2.0 reports 150.dp.
    DepartureOverview(
        modifier = modifier
            .fillMaxWidth()
            .background(color = HvvTheme.colors.background)
            .onGloballyPositioned { coordinates ->
                onOverviewHeightChanged(density.run { coordinates.size.height.toDp() })
            }
            .statusBarsPadding(),
        departureOverviewState = departureOverviewState,
        preferDeparture = preferDeparture,
        onClick = onOverviewClick,
    )
}

/**
 * The default title and description are resolved from resources when the caller passes nothing.
 * The extra 6.dp bottom padding matches Loading, so both states keep the same vertical rhythm.
 */
@Composable
private fun Error(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.home_info_title),
    description: String = stringResource(id = R.string.home_info_error),
    showDot: Boolean = false,
) {
    Column(
        modifier = modifier.padding(bottom = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Title(text = title)
        Subline(
            modifier = Modifier.padding(top = 2.dp),
            text = description,
            showDot = showDot,
        )
    }
}

/**
 * Wraps HighlightedDepartureCard with the same layout callback as DepartingLines. The 16.dp bottom
 * padding is applied after the callback, so the coordinates passed on include that padding.
 */
@Composable
private fun HighlightedDeparture(
    modifier: Modifier = Modifier,
    direction: DepartureClusterDirection,
    preferDeparture: Boolean = true,
    onClick: () -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val tooltips = LocalTooltipController.current
    HighlightedDepartureCard(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                analyticsCoordinates(
                    scope = scope,
                    preferDeparture = preferDeparture,
                    tooltips = tooltips,
                    coordinates = coordinates,
                    onClick = onClick,
                )
            }
            .padding(bottom = 16.dp),
        direction = direction,
    )
}

/**
 * Keeps the title in place and swaps the second line for a 26.dp progress indicator, so the card
 * keeps its shape while data loads.
 */
@Composable
private fun Loading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(bottom = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Title(text = stringResource(R.string.home_info_title))
        ProgressIndicator(
            modifier = Modifier.padding(top = 2.dp),
            width = 26.dp,
        )
    }
}

/**
 * Centers one line of text, optionally preceded by a dot in the indicator colour. The text is
 * clipped to one line with an ellipsis, so long messages never grow the card.
 */
@Composable
internal fun Subline(
    modifier: Modifier = Modifier,
    text: String,
    showDot: Boolean = false,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The dot is 8.dp across, clipped to a circle. Its 6.dp end padding is applied before
        // sizing, so the gap lies outside the dot.
        if (showDot) {
            Box(
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color = HvvTheme.colors.indicator)
            )
        }
        Text(
            text = text,
            style = HvvTheme.typographies.copy3,
            color = HvvTheme.colors.text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Every state uses this title, held to a single ellipsized line so the header height stays stable.
 */
@Composable
private fun Title(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        modifier = modifier,
        text = text,
        style = HvvTheme.typographies.info,
        color = HvvTheme.colors.text,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
