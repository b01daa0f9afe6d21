package app.route.map

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Reads the feature's individual-path flag (a walked or cycled path), which the path layers filter on
object PathIndividualCheck : (Expression.ExpressionBuilder) -> Unit {

    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get("FEATURE_PROPERTY_PATH_IS_INDIVIDUAL")
    }

}
