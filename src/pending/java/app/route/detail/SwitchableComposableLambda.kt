/*
 * Wraps one of three composable calls as a (Composer, Int) function: mode 0 draws
 * SizedPlaceholder, mode 1 draws MoreItemsIndicator, and any other value draws BottomBar. The
 * first constructor fixes mode 2 and stores a click action, while the second stores a Modifier
 * with the caller's mode. Arguments are captured at construction and forwarded on each invoke. The
 * changedFlags parameter is not used; the stored changed value goes through updateChangedFlags
 * instead.
 */
package app.route.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.favorites.BottomBar
import ui.component.MoreItemsIndicator

class SwitchableComposableLambda : (Composer, Int) -> Unit {
    private val mode: Int
    private val size: Float
    // A Modifier in modes 0 and 1, the click action in mode 2.
    private val argument: Any
    private val changed: Int
    private val defaults: Int

    /**
     * Always sets mode 2, so invoke reaches the BottomBar branch with onClick as its action.
     */
    constructor(size: Float, onClick: () -> Unit, changed: Int, defaults: Int) {
        mode = 2
        this.size = size
        argument = onClick
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Stores the modifier and keeps the given mode without checking it.
     */
    constructor(modifier: Modifier, size: Float, changed: Int, defaults: Int, mode: Int) {
        this.mode = mode
        argument = modifier
        this.size = size
        this.changed = changed
        this.defaults = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (mode) {
            0 -> {
                SizedPlaceholder(
                    argument as Modifier,
                    size,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults,
                )
            }

            1 -> {
                MoreItemsIndicator(
                    argument as Modifier,
                    size,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults,
                )
            }

            else -> {
                BottomBar(
                    size,
                    argument as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                    defaults,
                )
            }
        }
    }
}
