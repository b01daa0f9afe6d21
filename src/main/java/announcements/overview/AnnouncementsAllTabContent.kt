/*
 * Turns one announcements state into lazy list items. Announcement states add current and upcoming
 * announcements grouped by service type. Failures without data show one error row with retry,
 * loading shows one loading row, and an empty search shows the search field and a no-line row.
 * Every state except Loading calls restoreScrollPosition(false) once the rendered state differs
 * from the previous one.
 */
package announcements.overview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.input.TextFieldValue
import announcement.ServiceType
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

/**
 * Builds the announcements list for the given [uiState].
 *
 * Whenever a rendered state differs from [previousUiState], [restoreScrollPosition] is reset.
 */
fun announcementsAllTabContent(
  uiState: AnnouncementsStateType,
  searchText: TextFieldValue,
  onRetryClick: () -> Unit,
  onAnnouncementClick: (AnnouncementInfo, Int) -> Unit,
  onSearchTextChange: (TextFieldValue) -> Unit,
  onClearSearchClick: () -> Unit,
  previousUiState: AnnouncementsStateType,
  restoreScrollPosition: (Boolean) -> Unit
): LazyListScope.() -> Unit = {
  when (uiState) {
    is FailedWithData, is ErrorState, is OfflineState, is ServerErrorState -> {
      // FailedWithData still shows the announcements it holds. The other three failures each show
      // a different error item class that calls onRetryClick.
      when (uiState) {
        is FailedWithData -> addAnnouncementItems(
          announcementsMap = uiState.currentAnnouncements as Map<ServiceType, List<AnnouncementInfo>>,
          sStubAnnouncementsMap = uiState.upcomingAnnouncements as Map<ServiceType, List<AnnouncementInfo>>,
          now = uiState.now,
          searchText = searchText,
          onDismiss = onAnnouncementClick,
          onValueChange = onSearchTextChange,
          onPermissionGranted = onClearSearchClick
        )
        is ErrorState -> item { with(ErrorItemThree(onRetryClick)) { invoke() } }
        is OfflineState -> item { with(ErrorItemOne(onRetryClick)) { invoke() } }
        is ServerErrorState -> item { with(ErrorItemTwo(onRetryClick)) { invoke() } }
      }
      // This check covers all four failure states. The Loading branch has no such call, so it
      // never resets the scroll position.
      if (previousUiState != uiState) {
        restoreScrollPosition(false)
      }
    }
    is Loading -> item { LoadingItemContent() }
    is AllAnnouncements -> {
      // Only the search state passes exact-line matches and a line; this overload leaves them out.
      addAnnouncementItems(
        announcementsMap = uiState.currentAnnouncements as Map<ServiceType, List<AnnouncementInfo>>,
        sStubAnnouncementsMap = uiState.upcomingAnnouncements as Map<ServiceType, List<AnnouncementInfo>>,
        now = uiState.now,
        searchText = searchText,
        onDismiss = onAnnouncementClick,
        onValueChange = onSearchTextChange,
        onPermissionGranted = onClearSearchClick
      )
      if (previousUiState != uiState) {
        restoreScrollPosition(false)
      }
    }
    is SearchAnnouncements -> {
      // A search also passes the announcements whose line matches exactly and
      // lineWithoutAnnouncement.
      addAnnouncementItems(
        announcementsMap = uiState.currentAnnouncements as Map<ServiceType, List<AnnouncementInfo>>,
        sStubAnnouncementsMap = uiState.upcomingAnnouncements as Map<ServiceType, List<AnnouncementInfo>>,
        currentRouteAnnouncements = uiState.announcementsWithExactlyMatchingLine as List<AnnouncementInfo>,
        now = uiState.now,
        searchText = searchText,
        line = uiState.lineWithoutAnnouncement,
        onDismiss = onAnnouncementClick,
        onValueChange = onSearchTextChange,
        onPermissionGranted = onClearSearchClick
      )
      if (previousUiState != uiState) {
        restoreScrollPosition(false)
      }
    }
    is EmptySearchState -> {
      // The fixed key lets the list keep this item's state while the items around it change.
      item(key = "searchInput") {
        with(SearchInputItem(searchText, onSearchTextChange, onClearSearchClick)) { invoke() }
      }
      item { NoLineFoundItemContent() }
      if (previousUiState != uiState) {
        restoreScrollPosition(false)
      }
    }
  }
}
