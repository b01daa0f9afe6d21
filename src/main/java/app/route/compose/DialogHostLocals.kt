package app.route.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import app.screen.lambdas.SelectionDialogState
import tooltip.TooltipController

// AppContent provides the selection dialog in LocalTwo and the tooltips in LocalFour; the screens
// read them under these typed names.
@Suppress("UNCHECKED_CAST")
val LocalSelectionDialogState = CompositionLocals.LocalTwo as ProvidableCompositionLocal<SelectionDialogState>

@Suppress("UNCHECKED_CAST")
val LocalTooltipController = CompositionLocals.LocalFour as ProvidableCompositionLocal<TooltipController>
