/*
 * Composable content in which kind picks one of nine composables and passes it four untyped
 * payloads plus a flag. Each branch casts the payloads to that composable's parameter types, so
 * the caller must place each value in the slot that branch expects; a mismatch throws
 * ClassCastException when the content is composed. The slots have no fixed meaning. In most
 * branches target is the Modifier, but for kind 1 it holds the Service, and for kind 7 primary
 * holds the BoxScope.
 */
package app.departure

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import aida.AidaSubscription
import app.parcel.Line
import app.pullrefresh.PullRefreshHeader
import app.reveal.Reveal
import de.zenbetro.info.repositories.database.entity.line.Service
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.datetime.Instant as Timestamp
import linedetail.Loading
import ui.component.BookmarkedConnectionComponents
import ui.component.SingleDay
import ui.component.FavoriteButton
import ui.component.ringsAndValidity
import ui.component.subscriptionCard

/**
 * flag is always passed through unchanged, but its argument position varies from branch to branch.
 */
internal class ComposableSwitchLambda(
    val kind: Int,
    val primary: Any?,
    val target: Any?,
    val secondary: Any?,
    val trailing: Any?,
    val flag: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> DepartureOverview(
                target as Modifier,
                primary as DepartureResult,
                flag,
                secondary as (Boolean) -> Unit,
                trailing as () -> Unit,
            )
            // Kind 1 takes no Modifier: target carries the Service and primary the date-time.
            1 -> Loading(
                target as Service,
                primary as LocalDateTime,
                flag,
                secondary as PullRefreshState,
                trailing as () -> Unit,
            )
            2 -> subscriptionCard(
                target as Modifier,
                primary as AidaSubscription,
                secondary as OffsetDateTime,
                flag,
                trailing as () -> Unit,
            )
            3 -> ringsAndValidity(
                target as Modifier,
                primary as AidaSubscription,
                secondary as Timestamp,
                flag,
                trailing as () -> Unit,
            )
            // Here flag is the last argument, after two date-times and a Duration.
            4 -> BookmarkedConnectionComponents.Date(
                target as Modifier,
                primary as LocalDateTime,
                secondary as Duration,
                trailing as LocalDateTime,
                flag,
            )
            // primary and secondary are both OffsetDateTime here, so swapping them when building
            // the instance would pass the casts and go unnoticed.
            5 -> SingleDay(
                target as Modifier,
                primary as OffsetDateTime,
                flag,
                secondary as OffsetDateTime,
                trailing as TextStyle,
            )
            6 -> FavoriteButton(
                target as Modifier,
                primary as Line,
                flag,
                secondary as (Line?) -> Unit,
                trailing as (IndexPath2?) -> Unit,
            )
            // primary must hold the BoxScope of the enclosing Box, and target the Modifier.
            7 -> PullRefreshHeader.Header(
                primary as BoxScope,
                target as Modifier,
                secondary as PullRefreshState,
                flag,
                trailing as LocalDateTime,
            )
            else -> Reveal.Content(
                target as Modifier,
                primary,
                flag,
                secondary as FiniteAnimationSpec<Float>,
                trailing as @Composable AnimatedVisibilityScope.(Any?) -> Unit,
            )
        }
    }
}
