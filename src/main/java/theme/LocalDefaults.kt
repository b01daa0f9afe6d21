package theme

/**
 * Default factories of the app's host-state locals (CompositionLocals.LocalOne..LocalFour): a read
 * outside AppContent, which provides all four, has no host to show anything in.
 */
enum class LocalDefaults(private val hostState: String) : () -> Any? {
    FIRST("LoadingHostState"),
    SECOND("SelectionDialogState"),
    THIRD("SnackbarHostState"),
    FOURTH("TooltipController");

    override fun invoke(): Any? = error("No $hostState provided")
}
