package app.route.map

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

// Matches the feature's anchor property: ANCHOR_BOTTOM gives the bottom icon anchor, anything else the center one
object AnchorMatchExpression : (Expression.ExpressionBuilder) -> Unit {

    /**
     * Order is input, then the stop pair, then the fallback; any other value, including
     * ANCHOR_CENTER, gets the center anchor.
     */
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(AnchorGetExpression)
        builder.stop(BottomAnchorStop)
        builder.literal(IconAnchor.CENTER.value)
    }

}
