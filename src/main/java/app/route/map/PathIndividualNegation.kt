package app.route.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Reads the FEATURE_PROPERTY_PATH_IS_INDIVIDUAL feature property inside a not expression
object PathIndividualNegation : (Expression.ExpressionBuilder) -> Unit {
    /**
     * A feature lacking this property reads as null inside the surrounding not.
     */
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.get("FEATURE_PROPERTY_PATH_IS_INDIVIDUAL")
    }
}
