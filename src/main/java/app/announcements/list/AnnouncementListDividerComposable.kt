/*
 * A themed divider for lazy announcement lists, inset 24 dp on each side and followed by 14 dp of
 * empty space before the next item.
 */
package app.announcements.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme

object AnnouncementListDividerComposable {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The chained paddings add up: the horizontal padding trims the divider's width and the
        // bottom padding adds space under it without changing its thickness.
        Divider(
            color = HvvTheme.colors.divider,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 14.dp),
        )
    }
}
