package ui.component

import androidx.compose.runtime.Composer

/**
 * Runs [content] with the caller's composer; the slot receiver is ignored. Case 0 serves
 * AnimatedVisibility content, any other case a lazy list item.
 */
class ComposeSlotLambda(
    private val content: (Composer, Int) -> Unit,
    private val caseId: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The slot's second argument must be a Composer, or the cast throws ClassCastException; the
     * first and third arguments are never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer     = p2 as Composer
                // Passes 0 as the changed flags, so the content treats every parameter as not yet
                // compared.
                content(composer, 0)
                return Unit
            }
            else -> {
                val composer     = p2 as Composer
                content(composer, 0)
                return Unit
            }
        }
    }
}
