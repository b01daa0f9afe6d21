package app.route.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Reads the FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM feature property inside a not expression
object CanHideOnZoomExpression : (Expression.ExpressionBuilder) -> Unit {
    /**
     * A feature lacking this property reads as null inside the surrounding not.
     */
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.get("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM")
    }
}
