/*
 * Stores the arguments of one TabLayout call and replays them when invoked. The composer can then
 * re-run that tab layout by itself, reusing the same modifier, content, weight, seed, block and
 * flags.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as AnnouncementList

internal class ComposableWrapper2(
    private val modifier: Modifier?,
    private val content: AnnouncementList<String>,
    private val flags: Int,
    private val weight: Float?,
    private val seed: Long,
    private val block: Function1<Any, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The incoming changed value is not used; the stored changedFlags, with the lowest bit set, go
   * through updateChangedFlags instead.
   */
  override fun invoke(composer: Composer, changed: Int) {
    // Re-runs the tab layout with the arguments of the previous composition
    TabLayout(modifier, content, flags, weight, seed, block, composer,
        updateChangedFlags(changedFlags or 1), defaultFlags)
  }
}
