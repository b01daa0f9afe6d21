/*
 * Puts many small configuration blocks behind one function type, and invoke chooses the work by
 * which companion instance it runs on. The blocks come in four kinds: feature-property setters for
 * marker sprites, Mapbox symbol and line layer styles, Compose content transitions, and Navigation
 * popUpTo options. Callers cast an instance to the function type a builder expects, such as
 * Function1<SymbolLayerDsl, Unit>. invoke then casts its argument back, so passing the wrong
 * receiver type throws ClassCastException.
 */
package app.route.map

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.google.gson.JsonObject
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.match
import com.mapbox.maps.extension.style.expressions.dsl.generated.not
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap

// Each companion instance is one block; invoke tells them apart by identity.
class RouteStyleLambda : (Any) -> Any {
    /**
     * The four transition blocks return a transition object; every other block returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any): Any {
        // Matching uses equals, which this class does not override, so only the companion
        // instances reach a branch. A new RouteStyleLambda() falls through every case and returns
        // Unit.
        when (this) {
            // Points the feature at INDIVIDUAL_PATH_INFO_SPRITE_ID, the image StyleLoadCallback
            // adds in its bitmap mode, and marks it hideable on zoom. addProperty replaces any
            // earlier value under the same key.
            ATTACH_ANCHOR_STYLE -> {
                (value as JsonObject).addProperty("FEATURE_PROPERTY_SPRITE_ID", "INDIVIDUAL_PATH_INFO_SPRITE_ID")
                value.addProperty("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM", true)
            }

            // Uses the destination marker image that both plugins register in initialize, and
            // marks the feature as not hideable.
            DEST_MARKER_STYLE -> {
                (value as JsonObject).addProperty("FEATURE_PROPERTY_SPRITE_ID", "DEST_MARKER_SPRITE_ID")
                value.addProperty("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM", false)
            }

            ANCHOR_BOTTOM_STYLE -> {
                (value as JsonObject).addProperty("FEATURE_PROPERTY_SPRITE_ID", "DEST_MARKER_SPRITE_ID")
                // Same sprite as DEST_MARKER_STYLE, and the only block here that also sets
                // FEATURE_ANCHOR.
                value.addProperty("FEATURE_ANCHOR", "ANCHOR_BOTTOM")
                value.addProperty("FEATURE_PROPERTY_CAN_HIDE_ON_ZOOM", false)
            }

            // Draws only features for which CanHideOnZoomExpression is false. Each icon name comes
            // from the feature's sprite property and each anchor from AnchorMatchExpression.
            SYMBOL_LAYER_STYLE -> {
                value as SymbolLayerDsl
                value.filter(
                    not(CanHideOnZoomExpression)
                )
                value.iconImage(
                    get("FEATURE_PROPERTY_SPRITE_ID")
                )
                value.iconAnchor(match(AnchorMatchExpression))
                // With both flags true, every icon is drawn even when it collides with others, and
                // no icon blocks other symbols from being placed.
                value.iconIgnorePlacement(true)
                value.iconAllowOverlap(true)
            }

            // Individual paths are drawn as dots. A zero-length dash with a round cap becomes a
            // circle one line width across, and Mapbox measures dash lengths in line widths. Here
            // width 4 with gap 1.5 gives a 4-pixel dot every 6 pixels.
            INDIVIDUAL_OUTLINE_LINE_STYLE -> {
                (value as LineLayerDsl).filter(get("FEATURE_PROPERTY_PATH_IS_INDIVIDUAL"))
                value.lineColor(get("FEATURE_PROPERTY_PATH_OUTLINE_COLOR"))
                value.lineWidth(4.0)
                value.lineCap(LineCap.ROUND)
                value.lineDasharray(
                    listOf(0.0, 1.5)
                )
            }

            // Width 3 with gap 2.0 also gives one dot every 6 pixels, so these 3-pixel dots fall
            // on the same spacing as the 4-pixel outline dots.
            INDIVIDUAL_LINE_STYLE -> {
                (value as LineLayerDsl).filter(get("FEATURE_PROPERTY_PATH_IS_INDIVIDUAL"))
                value.lineColor(get("FEATURE_PROPERTY_PATH_COLOR"))
                value.lineWidth(3.0)
                value.lineCap(LineCap.ROUND)
                value.lineDasharray(
                    listOf(0.0, 2.0)
                )
            }

            // Non-individual paths get a solid outline 4 wide. Under the 2-wide LINE_STYLE line,
            // that leaves 1 pixel of outline color on each side.
            OUTLINE_LINE_STYLE -> {
                (value as LineLayerDsl).filter(
                    not(PathIndividualCheck)
                )
                value.lineColor(get("FEATURE_PROPERTY_PATH_OUTLINE_COLOR"))
                value.lineWidth(4.0)
                value.lineCap(LineCap.ROUND)
            }

            LINE_STYLE -> {
                (value as LineLayerDsl).filter(
                    not(PathIndividualCheck)
                )
                value.lineColor(get("FEATURE_PROPERTY_PATH_COLOR"))
                value.lineWidth(2.0)
                // Butt caps end flush at the path's endpoints. The round-capped outline reaches 2
                // pixels, half its width, past them.
                value.lineCap(LineCap.BUTT)
            }

            // Transition blocks only check the receiver type and build the result. Here a 500 ms
            // fade-in is joined by + with a scale from 92% to full size.
            ENTER_SCALE_TRANSITION -> {
                value as AnimatedContentTransitionScope<*>
                return fadeIn(tween(500)) + scaleIn(tween(500), 0.92f)
            }

            EXIT_FADE_TRANSITION -> {
                value as AnimatedContentTransitionScope<*>
                return fadeOut(tween(500))
            }

            ENTER_FADE_TRANSITION -> {
                value as AnimatedContentTransitionScope<*>
                return fadeIn(tween(500))
            }

            // The reverse of ENTER_SCALE_TRANSITION: the content fades out while shrinking to 92%
            // over 500 ms.
            EXIT_SCALE_TRANSITION -> {
                value as AnimatedContentTransitionScope<*>
                return fadeOut(tween(500)) + scaleOut(tween(500), 0.92f)
            }

            // inclusive = false pops every destination above the target but keeps the target on
            // the back stack.
            POP_UP_TO_EXCLUSIVE_1 -> {
                (value as PopUpToBuilder).inclusive = false
            }

            // Pops back to home and keeps it. HOME_NAV_OPTIONS_2 does the same through its own
            // exclusive block.
            HOME_NAV_OPTIONS_1-> {
                (value as NavOptionsBuilder).popUpTo(
                    "home",
                    POP_UP_TO_EXCLUSIVE_1 as Function1<PopUpToBuilder, Unit>
                )
            }

            POP_UP_TO_EXCLUSIVE_2-> {
                (value as PopUpToBuilder).inclusive = false
            }

            HOME_NAV_OPTIONS_2 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "home",
                    POP_UP_TO_EXCLUSIVE_2 as Function1<PopUpToBuilder, Unit>
                )
            }

            // inclusive = true also removes the target route itself from the back stack.
            POP_UP_TO_INCLUSIVE_1-> {
                (value as PopUpToBuilder).inclusive = true
            }

            POP_UP_TO_INCLUSIVE_2-> {
                (value as PopUpToBuilder).inclusive = true
            }

            // Pops up to and including favorite/set/place, so going back does not return to that
            // screen.
            FAVORITE_PLACE_NAV_OPTIONS -> {
                (value as NavOptionsBuilder).popUpTo(
                    "favorite/set/place",
                    POP_UP_TO_INCLUSIVE_2 as Function1<PopUpToBuilder, Unit>
                )
            }

            POP_UP_TO_INCLUSIVE_3 -> {
                (value as PopUpToBuilder).inclusive = true
            }

            FAVORITE_SPECIAL_NAV_OPTIONS -> {
                (value as NavOptionsBuilder).popUpTo(
                    "favorite/set/special",
                    POP_UP_TO_INCLUSIVE_3 as Function1<PopUpToBuilder, Unit>
                )
            }

            POP_UP_TO_INCLUSIVE_4 -> {
                (value as PopUpToBuilder).inclusive = true
            }

            // Both onboarding blocks pop up to and including the onboarding route, each through
            // its own inclusive block.
            ONBOARDING_NAV_OPTIONS_1 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "onboarding",
                    POP_UP_TO_INCLUSIVE_4 as Function1<PopUpToBuilder, Unit>
                )
            }

            POP_UP_TO_INCLUSIVE_5 -> {
                (value as PopUpToBuilder).inclusive = true
            }

            ONBOARDING_NAV_OPTIONS_2 -> {
                (value as NavOptionsBuilder).popUpTo(
                    "onboarding",
                    POP_UP_TO_INCLUSIVE_5 as Function1<PopUpToBuilder, Unit>
                )
            }

            POP_UP_TO_INCLUSIVE_6 -> {
                (value as PopUpToBuilder).inclusive = true
            }

            // The route search and station search blocks each pop up to and including their own
            // search route.
            ROUTE_SEARCH_NAV_OPTIONS -> {
                (value as NavOptionsBuilder).popUpTo(
                    "route/search",
                    POP_UP_TO_INCLUSIVE_6 as Function1<PopUpToBuilder, Unit>
                )
            }

            POP_UP_TO_INCLUSIVE_7 -> {
                (value as PopUpToBuilder).inclusive = true
            }

            STATION_SEARCH_NAV_OPTIONS -> {
                (value as NavOptionsBuilder).popUpTo(
                    "station/search",
                    POP_UP_TO_INCLUSIVE_7 as Function1<PopUpToBuilder, Unit>
                )
            }

            POP_UP_TO_INCLUSIVE_8 -> {
                (value as PopUpToBuilder).inclusive = true
            }
        }
        // Every non-transition block ends here, so callers holding a Unit-returning function type
        // still get Unit.
        return Unit
    }

    /**
     * All instances are created together when the companion initializes, so the popUpTo blocks
     * that the navigation blocks refer to exist before any of those blocks runs.
     */
    companion object {
        val ATTACH_ANCHOR_STYLE = RouteStyleLambda()
        val DEST_MARKER_STYLE = RouteStyleLambda()
        val ANCHOR_BOTTOM_STYLE = RouteStyleLambda()
        val INDIVIDUAL_OUTLINE_LINE_STYLE = RouteStyleLambda()
        val INDIVIDUAL_LINE_STYLE = RouteStyleLambda()
        val SYMBOL_LAYER_STYLE = RouteStyleLambda()
        val OUTLINE_LINE_STYLE = RouteStyleLambda()
        val LINE_STYLE = RouteStyleLambda()
        val ENTER_SCALE_TRANSITION = RouteStyleLambda()
        val EXIT_FADE_TRANSITION = RouteStyleLambda()
        val ENTER_FADE_TRANSITION = RouteStyleLambda()
        val EXIT_SCALE_TRANSITION = RouteStyleLambda()
        val POP_UP_TO_EXCLUSIVE_1 = RouteStyleLambda()
        val HOME_NAV_OPTIONS_1 = RouteStyleLambda()
        val POP_UP_TO_EXCLUSIVE_2 = RouteStyleLambda()
        val HOME_NAV_OPTIONS_2 = RouteStyleLambda()
        val POP_UP_TO_INCLUSIVE_1 = RouteStyleLambda()
        val POP_UP_TO_INCLUSIVE_2 = RouteStyleLambda()
        val FAVORITE_PLACE_NAV_OPTIONS = RouteStyleLambda()
        val POP_UP_TO_INCLUSIVE_3 = RouteStyleLambda()
        val FAVORITE_SPECIAL_NAV_OPTIONS = RouteStyleLambda()
        val POP_UP_TO_INCLUSIVE_4 = RouteStyleLambda()
        val ONBOARDING_NAV_OPTIONS_1 = RouteStyleLambda()
        val POP_UP_TO_INCLUSIVE_5 = RouteStyleLambda()
        val ONBOARDING_NAV_OPTIONS_2 = RouteStyleLambda()
        val POP_UP_TO_INCLUSIVE_6 = RouteStyleLambda()
        val ROUTE_SEARCH_NAV_OPTIONS = RouteStyleLambda()
        val POP_UP_TO_INCLUSIVE_7 = RouteStyleLambda()
        val STATION_SEARCH_NAV_OPTIONS = RouteStyleLambda()
        val POP_UP_TO_INCLUSIVE_8 = RouteStyleLambda()
    }
}
