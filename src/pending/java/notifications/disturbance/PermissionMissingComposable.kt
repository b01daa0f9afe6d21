/*
 * A lazy-list item telling the user that the notification permission is missing. It draws the
 * shared PermissionRequirement component with 22 dp of top padding and 16 dp of side padding.
 */
package notifications.disturbance

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.PermissionRequirementComponents

/**
 * Because it implements a function type with a LazyItemScope receiver, an instance can be passed
 * as an item's content. The receiver arrives as invoke's parameter.
 */
private class PermissionMissingComposable (
    private val onOpenSettings: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Tapping the component's settings action calls the onOpenSettings lambda given to the
        // constructor.
        PermissionRequirementComponents.PermissionRequirement(
            modifier = Modifier
                .padding(top = 22.dp)
                .padding(horizontal = 16.dp),
            onOpenSettings = onOpenSettings,
            text = stringResource(R.string.common_permission_missing_notification),
        )
    }
}
