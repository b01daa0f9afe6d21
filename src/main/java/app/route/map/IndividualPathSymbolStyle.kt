package app.route.map

import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.match
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

/**
 * The style of INDIVIDUAL_PATH_SYMBOL_LAYER: the path info labels of the walked and cycled
 * sections, the features that may hide on zoom (SYMBOL_LAYER_STYLE draws the others); unlike the
 * markers they give way where they collide.
 */
internal val IndividualPathSymbolStyle: SymbolLayerDsl.() -> Unit = {
    filter(get("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM"))
    iconImage(get("FEATURE_PROPERTY_SPRITE_ID"))
    iconAnchor(match(AnchorMatchExpression))
}
