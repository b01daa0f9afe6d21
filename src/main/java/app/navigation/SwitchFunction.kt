/*
 * Applied to a NavOptionsBuilder, pops back to the aida/preview route with shared popUpTo options.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.route.map.RouteStyleLambda

class SwitchFunction(val kind: Int) : (Any?) -> Any? {
    companion object {
        val case0 = SwitchFunction(0)
    }

    /**
     * The argument must be a NavOptionsBuilder, or the cast throws.
     */
    override operator fun invoke(a: Any?): Any? =
        ((a as NavOptionsBuilder).popUpTo("aida/preview", RouteStyleLambda.POP_UP_TO_INCLUSIVE_8 as Function1<PopUpToBuilder, Unit>))
}
