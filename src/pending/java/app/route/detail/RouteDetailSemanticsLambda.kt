/*
 * Holds three Function1 bodies: tracking a layout's bottom edge, setting click semantics for a
 * place, and a branch that calls i() on a TypeConstructor. Each constructor puts its arguments
 * into handler, subject, flag and extra, and invoke casts them back by kind. Kinds 0 and 1 return
 * Unit; the third branch returns null.
 */
package app.route.detail

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import ui.component.PlaceActionLambda
import de.zenbetro.info.repositories.database.entity.locality.Place
import kotlin.math.max
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/**
 * Three lambdas sharing one class: [kind] selects the variant, and each constructor
 * stores its own captured values in the shared slots.
 */
class RouteDetailSemanticsLambda private constructor(
    private val kind: Int,
    private val handler: Any?,
    private val subject: Any?,
    private val flag: Boolean,
    private val extra: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 1: navigate goes to handler, text to subject, clickDisabled to flag and place to extra.
     */
    constructor(text: String, navigate: (Place) -> Unit, clickDisabled: Boolean, place: Place) :
        this(1, navigate, text, clickDisabled, place)

    constructor(arguments: List<*>, attributes: TypeAttributes, typeConstructor: TypeConstructor, nullable: Boolean) :
        this(2, typeConstructor, arguments, nullable, attributes)

    /**
     * Kind 0: onBottomChanged goes to handler, density to subject, visible to flag and maxBottom
     * to extra.
     */
    constructor(visible: Boolean, onBottomChanged: (Dp) -> Unit, density: Density, maxBottom: MutableFloatState) :
        this(0, onBottomChanged, density, visible, maxBottom)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                // While the layout is not visible, nothing is reported and maxBottom keeps its
                // last value.
                if (flag) {
                    val bottom = layoutCoordinates.boundsInParent().bottom
                    val dp = with(subject as Density) { bottom.toDp() }
                    (handler as (Dp) -> Unit).invoke(dp)
                    val maxBottom = extra as MutableFloatState
                    // maxBottom stores the raw pixel bottom, not the Dp passed to the handler. For
                    // example, bottoms of 120 then 90 px leave it at 120.
                    maxBottom.floatValue = max(maxBottom.floatValue, bottom)
                }
                return Unit
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // When clickDisabled is true, onClick gets a null action but still receives text
                // as its label.
                val navigate = if (flag) null else handler as (Place) -> Unit
                val action: (() -> Boolean)? = if (navigate == null) null else {
                    // The place action's result is cast to Boolean and becomes the click handler's
                    // return value.
                    PlaceActionLambda(navigate, extra as Place, 3).let { select -> { select() as Boolean } }
                }
                receiver.onClick(subject as String, action)
                return Unit
            }
            else -> {
                (handler as TypeConstructor).i()
                return null
            }
        }
    }
}
