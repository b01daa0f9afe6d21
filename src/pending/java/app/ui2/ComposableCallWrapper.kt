/*
 * Forwards the modifier, icon, label resource, content description and click handler to
 * LoginSection unchanged and in the same order.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ComposableCallWrapper(
    modifier: Modifier,
    @DrawableRes icon: Int,
    @StringRes labelResId: Int,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    LoginSection(modifier, icon, labelResId, contentDescription, onClick)
}
