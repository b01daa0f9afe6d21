/*
 * Maps an integer code to a fixed argument for one shared callback. Codes 0 to 3 pass true or
 * false, 4 passes dark appearance, 5 light, and any other code system appearance.
 */
package app.alarm.timeselection

import app.settings.DarkAppearance
import app.settings.LightAppearance
import app.settings.SystemAppearance

class ToggleCallback(
    private val callback: (Any) -> Unit,
    private val returnValue: Int
) : () -> Any {
    override fun invoke(): Any {
        // Variants 2 and 3 hand `false` back to their caller; all others return Unit.
        when (returnValue) {
            0 -> callback(true)
            1 -> callback(false)
            2 -> {
                callback(true)
                return false
            }

            3 -> {
                callback(false)
                return false
            }

            4 -> callback(DarkAppearance.INSTANCE)
            5 -> callback(LightAppearance.INSTANCE)
            else -> callback(SystemAppearance.INSTANCE)
        }
        return Unit
    }
}
