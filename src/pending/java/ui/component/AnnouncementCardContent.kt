/*
 * Renders an announcement card whose minimum height animates toward a requested target, and
 * reports its own laid-out height back in Dp. The height goes out through onPositioned and comes
 * in through targetHeight. The card body is delegated to announcementDetailContent inside a
 * ConstraintLayout.
 */
package ui.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo

class AnnouncementCardContent(
    private val targetHeight: Dp,
    private val onPositioned: (Dp) -> Unit,
    private val density: Density,
    private val announcement: AnnouncementInfo,
    private val text: String?,
    private val onClick: (() -> Unit)?,
    private val contentBuilder: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val height by animateDpAsState(
            targetValue = if (targetHeight.value.isNaN()) {
                0.dp
            } else {
                targetHeight
            },
        )
        // onGloballyPositioned sits after heightIn and before padding, so the reported height is
        // measured under the animated minimum and includes the 24dp vertical padding. Its callback
        // is remembered on onPositioned and density, so it is rebuilt only when either of them
        // changes.
        ConstraintLayout(
            modifier = Modifier
                .heightIn(
                    min = height,
                )
                .onGloballyPositioned(
                    remember(onPositioned, density) {
                        { coordinates: LayoutCoordinates ->
                            onPositioned(with(density) { coordinates.size.height.toDp() })
                        }
                    },
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 24.dp,
                ),
        ) {
            announcementDetailContent(
                announcement,
                text,
                onClick,
                contentBuilder,
            )
        }
    }
}
