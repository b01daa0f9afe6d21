@file:JvmName("ClickModifierSupport")

package app.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

/** Java-callable forms of the click modifiers' Role/Color values and constructors (their Kotlin names are mangled). */
fun buttonRole(): Role = Role.Button

fun transparentColor(): Color? = Color.Transparent

@JvmName("combinedClickableInspector")
fun combinedClickableInspector(
    enabled: Boolean, enabledForTalkBack: Boolean, role: Role, debounceTimeoutMillis: Long,
    interactionSource: MutableInteractionSource?, rippleColor: Color?, onLongClickLabel: String?,
    onClickLabel: String?, onLongClick: (() -> Unit)?, onClick: (() -> Unit)?,
) = CombinedClickableInspector(enabled, enabledForTalkBack, role, debounceTimeoutMillis, interactionSource, rippleColor, onLongClickLabel, onClickLabel, onLongClick, onClick)

@JvmName("debouncedClickable")
fun debouncedClickable(
    enabled: Boolean, onClick: (() -> Unit)?, onLongClick: (() -> Unit)?, debounceTimeoutMillis: Long,
    interactionSource: MutableInteractionSource?, indicationFactory: (Composer, Int) -> Indication,
    enabledForTalkBack: Boolean, onClickLabel: String?, role: Role, onLongClickLabel: String?, description: String?,
) = DebouncedClickable(enabled, onClick, onLongClick, debounceTimeoutMillis, interactionSource, indicationFactory, enabledForTalkBack, onClickLabel, role, onLongClickLabel, description)
