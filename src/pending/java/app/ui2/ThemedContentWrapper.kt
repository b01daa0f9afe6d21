/*
 * Passes the host states, enabled flag and click handler straight through to AppBottomBar.
 */
package app.ui2

import androidx.compose.runtime.Composable
import drawer.HostStates

@Composable
internal fun ThemedContentWrapper(
    source: HostStates,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    AppBottomBar(source, enabled, onClick)
}
