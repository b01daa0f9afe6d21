package app.favorites.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/** Hides the element from accessibility services when [condition] is false. */
internal class ConfigLambda(
    private val condition: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Only ever adds invisibility; when the condition is true the semantics are left unchanged.
     */
    override fun invoke(config: SemanticsPropertyReceiver) {
        if (condition.not()) config.invisibleToUser()
    }
}
