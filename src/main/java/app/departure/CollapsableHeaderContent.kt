/*
 * Draws header content inside a MotionLayout scope: a centred title column tagged with titleId and
 * a horizontally scrolling departures row tagged with listId. The layout ids let the motion
 * layout's constraint sets place and animate both children. The title and optional subtitle fade
 * together through alpha. The row's items come from LazyRowContentBuilder, fed with departures,
 * stops and itemContent. invoke must run inside a MotionLayout content lambda so that the layout
 * ids match its constraints.
 */
package app.departure

import app.route.compose.HvvTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayoutScope
import app.compose.util.applyIf
import app.compose.util.applyIfWithDefaults
import app.snapper.rememberScrollHandler
import app.parcel.TransportType
import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Callers must pass departures and stops lists whose elements are TransportType, because the row's
 * content builder is given them as List<TransportType>.
 */
internal class CollapsableHeaderContent(
        private val titleId: String,
        private val listId: String,
        private val departures: List<*>,
        private val subtitle: String?,
        private val alpha: Float,
        private val title: String,
        private val stops: List<*>,
        private val itemContent: (Any?, Any?) -> Unit,
    ) {

    @OptIn(ExperimentalMotionApi::class)
    @Composable
    operator fun invoke(scope: MotionLayoutScope) {
        with(scope) {
            Column(
                modifier = Modifier.layoutId(titleId),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val contentColor = HvvTheme.colors.headerContent
                // The title always gets 16dp of top padding, and another 16dp when there is no
                // subtitle. A title alone therefore starts 32dp down, while a title with a
                // subtitle starts 16dp down.
                val offset = Modifier.padding(top = 16.dp).applyIf(subtitle == null) { padding(top = 16.dp) }
                Text(
                    modifier = offset.alpha(alpha).applyIfWithDefaults(),
                    text = title,
                    color = contentColor,
                    style = HvvTheme.typographies.headerTitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
                // The subtitle row exists only for a non-null subtitle and uses the same alpha as
                // the title, so both fade in step.
                if (subtitle != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .padding(horizontal = 16.dp)
                            .alpha(alpha)
                    ) {
                        // contentDescription is null, so accessibility services treat the icon as
                        // decoration.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_current_location),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = HvvTheme.colors.headerContent
                        )
                        Text(
                            modifier = Modifier.padding(start = 8.dp).applyIfWithDefaults(),
                            text = subtitle,
                            style = HvvTheme.typographies.headerSubtitle,
                            color = HvvTheme.colors.headerContent,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false
                        )
                    }
                }
            }
            val state = rememberLazyListState()
            // The fling behaviour is built on the same remembered list state, so flings move this
            // row's own scroll position across recompositions.
            val flingBehavior = rememberScrollHandler(state)
            // With no departures the row is still laid out, but at alpha 0, so listId still
            // resolves for the motion constraints while nothing shows. The 24dp content padding
            // insets the first and last items, and Arrangement.Center centres the items when they
            // fit.
            LazyRow(modifier = Modifier.padding(top = 16.dp, bottom = 6.dp).layoutId(listId).applyIf(departures.isEmpty()) { alpha(0f) }, state = state, contentPadding = PaddingValues(start = 24.dp, end = 24.dp), horizontalArrangement = Arrangement.Center, flingBehavior = flingBehavior, content = LazyRowContentBuilder(departures as List<TransportType>, stops as List<TransportType>, itemContent))
        }
    }
    }
