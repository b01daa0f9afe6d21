/*
 * Gives Java fixed JVM names for Compose values and constructors, and the file compiles into a
 * class named ClickModifierSupport. Each function either returns a constant or passes its
 * arguments on unchanged. debouncedClickable alone adds a rule: a null onClick becomes an empty
 * lambda, so the debounced click always has a handler.
 */
@file:JvmName("ClickModifierSupport")

package app.modifier

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

/** Java-callable forms of the click modifiers' Role/Color values and constructors (their Kotlin names are mangled). */
fun buttonRole(): Role = Role.Button

/**
 * Typed as nullable Color?, so the value reaches Java as a boxed object rather than the value
 * class's packed Long.
 */
fun transparentColor(): Color? = Color.Transparent

/**
 * Passes its ten arguments, in the same order, to the CombinedClickableInspector constructor.
 */
@JvmName("combinedClickableInspector")
fun combinedClickableInspector(
    enabled: Boolean, enabledForTalkBack: Boolean, role: Role, debounceTimeoutMillis: Long,
    interactionSource: MutableInteractionSource?, rippleColor: Color?, onLongClickLabel: String?,
    onClickLabel: String?, onLongClick: (() -> Unit)?, onClick: (() -> Unit)?,
) = CombinedClickableInspector(enabled, enabledForTalkBack, role, debounceTimeoutMillis, interactionSource, rippleColor, onLongClickLabel, onClickLabel, onLongClick, onClick)


/**
 * Unlike debouncedClickable, description is non-null here.
 */
@JvmName("semanticsClickable")
fun semanticsClickable(
    onClick: (() -> Unit)?, onLongClick: (() -> Unit)?, enabled: Boolean, onClickLabel: String?,
    role: Role, onLongClickLabel: String?, description: String,
) = SemanticsClickable(onClick, onLongClick, enabled, onClickLabel, role, onLongClickLabel, description)

/** ClickModifiers.clickableDebounce's click: the app's debounced click (TaggedClickable.kt), tagged with the description. */
@JvmName("debouncedClickable")
fun debouncedClickable(
    modifier: Modifier, description: String?, enabled: Boolean, onClickLabel: String?, role: Role,
    onLongClick: (() -> Unit)?, onLongClickLabel: String?, onClick: (() -> Unit)?,
): Modifier = modifier.clickable(description, enabled, onClickLabel, role, onLongClick, onLongClickLabel, onClick ?: {})
