/*
 * Composes the home header inside a ConstraintLayout: a title above a full-width search button,
 * both scaled by alpha. The title is either themed text or a randomly chosen seasonal logo,
 * depending on the runtime type of the theme object. The title constraints and the click wrapper
 * are cached in the composer's remembered slots. After composition, a side effect runs
 * sideEffectCallback when the layout helpers changed.
 */
package app.home.dashboard

import aj.ColorUtils2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.aida.ui.ActionLambda
import app.compose.util.applyIfWithDefaults
import app.linecolor.DefaultConfigSingleton
import app.linecolor.FallbackConfigSingleton
import app.linecolor.MoinTheme
import app.route.compose.HvvColors
import app.route.compose.HvvTheme
import app.route.compose.HvvTypographies
import de.eos.uptrade.android.fahrinfo.hamburg.R
import hg.RandomUtils
import ui.component.AutoResizeText
import ui.component.ExpandableSheetState
import ui.component.HomeSearchButton

/**
 * Content lambda that ConstraintLayout calls with the composer and change bits p2; it captures
 * every value it reads from the enclosing composition.
 */
class HomeHeaderContent(val visibleState: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val sideEffectCallback: ToggleAction,
    val alpha: Float,
    val pageState: MoinTheme,
    val tabs: ExpandableSheetState,
    val elevation: Float,
    val flags: Int,
    val onSearchClick: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // When the low change bits report nothing changed and the composer may skip, the whole
        // group is reused without re-running this body.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1908965773,
                    p2,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)"
                )
            }
            // Written on every recomposition so readers of this state are invalidated alongside
            // the header.
            visibleState.value = Unit
            // Captured before reset so the comparison at the end can tell whether this composition
            // altered the layout helpers.
            val helpersHashCode: Int = layoutScope.helpersHashCode
            layoutScope.reset()
            val constraintLayoutScopeRefs = layoutScope.createRefs()
            val titleRef: ConstrainedLayoutReference = constraintLayoutScopeRefs.component1()
            val searchRef: ConstrainedLayoutReference = constraintLayoutScopeRefs.component2()
            val modifier: Modifier = Modifier
            // TitleConstraints depends on searchRef, so the lambda is rebuilt only when that
            // reference changes or nothing has been remembered yet.
            p1.startReplaceableGroup(1732742922)
            val changed: Boolean = p1.changed(searchRef)
            var titleConstraints: Any? = p1.rememberedValue()
            if (changed || titleConstraints === Composer.Empty) {
                titleConstraints = TitleConstraints(searchRef)
                p1.updateRememberedValue(titleConstraints)
            }
            p1.endReplaceableGroup()
            val constrainedModifier: Modifier = with(layoutScope) {
                    modifier.constrainAs(titleRef, titleConstraints as ConstrainScope.() -> Unit)
                }.applyIfWithDefaults()
            val titleModifier: Modifier = constrainedModifier.alpha(alpha)
            // The title branch is chosen by the theme object's type; each branch opens its own
            // replaceable group so switching themes replaces the title content.
            if (pageState is DefaultConfigSingleton) {
                p1.startReplaceableGroup(1732743368)
                val stringResource: String = stringResource(R.string.home_title, p1, 0)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1634006299,
                        0,
                        -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-typographies> (HvvTheme.kt:37)"
                    )
                }
                // Typography and colors are read from composition locals, so theme changes
                // recompose the title.
                val typographies: HvvTypographies = p1.consume(HvvTheme.LocalTypography)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val titleStyle = typographies.title
                if (isTraceInProgress()) {
                    traceEventStart(
                        -82895138,
                        0,
                        -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)"
                    )
                }
                val colors: HvvColors = p1.consume(HvvTheme.LocalColors)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                AutoResizeText(
                    titleModifier,
                    stringResource,
                    ColorUtils2.resolveColor(colors.title, p1),
                    null, null, null, 0L, null, 0,
                    titleStyle,
                    p1, 0, 504
                )
                p1.endReplaceableGroup()
            } else if (pageState is FallbackConfigSingleton) {
                // One of the seasonal logos is picked at random and remembered
                var logo: Any? = androidx.compose.animation.b_2.s(p1, 1732743694, 1732743740)
                if (logo === Composer.Empty) {
                    // nextInt(3) yields 0, 1 or 2, mapping to logos 1, 2 and 3; for example, 1
                    // picks xmas_2.
                    val randomIndex: Int = RandomUtils.defaultRandom.asJavaRandom().nextInt(3)
                    logo = if (randomIndex != 0) {
                        if (randomIndex != 1) {
                            R.drawable.ic_moin_special_xmas_3
                        } else {
                            R.drawable.ic_moin_special_xmas_2
                        }
                    } else {
                        R.drawable.ic_moin_special_xmas_1
                    }
                    p1.updateRememberedValue(logo)
                }
                // The remembered slot holds a boxed integer, so it is read back through Number.
                val logoId: Int = (logo as Number).toInt()
                p1.endReplaceableGroup()
                Image(
                    painterResource(logoId, p1, 6),
                    stringResource(R.string.home_title, p1, 0),
                    titleModifier.padding(bottom = 16.dp),
                    null, null, 0.0f, null,
                    p1, 8, 120
                )
                p1.endReplaceableGroup()
            } else {
                // An empty group keeps this branch's slot structure distinct from the other two.
                p1.startReplaceableGroup(1732744375)
                p1.endReplaceableGroup()
            }
            val searchHint: String = stringResource(R.string.home_search_hint, p1, 0)
            val searchIcon: Painter = painterResource(R.drawable.ic_search, p1, 0)
            val searchModifier: Modifier = with(layoutScope) {
                    modifier.constrainAs(searchRef, SearchFieldConstraints)
                }.fillMaxWidth().applyIfWithDefaults(tabs.isExpanded()).padding(horizontal = 16.dp * alpha)
            p1.startReplaceableGroup(1732744654)
            // flags packs per-parameter change bits, and a value of 0x800000 in the field under
            // 0x1c00000 is read as the click callback having changed, which forces a new wrapper.
            val callbackChanged: Boolean = (0x1c00000 and flags) == 8388608
            var onClick: Any? = p1.rememberedValue()
            if (callbackChanged || onClick === Composer.Empty) {
                onClick = ActionLambda(onSearchClick, 7)
                p1.updateRememberedValue(onClick)
            }
            p1.endReplaceableGroup()
            // The final masks move bits 10–12 of flags to 16–18 and bits 7–9 to 19–21 for the
            // button's own layout, e.g. flags 0x400 becomes 0x10000.
            HomeSearchButton(
                searchModifier,
                searchHint,
                0L,
                searchIcon,
                0L,
                elevation,
                alpha,
                0,
                onClick as () -> Unit,
                p1,
                ((flags shl 6) and 0x70000) or 0x1000 or ((flags shl 12) and 0x380000),
                148
            )
            // SideEffect runs after composition commits, and only when this pass changed the
            // helpers hash.
            if (layoutScope.helpersHashCode != helpersHashCode) {
                SideEffect(sideEffectCallback, p1, 0)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
