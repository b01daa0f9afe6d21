/*
 * A composable lambda in compiled form, taking a Modifier, the Composer and change flags, with two
 * behaviours fixed by its constructor. Mode 0 reads the dark-theme composition local and applies a
 * remembered border function to the modifier only in dark mode with a non-NaN width. Mode 1
 * composes content in a full-size Box with width dp of bottom padding, and skips when the flags
 * and composer allow. Group and trace start and end calls come in pairs that must stay balanced,
 * or the composer's record goes out of step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.route.compose.LocalDarkTheme as LocalIsInDarkMode

@OptIn(InternalComposeApi::class)
internal class SheetComposableLambda : Function3<Any?, Any?, Any?, Any?> {
    private val mode: Int
    private val width: Float
    private val content: Any?

    constructor(width: Float, shape: Shape) {
        this.mode = 0
        this.width = width
        this.content = shape
    }

    constructor(content: Function3<Any?, Any?, Any?, Any?>, width: Float) {
        this.mode = 1
        this.content = content
        this.width = width
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (mode) {
        0 -> {
            val target = p1 as Modifier
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Group key and trace key match; this outer group closes just before the result is
            // returned.
            composer.startReplaceableGroup(-2004945395)
            if (isTraceInProgress()) {
                traceEventStart(
                    -2004945395,
                    changed,
                    -1,
                    "de.zenbetro.info.common.ext.darkModeBorder.<anonymous> (ModifierExt.kt:38)",
                )
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1947409266,
                    6,
                    -1,
                    "de.zenbetro.info.common.compose.theme.HvvTheme.<get-isInDarkMode> (HvvTheme.kt:42)",
                )
            }
            // Reading the local through consume registers the read, so a theme change recomposes
            // this lambda.
            val isInDarkMode: Boolean = composer.consume(LocalIsInDarkMode)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val contains =
                isInDarkMode && !width.isNaN()

            composer.startReplaceableGroup(-1829503816)
            // Uses or, not ||, so both changed calls always run; each compares against and updates
            // a stored slot, and skipping one would misalign the slots that follow.
            val equalsRhs =
                composer.changed(width) or composer.changed(content)
            val rememberedValue = composer.rememberedValue()
            val value =
                if (equalsRhs || rememberedValue == Composer.Companion.Empty) {
                    BorderOrBrightnessLambda(width, content as Shape, 0)
                        .also {
                            composer.updateRememberedValue(it)
                        }
                } else {
                    rememberedValue
                }
            composer.endReplaceableGroup()
            val result =
                target.applyIf(contains, value as Modifier.() -> Modifier)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            result
        }

        else -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            var composerChanged = changed
            // Bits 1 to 3 carry the modifier's state; when the caller left them 0, the lambda
            // checks for itself, adding 4 for changed or 2 for same.
            if (changed and 14 == 0) {
                composerChanged =
                    composerChanged or if (composer.changed(modifier)) 4 else 2
            }
            // Mask 91 keeps the force bit and two parameter slots, and skipping needs both slots
            // to read same. E.g. changed 18 stays 18, and 18 and 91 is 18, so it skips if the
            // composer is skipping; changed 0 with an unchanged modifier gives 2, which never
            // skips.
            if (composerChanged and 91 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1742840756,
                        composerChanged,
                        -1,
                        "de.zenbetro.info.ui.component.BottomSheetHalfExpandableScaffold.<anonymous>.<anonymous>.<anonymous> (HalfExpandedBottomSheetScaffold.kt:139)",
                    )
                }

                // Box around the sheet body
                val boxModifier = modifier.fillMaxSize()
                // In this branch, content is the Function3 given to the second constructor, the
                // only one that sets mode 1.
                val body = content as Function3<Any?, Any?, Any?, Any?>
                // The body receives padding equal to width dp at the bottom; the Box is composed
                // through its compiled form.
                (sheetBodyBox(width, body) as Function3<Any?, Any?, Any?, Any?>)(boxModifier, composer, 0)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            // The result is Unit whether the body was skipped or composed.
            Unit
        }
    }
}

/** The half-expanded sheet's body: [body] (compiled form) given [width] dp of bottom padding, in a Box. */
private fun sheetBodyBox(width: Float, body: Function3<Any?, Any?, Any?, Any?>): @Composable (Modifier) -> Unit = { modifier ->
    Box(modifier) { body(PaddingValues(bottom = width.dp), currentComposer, 0) }
}
