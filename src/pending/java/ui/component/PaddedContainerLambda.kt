/*
 * Serves as the restart block for an arcToolbar call: its fields are that call's arguments, passed
 * back in order with the composer given at each invoke, and the Suppress allows the reference to
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import dg.p_2

/**
 * Re-invokes [arcToolbar] with the captured arguments when its scope recomposes.
 */
class PaddedContainerLambda(
    private val modifier: Modifier,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val key: Long,
    private val content: p_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting bit 0 of changed forces arcToolbar to run instead of skipping, and the Int
        // argument to invoke is not used.
        arcToolbar(modifier, paddingStart, paddingEnd, key, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
