package app.map.ui

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * The label text of a map layer (StyleLoadCallback): the feature's name in the app's language
 * ([nameField], "name_de" or "name_en"), else its plain "name".
 */
class CoalesceNameExpression(private val nameField: String) : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(nameField)
        builder.get("name")
    }
}
