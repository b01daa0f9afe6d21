/*
 * Composes the route result header as a constraint layout inside a box, given the box scope,
 * content padding, composer and changed flags. It remembers a fade-in Animatable and launches a
 * one-time effect with it and onFadeIn. It also remembers the measurer, layout scope, remeasure
 * flag, inline constraint set and content tracker. The measure policy and ConstraintLayoutContent
 * receive the same remembered objects, so a write from the content side is seen by measurement.
 * Remembered values are read by position, so the order of remember calls must stay the same on
 * every composition.
 */
package app.route.result

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.home.dashboard.DesignInfoProviderSetter
import app.home.dashboard.RouteMeasurePolicy
import app.home.dashboard.ToggleAction
import de.zenbetro.info.repositories.database.entity.locality.Place
import locals.LocalReader
import place.PlaceInputState
import sheet.HeaderModel
import app.route.state.SheetVisibility

/**
 * Holds every argument of the header call so the composer can invoke it later; the place inputs,
 * the six input actions and the header model pass unchanged to ConstraintLayoutContent.
 */
class ArcToolbarContent(
    private val alpha: Float,
    private val showContent: Boolean,
    private val onFadeIn: () -> Unit,
    private val onMenuClick: () -> Unit,
    private val firstInput: PlaceInputState,
    private val place: Place,
    private val secondInput: PlaceInputState,
    private val firstInputAction: () -> Unit,
    private val secondInputAction: () -> Unit,
    private val thirdInputAction: () -> Unit,
    private val fourthInputAction: () -> Unit,
    private val fifthInputAction: () -> Unit,
    private val sixthInputAction: () -> Unit,
    private val expandFraction: Float,
    private val headerModel: HeaderModel,
    private val visibility: SheetVisibility,
    private val onToggleClick: () -> Unit
) : (BoxScope, PaddingValues, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, values: PaddingValues, composer: Composer, changed: Int) {
        // The body is skipped only when the masked changed flags equal 128 and the composer
        // reports it may skip; any other combination recomposes.
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    584033638, changed, -1,
                    "de.zenbetro.info.feature.route.screen.result.RouteResultScreenHeader.<anonymous> (RouteResultScreenHeader.kt:77)"
                )
            }
            composer.startReplaceableGroup(1002610845)
            var rememberedAnimatable = composer.rememberedValue()
            // Created once for this slot: it starts at 0 when showContent is true and at 1
            // otherwise, and ConstraintLayoutContent turns the value into the inputs' scale, 1.2
            // at 0 and 1.0 at 1.
            if (rememberedAnimatable == Composer.Empty) {
                rememberedAnimatable = Animatable(if (showContent) 0.0f else 1.0f)
                composer.updateRememberedValue(rememberedAnimatable)
            }
            val fadeIn = rememberedAnimatable as Animatable<Float, AnimationVector1D>
            composer.endReplaceableGroup()
            // Keyed on Unit, so the effect starts when this call enters the composition and is not
            // restarted on recomposition.
            EffectsKt.LaunchedEffect(Unit, FadeInEffect(fadeIn, onFadeIn, null), composer, 70)
            // The whole header fills the width, sits below the status bar and is drawn with the
            // given alpha.
            val modifier = Modifier.fillMaxWidth().statusBarsPadding().alpha(alpha)
            composer.startReplaceableGroup(-2033384074)
            val density = LocalReader.read(0, 0, null, 7, null, composer, -270254335) as Density
            composer.startReplaceableGroup(-492369756)
            val cachedMeasurer = composer.rememberedValue()
            // Density is only used when the Measurer is first created; the same Measurer then goes
            // to both the measure policy and the semantics setter below.
            val measurerValue = if (cachedMeasurer == Composer.Empty) Measurer(density).also { composer.updateRememberedValue(it) } else cachedMeasurer
            composer.endReplaceableGroup()
            val measurer = measurerValue as Measurer
            composer.startReplaceableGroup(-492369756)
            val cachedScope = composer.rememberedValue()
            val scopeValue = if (cachedScope == Composer.Empty) ConstraintLayoutScope().also { composer.updateRememberedValue(it) } else cachedScope
            composer.endReplaceableGroup()
            val layoutScope = scopeValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-492369756)
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue == Composer.Empty) {
                // The remeasure flag starts false and is shared by the measure policy and the
                // ToggleAction.
                remeasureValue = mutableStateOf(false)
                composer.updateRememberedValue(remeasureValue)
            }
            composer.endReplaceableGroup()
            val remeasureState = remeasureValue as MutableState<Boolean>
            composer.startReplaceableGroup(-492369756)
            val cachedDsl = composer.rememberedValue()
            val dslValue = if (cachedDsl == Composer.Empty) ConstraintSetForInlineDsl(layoutScope).also { composer.updateRememberedValue(it) } else cachedDsl
            composer.endReplaceableGroup()
            val dsl = dslValue as ConstraintSetForInlineDsl
            composer.startReplaceableGroup(-492369756)
            val cachedTracker = composer.rememberedValue()
            // neverEqualPolicy makes every assignment of Unit count as a change, so each write
            // from ConstraintLayoutContent invalidates whatever reads this state.
            val trackerValue = if (cachedTracker == Composer.Empty) mutableStateOf(Unit, neverEqualPolicy()).also { composer.updateRememberedValue(it) } else cachedTracker
            composer.endReplaceableGroup()
            val contentTracker = trackerValue as MutableState<Unit>
            // The policy and the helpers callback are rebuilt on each pass but wrap the same
            // remembered objects, so no layout state is lost when they are recreated.
            val measurePolicy = RouteMeasurePolicy(contentTracker, measurer, dsl, remeasureState, 1)
            val onHelpersChanged = ToggleAction(remeasureState, dsl, 1)
            // The content lambda uses the same key that ConstraintLayoutContent passes to its
            // trace, and gets the layout scope, the ToggleAction and all header inputs.
            LayoutKt.MultiMeasureLayout(
                modifier.semantics(properties = DesignInfoProviderSetter(measurer, 1)),
                composableLambda(
                    composer, -1908965773, true,
                    ConstraintLayoutContent(
                        contentTracker, layoutScope, onHelpersChanged, onMenuClick, fadeIn, firstInput, place,
                        secondInput, firstInputAction, secondInputAction, thirdInputAction, fourthInputAction,
                        fifthInputAction, sixthInputAction, expandFraction, headerModel, visibility, onToggleClick
                    )
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            // Closes the group opened before the density read; each start must keep its matching
            // end.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
