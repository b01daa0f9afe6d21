/*
 * Renders one announcement page of a pager as a dialog card and picks the button label from the
 * page's position in [announcements]. A press of the button goes to PageSelectAction, which either
 * calls [onContinue] on the last page or animates [pagerState] to the next page inside [scope].
 * [bottomPadding] is state shared by every page: the card reports its size through
 * onDialogSizeChanged, and the value read back here is passed to the card on the next composition.
 */
package app.ui.announcement

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.modifier.dialogCard
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.ImmutableList as AnnouncementList
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import ui.component.AnnouncementCard

@Suppress("MagicNumber")
class AnnouncementPagerContent(
    val announcements: AnnouncementList<AnnouncementInfo>,
    val onDismiss: (String) -> Unit,
    val bottomPadding: MutableState<Dp>,
    val onContinue: () -> Unit,
    val scope: CoroutineScope,
    val pagerState: PagerState,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // [page] must be a valid index of [announcements], because the list is indexed directly.
        val item = announcements[page]

        val dialogPadding = bottomPadding.value
        val buttonText =
            when {
                // With three announcements, pages 0 and 1 show the continue label and page 2 the
                // acknowledge label; a single announcement always gets acknowledge.
                announcements.size > 1 && page != announcements.lastIndex ->
                    stringResource(R.string.common_continue)
                else -> stringResource(R.string.announcements_acknowledge)
            }
        val cardModifier = Modifier
            .padding(horizontal = 24.dp, vertical = 40.dp)
            .dialogCard()

        AnnouncementCard(
            modifier = cardModifier,
            announcement = item,
            bottomPadding = dialogPadding.value,
            buttonText = buttonText,
            onContinueClick = PageSelectAction(
                page = page,
                items = announcements,
                onLastPage = onContinue,
                scope = this.scope,
                pagerState = pagerState,
            ),
            onLinkClick = onDismiss,
            onDialogSizeChanged = remember {
                { size: Dp ->
                    bottomPadding.value = size
                }
            },
        )
    }
}
