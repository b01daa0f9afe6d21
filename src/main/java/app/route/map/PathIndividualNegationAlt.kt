/*
 * Reads the FEATURE_PROPERTY_PATH_IS_INDIVIDUAL feature property, the same lookup
 * PathIndividualNegation emits.
 */
package app.route.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

object PathIndividualNegationAlt : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.get("FEATURE_PROPERTY_PATH_IS_INDIVIDUAL")
    }
}
