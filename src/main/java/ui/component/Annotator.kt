package ui.component

import androidx.compose.ui.text.AnnotatedString

/** Builds a tooltip's rich text into the given [AnnotatedString.Builder]. */
typealias Annotator = AnnotatedString.Builder.() -> Unit
