package database2

import androidx.compose.runtime.MutableState

import de.zenbetro.info.analytics.AnalyticsViewModel

import app.ui.event.NoOpTimeline

import kotlin.jvm.internal.Lambda

import lantatro.stationselection.snapToBound

/**
 * Zero-argument lambda whose body is chosen by [kind]: 1 snaps the station range to a tapped
 * station, 2 runs the add callback of the first tab and tracks it. The merged class's other kinds
 * (a compiled Room query, kotlin-reflect's type-argument lookup and kotlinx-serialization's enum
 * element descriptors) are the libraries' own lambdas, which nothing here creates; the libraries
 * are the real artifacts.
 */
@Suppress("UNCHECKED_CAST")
class ReflectLambda(val index: Int, val source: Any?, val kind: Int, val holder: Any?) :
    Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        runAction()
        return Unit
    }

    fun runAction() {
        // Kind 1 snaps the state; kind 2 runs the callback and tracks the event only when index is
        // 0.
        if (kind == 1) {
            snapToBound(source as MutableState<ClosedFloatingPointRange<Float>>, holder as MutableState<Boolean>, index)
        } else {
            if (index == 0) {
                (source as () -> Any?).invoke()
                (holder as AnalyticsViewModel).analytics.trackEvent(NoOpTimeline.INSTANCE)
            }
        }
    }
}
