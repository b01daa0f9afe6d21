package support

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.material.DrawerValue

/**
 * The drawer state's fixed lambdas: its first anchors (none: the drawer sets them once it is
 * measured) and its positional threshold (a drag past half the distance settles at the next anchor).
 */
@OptIn(ExperimentalFoundationApi::class)
object SemanticsCallbacks {
    val draggableAnchors: DraggableAnchorsConfig<DrawerValue>.() -> Unit = {}

    val halfScaleFloat: (Float) -> Float = { distance -> distance * 0.5f }
}
