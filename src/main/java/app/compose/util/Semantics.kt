package app.compose.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/** The given semantics only while the condition holds; otherwise the receiver unchanged. */
fun Modifier.semanticsIf(condition: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    if (condition) semantics(properties = properties) else this

/** Announces the element as a button to accessibility services. */
fun Modifier.buttonSemantics(): Modifier = semantics { role = Role.Button }

/**
 * Kotlin callers' form of ModifierUtils.applyIfWithDefaults: while the condition holds, the
 * element's own semantics are replaced by [properties] (none by default).
 */
fun Modifier.applyIfWithDefaults(condition: Boolean = true, properties: SemanticsPropertyReceiver.() -> Unit = {}): Modifier =
    then(Modifier.applyIf(condition) { clearAndSetSemantics(properties) })
