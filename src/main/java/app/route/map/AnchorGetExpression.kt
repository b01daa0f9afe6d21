/*
 * Supplies the FEATURE_ANCHOR string literal, which AnchorMatchExpression reads with get.
 */
package app.route.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

object AnchorGetExpression : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(p1: Expression.ExpressionBuilder) {
        p1.literal("FEATURE_ANCHOR")
    }
}
