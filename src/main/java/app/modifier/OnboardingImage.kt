package app.modifier

import androidx.compose.ui.Modifier

/** An onboarding page's illustration: sized to its aspect ratio by [AspectRatioModifiers.withAspectRatio]. */
fun Modifier.onboardingImage(): Modifier = AspectRatioModifiers.withAspectRatio(this)
