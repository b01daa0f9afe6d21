/*
 * Emits the header's constraint layout children on each content pass. It first marks the shared
 * content tracker changed and rebuilds the layout references. It then places a menu button and a
 * centred column holding the place inputs and header controls. The column's layout node is created
 * or reused by hand through the composer, with its measure policy, locals and modifier applied
 * through NodeUpdates. The inputs are scaled from the shared fade-in Animatable, and the controls'
 * vertical padding follows expandFraction.
 */
package app.route.result

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import components.HeaderButton
import ui.component.StartDestinationInputs
import app.home.dashboard.ToggleAction
import de.zenbetro.info.repositories.database.entity.locality.Place
import nodes.NodeUpdates
import palette.ColorResolver
import place.PlaceInputState
import sheet.HeaderModel
import app.route.state.SheetVisibility
import app.route.compose.AppTheme

/**
 * Content of the header's constraint layout: a button and, beside it, a column
 * with the place inputs and the header controls.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    onHelpersChanged: ToggleAction,
    private val onMenuClick: () -> Unit,
    private val fadeIn: Animatable<Float, AnimationVector1D>,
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
) : (Composer, Int) -> Unit {

    /**
     * Stored as a plain function so SideEffect can take it; ToggleAction must therefore implement
     * () -> Unit.
     */
    private val onHelpersChanged: () -> Unit = onHelpersChanged

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked changed flags equal 2 and the composer may skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1908965773, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)"
                )
            }
            // Written on every pass that runs, because the tracker's never-equal policy turns each
            // write into an invalidation of its readers.
            contentTracker.value = Unit
            // Captured before reset so that the comparison at the end can tell whether this pass
            // changed the helpers.
            val helpersHashCode = scope.helpersHashCode
            // Clearing the scope first means createRefs hands out fresh references in the same
            // order each pass; the first goes to the button and the second to the column.
            scope.reset()
            val references = scope.createRefs()
            val buttonReference = references.component1()
            val columnReference = references.component2()
            val background = AppTheme.colors(composer).headerBackground
            // Only the content colour is resolved through the composer; background and border are
            // passed as the theme holds them.
            val contentColor = ColorResolver.resolve(AppTheme.colors(composer).headerContent, composer)
            val border = AppTheme.colors(composer).headerBorder
            val elevation = Dp(0f)
            val companion = Modifier.Companion
            val buttonModifier = scope.constrainAs(companion, buttonReference, ButtonConstraints.INSTANCE)
            // The button uses onMenuClick as its click action, with zero elevation.
            HeaderButton.Content(
                buttonModifier, null, contentColor, background, border, elevation, 0.0f, 0.0f, 0L, false,
                onMenuClick, null, composer, 196608, 0, 3010
            )
            val centerHorizontally = Alignment.CenterHorizontally
            val center = Arrangement.Center
            val columnModifier = scope.constrainAs(companion, columnReference, ColumnConstraints.INSTANCE)
            composer.startReplaceableGroup(-483455358)
            // Children are centred both vertically and horizontally within the column.
            val measurePolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            val modifierMaterializer = LayoutKt.modifierMaterializerOf(columnModifier)
            // Fails before any node is created if the composer is not backed by an Applier.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new layout node is created only while inserting; on recomposition the existing
            // node at this position is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            val setCompositeKeyHash =
                NodeUpdates.applyPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
            // The composite key hash is written when the node is new or when the stored hash
            // differs from the current one.
            if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                NodeUpdates.applyCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdates.applyModifier(
                0, modifierMaterializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)),
                composer, 2058660585
            )
            // Scale is 1 + 0.2 × (1 − fadeIn): 1.2 when fadeIn is 0, 1.1 at 0.5 and 1.0 at 1, so
            // the inputs shrink to normal size as the value rises.
            StartDestinationInputs.Content(
                companion.padding(start = Dp(32f)).scale((1.0f - fadeIn.value) * 0.2f + 1.0f),
                firstInput, place, secondInput, firstInputAction, secondInputAction, thirdInputAction,
                fourthInputAction, fifthInputAction, sixthInputAction, composer, 0, 0
            )
            // With expandFraction 1 the vertical padding is 20dp, at 0.5 it is 17dp and at 0 it is
            // 14dp; horizontal padding stays 20dp.
            val basePadding = 20f
            val horizontalPadding = Dp(basePadding)
            val verticalPadding = Dp(basePadding)
            val shrink = Dp(6f)
            // The vertical padding shrinks by up to 6dp as the header collapses
            HeaderControls.Content(
                companion.padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding - (1.0f - expandFraction) * shrink
                ),
                headerModel, visibility, onToggleClick, composer, 0, 0
            )
            // These end calls mirror the group and node starts above in reverse; each must stay
            // paired, or the composer's groups are left unbalanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // SideEffect runs the ToggleAction after this composition is applied, and only when
            // the helpers hash differs from the one captured before reset.
            if (scope.helpersHashCode != helpersHashCode) {
                EffectsKt.SideEffect(onHelpersChanged, composer, 0)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
