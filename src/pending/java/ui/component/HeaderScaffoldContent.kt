/*
 * Composes a scaffold's header by passing it the shared MotionProgressState. The modifier passed
 * with it replaces the header's semantics with those from
 * ModifierSemanticsLambda.invisibleSemanticsB.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

class HeaderScaffoldContent(
    private val headerContent: Function4<MotionProgressState, Modifier, Composer, Int, Unit>,
    private val scaffoldState: MotionProgressState
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip the header
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // clearAndSetSemantics drops the semantics of the header's descendants, so only what
      // invisibleSemanticsB sets stays visible to accessibility services.
      headerContent(scaffoldState,
          Modifier.clearAndSetSemantics(
          ModifierSemanticsLambda.invisibleSemanticsB), composer, 6)
    }
  }
}
