/*
 * Maps a small integer id to one fixed piece of composable UI so that screens can share a single
 * reusable three-argument function object per id. A caller takes an instance from the companion's
 * slot fields and invokes it with a scope or data argument, a Composer and change flags. invoke
 * switches on the id and then does one of four things: it routes to the item or button helper,
 * draws a divider itself, only casts its arguments, or, for id 15, returns a route-options label
 * string. Instances keep no state besides the id.
 */
package announcements.overview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.notification.ReminderDivider
import app.places.LocationSource
import app.route.compose.HvvTheme
import app.routeoptions.IconPairRouteOption
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.favorites.ui2.ItemDivider as FavoriteLinesDivider
import app.favorites.ItemDivider as FavoritePlacesDivider
import kotlin.jvm.internal.Lambda
import linedetail.Spacer
import notifications.disturbance.LantaTroDivider
import notifications.disturbance.NoDisturbanceAlarmsContent
import app.compose.ItemDivider as AppInfoDivider
import ui.component.SettingDivider

/**
 * The arity given to Lambda is 3 to match Function3: the scope or data argument, the Composer, and
 * the change flags.
 */
public class ComposableSingletonLambda(private val id: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    // The composable bodies below run with the composer and change flags handed in by the caller.
    @Suppress("UNCHECKED_CAST")
    public fun itemContent(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is declared as a composable lambda and then cast to a plain three-argument
        // function. At runtime a composable lambda takes the Composer and change flags as extra
        // trailing parameters, so the cast lets this ordinary method call it directly.
        val content: @Composable LazyItemScope.() -> Unit = {
            when (id) {
                // Ids missing from this when, such as 28 and 29 arriving through invoke's else
                // branch, fall through to SettingDivider.
                0 -> CategoryHeadline(stringResource(R.string.announcement_category_exact_matches))
                1, 2 -> FavoriteLinesDivider()
                3, 4, 5 -> FavoritePlacesDivider()
                // Id 8 draws the spacer in the theme's background colour.
                8 -> Spacer(color = HvvTheme.colors.background)
                9, 10 -> ReminderDivider()
                11 -> NoDisturbanceAlarmsContent()
                // The range that follows covers the eleven ids 16 to 26, which all share
                // AppInfoDivider.
                12 -> LantaTroDivider()
                in 16..26 -> AppInfoDivider()
                else -> SettingDivider()
            }
        }
        (content as (LazyItemScope, Composer, Int) -> Unit)(scope, composer, changed)
    }

    /**
     * Only ids 6, 14 and 27 reach this method from invoke. Id 27 has no branch of its own here and
     * lands on the else text.
     */
    @Suppress("UNCHECKED_CAST")
    public fun buttonContent(scope: RowScope, composer: Composer, changed: Int) {
        val content: @Composable RowScope.() -> Unit = {
            when (id) {
                // Id 6 reads its label from resources and applies the theme's button typography,
                // while the two literal labels below use Text's default style.
                6 -> Text(
                    text = stringResource(R.string.common_save),
                    style = HvvTheme.typographies.button,
                )
                14 -> Text(text = "Toggle visibility")
                else -> Text(text = "Request Disturbance Alarm")
            }
        }
        (content as (RowScope, Composer, Int) -> Unit)(scope, composer, changed)
    }

    /**
     * The explicit ids are matched first, and every other id, including 28 and 29, is treated as a
     * lazy-list item. A caller passing something other than a LazyItemScope for such an id
     * therefore gets a ClassCastException. The result is Unit for every id except 15, which
     * returns a String.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (id) {
        6, 14, 27 -> {
            // The change flags arrive as a boxed Any?, so they are read through Number and
            // converted to Int.
            buttonContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            Unit
        }
        7 -> {
            // Id 7 only casts its arguments and emits no UI; a wrong argument type throws
            // ClassCastException.
            p1 as LocationSource
            (p2 as Number).toInt()
            (p3 as Number).toInt()
            Unit
        }
        13 -> {
            // Id 13 draws a divider in the theme's divider colour inside an animated-visibility
            // block.
            val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                Divider(color = HvvTheme.colors.divider)
            }
            (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(
                p1 as AnimatedVisibilityScope,
                p2 as Composer,
                (p3 as Number).toInt(),
            )
            Unit
        }
        15 -> {
            // The label is computed by composable code because stringResource must run during
            // composition, and its String result becomes invoke's return value.
            val label: @Composable (Set<IconPairRouteOption>) -> String = { routeOptions ->
                when (routeOptions.size) {
                    // For example, an empty set gives the "all" string, a one-element set gives
                    // that option's own title, and a set of three formats the "multiple" string
                    // with the count 3.
                    0 -> stringResource(R.string.route_options_category_journey_means_of_transport_all)
                    1 -> stringResource(routeOptions.first().titleRes)
                    else -> stringResource(
                        R.string.route_options_category_journey_means_of_transport_multiple,
                        routeOptions.size,
                    )
                }
            }
            (label as (Set<IconPairRouteOption>, Composer, Int) -> String)(
                p1 as Set<IconPairRouteOption>,
                p2 as Composer,
                (p3 as Number).toInt(),
            )
        }
        else -> {
            itemContent(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            // Unit is returned explicitly so every branch except the label yields the same value
            // from this Any?-typed invoke.
            Unit
        }
    }

    /**
     * Each property is created once with the companion, so every use of the same id shares one
     * instance; the Java holders of the screens read them as static fields.
     */
    public companion object {
        @JvmField
        public val slot0: ComposableSingletonLambda = ComposableSingletonLambda(0)

        @JvmField
        public val slot1: ComposableSingletonLambda = ComposableSingletonLambda(1)

        @JvmField
        public val slot2: ComposableSingletonLambda = ComposableSingletonLambda(2)

        @JvmField
        public val slot3: ComposableSingletonLambda = ComposableSingletonLambda(3)

        @JvmField
        public val slot4: ComposableSingletonLambda = ComposableSingletonLambda(4)

        @JvmField
        public val slot5: ComposableSingletonLambda = ComposableSingletonLambda(5)

        @JvmField
        public val slot6: ComposableSingletonLambda = ComposableSingletonLambda(6)

        @JvmField
        public val slot7: ComposableSingletonLambda = ComposableSingletonLambda(7)

        @JvmField
        public val slot8: ComposableSingletonLambda = ComposableSingletonLambda(8)

        @JvmField
        public val slot9: ComposableSingletonLambda = ComposableSingletonLambda(9)

        @JvmField
        public val slot10: ComposableSingletonLambda = ComposableSingletonLambda(10)

        @JvmField
        public val slot11: ComposableSingletonLambda = ComposableSingletonLambda(11)

        @JvmField
        public val slot12: ComposableSingletonLambda = ComposableSingletonLambda(12)

        @JvmField
        public val slot13: ComposableSingletonLambda = ComposableSingletonLambda(13)

        @JvmField
        public val slot14: ComposableSingletonLambda = ComposableSingletonLambda(14)

        @JvmField
        public val slot15: ComposableSingletonLambda = ComposableSingletonLambda(15)

        @JvmField
        public val slot16: ComposableSingletonLambda = ComposableSingletonLambda(16)

        @JvmField
        public val slot17: ComposableSingletonLambda = ComposableSingletonLambda(17)

        @JvmField
        public val slot18: ComposableSingletonLambda = ComposableSingletonLambda(18)

        @JvmField
        public val slot19: ComposableSingletonLambda = ComposableSingletonLambda(19)

        @JvmField
        public val slot20: ComposableSingletonLambda = ComposableSingletonLambda(20)

        @JvmField
        public val slot21: ComposableSingletonLambda = ComposableSingletonLambda(21)

        @JvmField
        public val slot22: ComposableSingletonLambda = ComposableSingletonLambda(22)

        @JvmField
        public val slot23: ComposableSingletonLambda = ComposableSingletonLambda(23)

        @JvmField
        public val slot24: ComposableSingletonLambda = ComposableSingletonLambda(24)

        @JvmField
        public val slot25: ComposableSingletonLambda = ComposableSingletonLambda(25)

        @JvmField
        public val slot26: ComposableSingletonLambda = ComposableSingletonLambda(26)

        @JvmField
        public val slot27: ComposableSingletonLambda = ComposableSingletonLambda(27)

        /**
         * slot28 and slot29 have no case of their own and render SettingDivider through
         * itemContent.
         */
        @JvmField
        public val slot28: ComposableSingletonLambda = ComposableSingletonLambda(28)

        @JvmField
        public val slot29: ComposableSingletonLambda = ComposableSingletonLambda(29)
    }
}
