/*
 * Dispatches one argument to one of six behaviours chosen by kind: status-bar appearance, calling
 * a boolean callback, storing a measured size, recording a touch-down position, navigating to a
 * station, or appending one URL-encoded byte. target and flag supply each kind's context and are
 * fixed at construction, so one instance always performs the same action.
 */
package app.home.dashboard

import android.content.Context
import android.view.MotionEvent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.model.params.UrlEncodingChars
import app.navigation.NavActions
import app.route.map.RouteStyleLambda
import de.zenbetro.info.repositories.database.entity.locality.Place

class ActionDispatcher(val target: Any, val flag: Boolean, val kind: Int) : (Any) -> Unit {

    /**
     * Takes the same three values with flag first and forwards them unchanged to the primary
     * constructor.
     */
    constructor(flag: Boolean, target: Any, kind: Int) : this(target, flag, kind)

    override fun invoke(p1: Any) {
        // Each branch casts target and p1 to its own types, so the kind must match what was passed
        // or the cast throws ClassCastException.
        when (kind) {
            // With flag set the appearance argument is always false; otherwise it follows p1.
            0 -> setStatusBarAppearance(target as Context, !flag && p1 as Boolean)
            1 -> (target as (Boolean) -> Unit ).invoke(!flag)
            2 -> {
                val boundsInParent = (p1 as LayoutCoordinates).boundsInParent()
                val mutableFloatState = target as MutableFloatState
                // flag picks the axis, for example bounds of 120 by 48 store 48 when flag is true
                // and 120 when false.
                mutableFloatState.floatValue = if (flag) boundsInParent.height else boundsInParent.width
            }
            3 -> {
                val motionEvent = p1 as MotionEvent
                // Equivalent to requiring action 0 (a down event) and flag true; other events
                // leave the stored offset untouched.
                if (!(motionEvent.getAction() !== 0 || flag !== true)) {
                    val mutableState = target as MutableState<Offset>
                    mutableState.value = Offset(motionEvent.x, motionEvent.y)
                }
            }
            4 -> {
                val place = p1 as Place
                // Back from the station returns to home (the bag's second home options, popUpTo
                // "home", not inclusive).
                NavActions.navigateToStationDetail(target as NavHostController, flag, place,
                    navOptions = navOptions(RouteStyleLambda.HOME_NAV_OPTIONS_2 as NavOptionsBuilder.() -> Unit))
            }
            else -> {
                // Appends the byte to the builder, percent-encoding it unless it is a safe character
                val p1 = p1 as Byte
                val i = p1.toInt()
                val sb = target as StringBuilder
                if (!(UrlEncodingChars.unreservedChars.contains(p1) || UrlEncodingChars.safeChars.contains(p1))) {

                    // With flag set, a space (byte 32) becomes '+' as in form encoding; every
                    // other unsafe byte goes through encodeChar.
                    if (flag and (i == 32))
                        sb.append('+')
                    else
                        sb.append(UrlEncodingChars.encodeChar(p1))
                }
                else
                    sb.append(i.toChar())
            }
        }
    }
}
