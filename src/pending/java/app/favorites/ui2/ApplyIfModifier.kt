package app.favorites.ui2

import androidx.compose.ui.Modifier
import app.gestures.LazyListOwner
import app.gestures.dragToReorder

/** Attaches the reorder drag handling to the given modifier. */
internal class ApplyIfModifier(
    private val dragModifier: LazyListOwner,
) : (Modifier) -> Modifier {
    /**
     * Applied only while editing, through the caller's conditional modifier.
     */
    override fun invoke(m: Modifier): Modifier =
        m.dragToReorder(dragModifier)
}
