/*
 * Adds one match stop to AnchorMatchExpression: the ANCHOR_BOTTOM label maps to the bottom icon
 * anchor value.
 */
package app.route.map

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

object BottomAnchorStop : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.literal("ANCHOR_BOTTOM")
        p1.literal(IconAnchor.BOTTOM.value)
    }
}
