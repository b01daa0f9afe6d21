/*
 * Shows the departure or arrival time of a route section and animates changes to it. The
 * location's realtime flag, realtime time and planned time are bundled into one Triple that
 * AnimatedContent watches. SectionLineTimeContent draws each state, using the remembered
 * pulseAnimation as its scale. A new realtime time restarts the pulse effect.
 */
package ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import java.time.LocalDateTime
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

@Composable
fun SectionLineTime(
    modifier: Modifier = Modifier,
    section: Section,
    isDeparture: Boolean,
) {
    val context = LocalContext.current
    // isDeparture picks the section's start or dest, and below it picks whether that location's
    // departure or arrival times are read.
    val location = if (isDeparture) section.start else section.dest
    val labelId = location.getTimeContentDescription(isDeparture)
    // Both remembered values survive recomposition and are shared with the pulse effect; the
    // animatable starts at 1f.
    val pulseTargetValue: MutableState<Boolean> =
        remember { mutableStateOf(true) }
    val pulseAnimation: Animatable<Float, AnimationVector1D> =
        remember { Animatable(initialValue = 1f) }
    val localTime =
        if (isDeparture) location.realtimeDepartureDateTime else location.realtimeArrivalDateTime
    val timePlanned =
        if (isDeparture) location.plannedDepartureDateTime else location.plannedArrivalDateTime
    // Keyed on localTime, so the effect is cancelled and relaunched whenever the realtime time
    // changes, including to or from null.
    LaunchedEffect(
        key1 = localTime,
        block = {
            PulseAnimationCoroutine(pulseAnimation, pulseTargetValue)
        },
    )
    val loadContext =
        Triple(location.realtime, localTime, timePlanned)

    AnimatedContent(
        targetState = loadContext,
        modifier =
            modifier
                .padding(start = 4.dp, end = 4.dp)
                .clearAndSetSemantics {
                    // Replaces the semantics of the animated children, so accessibility services
                    // read only this single label.
                    contentDescription = labelId
                },
        transitionSpec = ModifierSemanticsLambda.fadeTransitionC as AnimatedContentTransitionScope<Triple<Boolean, LocalDateTime?, LocalDateTime?>>.() -> ContentTransform,
        label = "SectionLineTimeAnimatedContent",
    ) { times ->
        with(SectionLineTimeContent(context = context, scale = pulseAnimation, section = section)) { invoke(times) }
    }
}
