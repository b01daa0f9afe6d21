/*
 * Click handler that hands its favourite line to the callback exactly once for every kind; only
 * kind 2 returns true, and all other kinds return Unit.
 */
package ui.component

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine

class LineClickAction(
    private val callback: Function1<FavoriteLine, Unit>,
    private val line: FavoriteLine,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> dispatchClick()
            1 -> dispatchClick()
            // let discards the callback's result, so this branch yields the Boolean true.
            2 -> callback(line).let { true }
            else -> dispatchClick()
        }
    }

    fun dispatchClick(): Unit {
        when (kind) {
            0 -> callback(line)
            1 -> callback(line)
            else -> callback(line)
        }
    }
}
