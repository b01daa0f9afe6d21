/*
 * Shows the bookmarked connections as horizontally swipeable cards, one page per item in items.
 * The pager's laid-out height is written, in dp, into a state by SizeTracker kind 0 and animated;
 * every card then takes that animated value as its minimum height, so cards can stretch to the
 * height the pager measured. Which card is shown depends on the connection's type and on whether
 * any of its sections is cancelled. Clicks and opens go straight to contents, while remove,
 * dismiss and long-click actions wrap callback together with the page index.
 */
package dashboard

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import announcements.overview.ForwardingCallback
import app.bookmark.db.ConnectionItem
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import app.bookmark.db.FutureConnection
import app.bookmark.db.PastConnection
import app.bookmark.db.PresentConnection
import ui.component.BookmarkedConnectionNoLongerPossible
import ui.component.BookmarkedFutureConnection
import androidx.compose.foundation.layout.heightIn
import ui.component.BookmarkedPastConnection
import ui.component.BookmarkedPresentConnection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Needed because callback is cast to (Any, Int) -> Unit before being handed to ForwardingCallback.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BookmarkedConnections(
    modifier: Modifier = Modifier,
    items: ImmutableList<ConnectionItem> = persistentListOf(),
    values: PaddingValues = PaddingValues(horizontal = 24.dp),
    callback: (ConnectionItem, Int) -> Unit = NoOpCallback,
    contents: (ConnectionItem) -> Unit = ConnectionItemLambda,
  ) {
    // The density is the remember key of the tracker below, so a new SizeTracker is built when the
    // density changes.
    val localDensity = LocalDensity.current
    val currentBookmarksHeight = remember { mutableStateOf(Dp.Unspecified) }
    // Until the first layout the height is unspecified and maps to 0.dp, so the minimum height
    // starts at zero and animates up once measured.
    val animatedBookmarksHeight = animateDpAsState(
      if (currentBookmarksHeight.value.isSpecified) currentBookmarksHeight.value else 0.dp,
    )
    // The page count is read through a lambda, so the pager follows the current size of items.
    val pagerState = rememberPagerState(pageCount = { items.size })
    HorizontalPager(
      state = pagerState,
      modifier = modifier
        .fillMaxWidth()
        .onGloballyPositioned(
          remember(localDensity) { SizeTracker(localDensity, currentBookmarksHeight, 0) },
        ),
      contentPadding = values,
      pageSpacing = 8.dp,
    ) { index ->
      val connection = items[index]
      // Worked out for every page, though PastConnection cards do not use it.
      val isNoLongerPossible = connection.scheduleInfo.isNoLongerPossible()
      when (connection) {
        is PastConnection -> {
          // Past connections always get the plain past card, even when one of their sections is
          // cancelled.
          BookmarkedPastConnection(
            modifier = Modifier.fillMaxWidth().heightIn(min = animatedBookmarksHeight.value),
            connection = connection,
            onRemovePastConnectionBookmark = remember(callback, index) { ForwardingCallback(callback as (Any, Int) -> Unit, index, 3) },
            onConnectionClick = contents,
          )
        }
        is PresentConnection -> {
          // With a cancelled section the present card is swapped for the no-longer-possible card,
          // whose dismiss action replaces the long click.
          if (isNoLongerPossible) {
            BookmarkedConnectionNoLongerPossible(
              modifier = Modifier.fillMaxWidth().heightIn(min = animatedBookmarksHeight.value),
              connection = connection,
              onOpen = contents,
              onDismiss = remember(callback, index) { ForwardingCallback(callback as (Any, Int) -> Unit, index, 4) },
            )
          } else {
            BookmarkedPresentConnection(
              modifier = Modifier.fillMaxWidth().heightIn(min = animatedBookmarksHeight.value),
              connection = connection,
              onLongClick = remember(callback, index) { ForwardingCallback(callback as (Any, Int) -> Unit, index, 5) },
              onClick = contents,
            )
          }
        }
        is FutureConnection -> {
          // Same swap as for present connections, with its own ForwardingCallback number.
          if (isNoLongerPossible) {
            BookmarkedConnectionNoLongerPossible(
              modifier = Modifier.fillMaxWidth().heightIn(min = animatedBookmarksHeight.value),
              connection = connection,
              onOpen = contents,
              onDismiss = remember(callback, index) { ForwardingCallback(callback as (Any, Int) -> Unit, index, 6) },
            )
          } else {
            // The future card takes the minimum height as a separate parameter rather than through
            // heightIn on its modifier.
            BookmarkedFutureConnection(
              modifier = Modifier.fillMaxWidth(),
              minHeight = animatedBookmarksHeight.value,
              connection = connection,
              onCardClick = contents,
              onRemoveClick = remember(callback, index) { ForwardingCallback(callback as (Any, Int) -> Unit, index, 7) },
            )
          }
        }
      }
    }
  }

/** A bookmarked connection can no longer be taken once one of its sections is cancelled. */
private fun ScheduleInfo.isNoLongerPossible(): Boolean = schedule.sections.any { it.cancelled }
