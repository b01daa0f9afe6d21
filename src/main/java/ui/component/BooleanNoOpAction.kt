package ui.component

/**
 * Action that ignores the given value.
 */
object BooleanNoOpAction : (Boolean) -> Unit {
    /**
     * Used where a Boolean callback is required but should have no effect.
     */
    override fun invoke(enabled: Boolean) {
    }
}
