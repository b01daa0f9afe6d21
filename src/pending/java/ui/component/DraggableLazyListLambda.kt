/*
 * Acts as a restart block for one collapsableHeaderScaffold call. Its fields are that call's
 * arguments, and each invoke passes them back in the same order, with only the composer supplied
 * fresh. The file-level Suppress lets this code reference runtime members that the compiler would
 * otherwise treat as not visible, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.component

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import dg.p_2
import dg.s_2

/**
 * Re-invokes [collapsableHeaderScaffold] with the captured arguments when its scope recomposes.
 */
class DraggableLazyListLambda(
    private val modifier: Modifier,
    private val offset: Long,
    private val listState: LazyListState,
    private val enabled: Boolean,
    private val itemKey: Any?,
    private val flags: Int,
    private val dragState: AnchoredDraggableState,
    private val sticky: Boolean,
    private val clipped: Boolean,
    private val header: p_2,
    private val footer: Function2<*, *, *>,
    private val itemContent: s_2,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored, and the stored changed masks are reused instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // OR-ing 1 into the first changed mask sets bit 0, which forces the scaffold to run rather
        // than skip. Both masks go through updateChangedFlags before they are passed on, and
        // defaults is forwarded unchanged.
        collapsableHeaderScaffold(
            modifier,
            offset,
            listState,
            enabled,
            itemKey,
            flags,
            dragState,
            sticky,
            clipped,
            header,
            footer,
            itemContent,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults,
        )
    }
}
