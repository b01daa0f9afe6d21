/*
 * Callable that takes a Composer and an Int and forwards its captured arguments and that composer
 * to TabContentGroup.TabIndicator.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ChipRowLambda(private val items: List<String?>, private val spacing: Float, private val columns: Int, private val rows: Int, private val weight: Float?, private val alpha: Float, private val changedFlags: Int) : Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changed: Int) {
            // The lowest bit of the captured changedFlags is set before updateChangedFlags, so 4
            // becomes 5.
            TabContentGroup.TabIndicator(items, spacing, columns, rows, weight, alpha, composer, updateChangedFlags(changedFlags or 1))
        }
    }
