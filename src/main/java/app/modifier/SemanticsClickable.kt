/*
 * Adds click handling and a description semantics block to a Modifier, but only when the context's
 * isScreenReaderActive check returns true. It is a composed modifier factory that drives the
 * Composer by hand. invoke opens a replaceable group and, while tracing, a trace section, and
 * every return path closes both before leaving. If the check is false, or neither callback is
 * given, the base modifier comes back unchanged. Otherwise the click wrapper and the semantics
 * block are each kept in a remembered slot until their key changes, and then combinedClickable and
 * semantics are chained onto base.
 */
package app.modifier

import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

import androidx.compose.ui.platform.LocalContext
import app.device.isScreenReaderActive
import ui.component.ConfigAction

class SemanticsClickable(
    private val onClick: (() -> Unit)?,
    private val onLongClick: (() -> Unit)?,
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val role: Role,
    private val onLongClickLabel: String?,
    private val description: String,
) : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(base: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-737934493)
        if (isTraceInProgress()) {
            traceEventStart(
                -737934493,
                changed,
                -1,
                "com.example.app.ui.compose.modifier.semanticsClickable.<anonymous> (ClickableDebounce.kt:110)"
            )
        }
        // This is looked up through the current LocalContext on every run of invoke.
        val isTalkbackEnabled = composer.consume(LocalContext).isScreenReaderActive()

        if (!isTalkbackEnabled) {
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            return base
        }
        if (onClick == null && onLongClick == null) {
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            return base
        }

        val hapticFeedback = composer.consume(LocalHapticFeedback)

        // Wraps the long click so a LongPress haptic fires before the caller's callback. It stays
        // null when onLongClick is null, which leaves combinedClickable without a long-click
        // action.
        val onLongClickWithHaptic = onLongClick?.let {
            {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                it.invoke()
            }
        }

        // Click callback remembered per onClick instance
        composer.startReplaceableGroup(-360478164)
        val onClickChanged = composer.changedInstance(onClick)
        val rememberedOnClick = composer.rememberedValue()
        // changedInstance compares by identity, so a new lambda instance rebuilds the wrapper. On
        // first composition the slot holds Composer.Empty and a wrapper is stored. Only the stored
        // wrapper reaches combinedClickable.
        val currentOnClick = (
            if (onClickChanged || rememberedOnClick == Composer.Empty) {
                val callback: () -> Unit = { onClick?.invoke() }
                composer.updateRememberedValue(callback)
                callback
            } else {
                rememberedOnClick
            }
        ) as () -> Unit
        composer.endReplaceableGroup()

        val modifierFactory = base.combinedClickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onLongClickLabel = onLongClickLabel,
            onLongClick = onLongClickWithHaptic,
            onClick = currentOnClick,
        )

        // Semantics block built from the description, remembered per description
        composer.startReplaceableGroup(-360477851)
        val descriptionChanged = composer.changed(description)
        var rememberedSemantics = composer.rememberedValue()
        // Rebuilt only when description differs from the previous composition's value, so
        // ConfigAction is not recreated on each pass.
        if (descriptionChanged || rememberedSemantics == Composer.Empty) {
            rememberedSemantics = ConfigAction(description, 9)
            composer.updateRememberedValue(rememberedSemantics)
        }
        val dynamicModifier = rememberedSemantics as SemanticsPropertyReceiver.() -> Unit
        composer.endReplaceableGroup()

        // The false argument is mergeDescendants, so children keep their own semantics nodes.
        val result = modifierFactory.semantics(false, dynamicModifier)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
