/*
 * Bundles every argument of the HomeScreen composable into one object whose invoke replays them in
 * a single call, so the home screen can be passed around like a composable lambda.
 */
package app.home.dashboard

import androidx.compose.runtime.Composable

/**
 * Holds nineteen callback and slot fields, each forwarded unchanged to the HomeScreen parameter of
 * the same name. onHide receives a nullable ConstructapediaRef, so HomeScreen may call it with
 * null.
 */
internal class SectionContentLambda(
    private val onOpen: () -> Unit,
    private val onSelect: (Boolean) -> Unit,
    private val onClose: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit,
    private val onConfirm: () -> Unit,
    private val header: (String, String) -> Unit,
    private val body: (String, String) -> Unit,
    private val onItem: (Boolean) -> Unit,
    private val onSubmit: (Boolean) -> Unit,
    private val onChange: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val footer: (String, String) -> Unit,
    private val onPage: (Int) -> Unit,
    private val onLink: (Anchor) -> Unit,
    private val onFocus: (FocusCommand) -> Unit,
    private val onHide: (ConstructapediaRef?) -> Unit,
    private val onPrev: (String) -> Unit,
    private val bottomBar: (String, String) -> Unit,
) {
    /**
     * Can only be called from composable code; adding a HomeScreen parameter requires a matching
     * field and argument here.
     */
    @Composable
    operator fun invoke() {
        HomeScreen(onOpen =
            onOpen,
            onSelect = onSelect,
            onClose = onClose,
            onDismiss = onDismiss,
            onRetry = onRetry,
            onConfirm = onConfirm,
            header = header,
            body = body,
            onItem = onItem,
            onSubmit = onSubmit,
            onChange = onChange,
            onCancel = onCancel,
            footer = footer,
            onPage = onPage,
            onLink = onLink,
            onFocus = onFocus,
            onHide = onHide,
            onPrev = onPrev,
            bottomBar = bottomBar,
        )
    }
}
