/*
 * Captures a section, its index, three flags and four handlers, and renders them through
 * RouteSection when invoked during composition. This lets the whole group be passed around as a
 * single composable block.
 */
package app.route.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

class SectionContentLambda(
  private val modifier: Modifier,
  private val section: Section,
  private val index: Int,
  private val firstFlag: Boolean,
  private val secondFlag: Boolean,
  private val thirdFlag: Boolean,
  private val offsetHandler: (Any, Offset) -> Unit,
  private val tripleHandler: (Any, Any, Any) -> Unit,
  private val quadHandler: (Any, Any, Any, Any) -> Unit,
  private val textHandler: (String, Int) -> Unit
) {
  @Composable
  operator fun invoke() {
    // The three Boolean flags are passed by position, and swapping them would still compile.
    RouteSection (modifier,section,index,firstFlag,secondFlag,thirdFlag,offsetHandler,tripleHandler,quadHandler,textHandler,)
  }
}
