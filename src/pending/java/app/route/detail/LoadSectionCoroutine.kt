/*
 * Calls expand on the sheet and, once that call returns, stores the change's section in the shared
 * section state.
 */
package app.route.detail

import androidx.compose.runtime.MutableState
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import ui.component.ExpandableSheetState

suspend fun loadSection(repository: ExpandableSheetState, sectionSource: RouteChange, sectionState: MutableState<Section?>) {
  repository.expand ()
  val section = sectionSource.section
  sectionState.value = section
}
