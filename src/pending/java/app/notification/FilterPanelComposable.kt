/*
 * Holds a ReminderState, three flags and six callbacks captured at construction, and on invoke
 * hands every one of them, unchanged and by name, to ReminderTabContent; the class adds no logic
 * of its own.
 */
package app.notification

import androidx.compose.runtime.Composable

class FilterPanelComposable(
    private val state: ReminderState,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val isVisible: Boolean,
    private val onDismiss: () -> Unit,
    private val onValueChange: (Any) -> Unit,
    private val onAction: () -> Unit,
    private val onReset: () -> Unit,
    private val onItemSelected: (Any) -> Unit,
    private val onItemChanged: (Any) -> Unit,
) {
    /**
     * Each call renders from the captured values, so new state needs a new instance.
     */
    @Composable
    operator fun invoke() {
        ReminderTabContent(
            state = state,
            isEnabled = isEnabled,
            isSelected = isSelected,
            isVisible = isVisible,
            onDismiss = onDismiss,
            onValueChange = onValueChange,
            onAction = onAction,
            onReset = onReset,
            onItemSelected = onItemSelected,
            onItemChanged = onItemChanged,
        )
    }
}
