/*
 * Semantics block that registers the given ConstraintLayout measurer as the design info provider
 * on whichever semantics receiver it is applied to.
 */
package app.home.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class DesignInfoProviderSetter(val measurer: Measurer, val index: Int) :
    (SemanticsPropertyReceiver) -> Unit {
        override fun invoke(p1: SemanticsPropertyReceiver) {
            p1.setDesignInfoProvider(measurer)
        }
    }
