/*
 * Builds a clickable Modifier whose click goes through a remembered ClickDispatch and whose long
 * click adds haptic feedback. It is a composed factory that drives the Composer by hand. A
 * disabled element while isTalkbackEnabled is true, or an element with no callbacks, gets only a
 * semantics block. Otherwise it remembers, in fixed order, the click callback, an interaction
 * source when none is supplied, and the dispatcher. It then chains combinedClickable with the
 * given indication, followed by a description semantics block. Every exit closes the trace section
 * and the outer group.
 */
package app.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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

import accessibility.AccessibilityInfo
import clicks.ClickDispatch
import com.google.crypto.tink.internal.w_2
import helpers.DensityProvider
import resources.ResourceStrings
import ui.component.ClickSemantics
import ui.component.ConfigAction

class DebouncedClickable(
    private val enabled: Boolean,
    private val onClick: (() -> Unit)?,
    private val onLongClick: (() -> Unit)?,
    private val debounceTimeoutMillis: Long,
    private val interactionSource: MutableInteractionSource?,
    private val indicationFactory: (Composer, Int) -> Indication,
    private val enabledForTalkBack: Boolean,
    private val onClickLabel: String?,
    private val role: Role,
    private val onLongClickLabel: String?,
    private val description: String?,
) : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(base: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(477456733)
        if (isTraceInProgress()) {
            traceEventStart(
                477456733,
                changed,
                -1,
                "com.example.app.ui.compose.modifier.clickableDebounce.<anonymous> (ClickableDebounce.kt:66)"
            )
        }
        // Queried on every invoke; the result is also a key of the remembered ClickDispatch below,
        // so a different value on a later composition builds a new one.
        val isTalkbackEnabled = ResourceStrings.isTalkbackEnabled(AccessibilityInfo.current(composer))

        // Not enabled while TalkBack is on: semantics only, no click handling.
        if (!enabled && isTalkbackEnabled) {
            // true is mergeDescendants. When enabled is false but the flag is off, this branch is
            // skipped and the element still reaches combinedClickable, disabled.
            val result = base.semantics(true, ClickSemantics.disabledForTalkBack)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            return result
        }

        // No click listener at all: semantics only.
        if (onClick == null && onLongClick == null) {
            // Reached whatever the flag is; mergeDescendants is true here, as in the disabled
            // case.
            val result = base.semantics(true, ClickSemantics.withoutClickAction)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            return result
        }

        // Click callback remembered per onClick instance
        composer.startReplaceableGroup(1730899361)
        val onClickChanged = composer.changedInstance(onClick)
        val rememberedOnClick = composer.rememberedValue()
        // A new onClick instance, or an empty slot on first composition, goes through
        // DensityProvider.rememberCallback; otherwise the value already in this slot is reused.
        val currentOnClick = (
            if (onClickChanged || rememberedOnClick == Composer.Empty) {
                DensityProvider.rememberCallback(onClick, 27, composer)
            } else {
                rememberedOnClick
            }
        ) as () -> Unit
        composer.endReplaceableGroup()

        // Takes the timeout and the current click callback; its result is one of the keys for the
        // dispatcher remembered below.
        val debouncedClick = w_2.A(debounceTimeoutMillis, currentOnClick, composer, 0)

        val hapticFeedback = composer.consume(LocalHapticFeedback)

        // The optional remember sits in its own nested group, so the slot layout stays consistent
        // whether or not a source was passed.
        composer.startReplaceableGroup(1730899543)
        // A caller-supplied source is used as is. Only a null one is replaced by a source kept in
        // the composition, so the same instance is reused across recompositions.
        var localMutableInteractionSource = interactionSource
        if (localMutableInteractionSource == null) {
            composer.startReplaceableGroup(1730899564)
            var rememberedSource = composer.rememberedValue()
            if (rememberedSource == Composer.Empty) {
                rememberedSource = MutableInteractionSource()
                composer.updateRememberedValue(rememberedSource)
            }
            localMutableInteractionSource = rememberedSource as MutableInteractionSource
            composer.endReplaceableGroup()
        }
        composer.endReplaceableGroup()
        val localIndication = indicationFactory(composer, 0)

        val onLongClickWithHaptic = onLongClick?.let {
            {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                it.invoke()
            }
        }

        composer.startReplaceableGroup(1730899664)
        // The non-short-circuit or makes all three changed calls run every time. Each records its
        // value in the slot table, and skipping one would shift the later slots.
        val clickChanged = composer.changed(isTalkbackEnabled) or
            composer.changedInstance(onClick) or
            composer.changedInstance(debouncedClick)
        var rememberedClick = composer.rememberedValue()
        if (clickChanged || rememberedClick == Composer.Empty) {
            rememberedClick = ClickDispatch(isTalkbackEnabled, onClick, debouncedClick, 1)
            composer.updateRememberedValue(rememberedClick)
        }
        val debouncedOnClick = rememberedClick as () -> Unit
        composer.endReplaceableGroup()

        // Clicks are enabled only when both enabled and enabledForTalkBack are true; the long
        // click goes straight to the haptic wrapper and bypasses ClickDispatch.
        val modifierFactory = base.combinedClickable(
            interactionSource = localMutableInteractionSource,
            indication = localIndication,
            enabled = enabled && enabledForTalkBack,
            onClickLabel = onClickLabel,
            role = role,
            onLongClickLabel = onLongClickLabel,
            onLongClick = onLongClickWithHaptic,
            onClick = debouncedOnClick,
        )

        // Semantics block built from the description, remembered per description
        composer.startReplaceableGroup(1730900023)
        val descriptionChanged = composer.changed(description)
        var rememberedSemantics = composer.rememberedValue()
        if (descriptionChanged || rememberedSemantics == Composer.Empty) {
            rememberedSemantics = ConfigAction(description, 8)
            composer.updateRememberedValue(rememberedSemantics)
        }
        val dynamicModifier = rememberedSemantics as SemanticsPropertyReceiver.() -> Unit
        composer.endReplaceableGroup()

        // mergeDescendants is false here, unlike the semantics-only branches above.
        val result = modifierFactory.semantics(false, dynamicModifier)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }

}
