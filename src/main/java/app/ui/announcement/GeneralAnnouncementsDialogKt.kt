/*
 * Shows a list of announcements as a bottom-aligned horizontal pager over a full-screen tappable
 * background, and records them as read when the dialog first appears. GeneralAnnouncementsDialog
 * gets its view model through Hilt, starts the read-state save and passes the announcements to
 * AnnouncementsPager. The pager holds the pager state, a coroutine scope and a height value shared
 * by every page; tapping the background calls onDismiss.
 */
package app.ui.announcement

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import ui.component.scalingPagerIndicator
import de.zenbetro.info.navigation.argument.GeneralAnnouncementsDialogArgument
import de.zenbetro.info.ui.dialog.announcement.GeneralAnnouncementsDialogViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import app.modifier.clickable

@Composable
fun GeneralAnnouncementsDialog(
    modifier: Modifier = Modifier,
    argument: GeneralAnnouncementsDialogArgument,
    onContinue: (destinationRoute: String) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val viewModel = hiltViewModel<GeneralAnnouncementsDialogViewModel>()
    // Keyed on Unit, so the save runs once on entering composition, not on recomposition; it runs
    // in viewModelScope, and the empty onDispose cancels nothing when the dialog leaves.
    DisposableEffect(Unit) {
        // Store the read state of the shown announcements
        viewModel.viewModelScope.launch {
            viewModel.announcementRepository.saveReadStates(argument.announcements.toList())
        }
        onDispose { }
    }

    AnnouncementsPager(
        modifier,
        argument.announcements.toImmutableList(),
        onDismiss,
        onContinue
    )
}

@Composable
fun AnnouncementsPager(
    modifier: Modifier = Modifier,
    announcements: ImmutableList<AnnouncementInfo>,
    onDismiss: () -> Unit = {},
    onContinue: (destinationRoute: String) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // Page count is read through a lambda from the list size, so an empty list gives a pager with
    // zero pages.
    val pagerState = rememberPagerState(pageCount = { announcements.size })
    // Starts at 0.dp and survives recomposition; every page gets this same state object.
    val minContentSize = remember { mutableStateOf(0.dp) }

    // The inset paddings come before fillMaxSize and clickable, so taps inside the status bar,
    // navigation bar or keyboard area do not dismiss.
    Box(
        modifier = modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .fillMaxSize()
            .clickable(
                tag = "GeneralAnnouncementsDialog.background",
                onClick = { onDismiss() }
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        HorizontalPager(
            verticalAlignment = Alignment.Bottom,
            state = pagerState,
        ) { page ->
            // A card's link continues to its destination route; the last page's button dismisses
            // the dialog. Each card reports its height into the shared bottom padding.
            AnnouncementPagerContent(
                announcements = announcements,
                onDismiss = onContinue,
                bottomPadding = minContentSize,
                onContinue = onDismiss,
                scope = scope,
                pagerState = pagerState
            )(this, page)
        }

        // A single announcement shows no indicator; two or more show it 28dp above the bottom.
        if (announcements.size > 1) {
            scalingPagerIndicator(
                Modifier.padding(bottom = 28.dp),
                pagerState = pagerState,
                spacing = 1.dp,
            )
        }
    }
}
