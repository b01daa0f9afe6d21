/*
 * Dispatches a two-argument call on caseId to one of several unrelated bodies, each casting its
 * captured target and both arguments to the types that case needs. Cases 0, 3 and 4 go through the
 * invoke(Composer, Int) overload, which wraps theme or crossfade content between optional trace
 * events. Case 1 stores a range in view-model state, 5 sends a tracking event, 14 resumes a
 * waiting dialog continuation, and 17 is a fold step over coroutine context elements. The
 * file-wide suppressions let case 17 read kotlinx.coroutines internals such as
 * SafeCollector.collectContext and JobSupport.parentHandle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.startup

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.zenbetro.info.AppActivity
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.common.compose.theme.HvvTheme
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.route.screen.detail.BookmarkReminderState
import de.zenbetro.info.feature.route.screen.detail.BookmarkState
import de.zenbetro.info.feature.route.screen.detail.RouteDetailContent
import events.DisturbanceAlarmEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import options.OptionDialog
import options.SelectedOption
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * The kinds of the MultiCaseLambda bag that nothing creates (0, 1, 3-5, 14, 17), kept apart so
 * that the bag holds only the kinds the program builds: the activity's content (0), the alarm's
 * time range (1), the route detail's bookmark and reminder buttons (3, 4), the disturbance alarm's
 * tracking (5), an option dialog's answer (14) and kotlinx.coroutines' flow invariant check (17,
 * the library's own, built as the real artifact). The code stands as the first commit's bag held
 * it; nothing creates this class.
 */
class MultiCaseLambdaUnused(val target: Any?, val caseId: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Case 17 returns the updated Int count and every other case returns Unit, including ids with
     * no branch; an argument of the wrong type fails with ClassCastException at its cast.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = when (caseId) {
        0 -> {
            invoke(o as Composer, (o1 as Number).toInt())
            Unit
        }

        1 -> {
            val min = (o as Number).toInt()
            val max = (o1 as Number).toInt()
            val viewModel = target as LantaTroViewModel
            viewModel.minState.set(min)
            viewModel.maxState.set(max)
            Unit
        }

        3, 4 -> {
            // Case 3 renders the bookmark crossfade and 4 the reminder one; the overload sends
            // every id other than 0 and 3 to the reminder branch.
            invoke(o as Composer, (o1 as Number).toInt())
            Unit
        }

        5 -> {
            val eligibleLantaTroExists = o as Boolean
            val showLantaTro = (o1 as Number).toInt()
            val viewModel = target as AnalyticsViewModel
            // The event takes the Int first and the Boolean second, the reverse of the order they
            // arrive in o and o1.
            val event = DisturbanceAlarmEvent(showLantaTro, eligibleLantaTroExists)
            viewModel.tracker.track(event)
            Unit
        }

        14 -> {
            val selectedIndex = (o as Number).toInt()
            val selectedLabel = o1 as String
            val dialog = target as OptionDialog

            val continuation = dialog.continuation
            // Only an active continuation is resumed, so an answer that arrives after the
            // continuation has completed or been cancelled is dropped.
            if (continuation.isActive) {
                continuation.resume(SelectedOption(selectedIndex, selectedLabel))
            }

            Unit
        }

        17 -> {
            // Counts the context elements shared with the collecting context; a mismatch yields Int.MIN_VALUE
            val acc = (o as Number).toInt()
            val elem = o1 as CoroutineContext.Element

            val key = elem.key
            val collector = target as SafeCollector<*>
            // expectedChild is the element under the same key in the context the collector was
            // built with, or null when that context lacks the key.
            val expectedChild = collector.collectContext[key]
            // Jobs are compared by ancestry rather than identity, since an emission from a nested
            // scope coroutine carries its own Job that still belongs to the collecting coroutine.
            if (key === Job) {
                val collectJob = expectedChild as Job?
                var job: Job? = elem as Job
                var actualChild: Job? = null

                // Walks up through scope coroutines until the collecting job or another job is reached
                while (job != null) {
                    if (job === collectJob || job !is ScopeCoroutine<*>) {
                        actualChild = job
                        break
                    }
                    // A root job has no parent handle, which ends the loop with actualChild null;
                    // that passes the check only when the collect context has no Job either.
                    job = (job as JobSupport).parentHandle?.parent
                }

                if (actualChild !== collectJob) {
                    error(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            actualChild + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }

                if (collectJob != null) acc + 1 else acc
            } else {
                if (elem !== expectedChild) {
                    // Int.MIN_VALUE keeps the total far below any element count; e.g. acc 2 with a
                    // mismatch yields MIN_VALUE, and one later match gives MIN_VALUE + 1.
                    Int.MIN_VALUE
                } else {
                    acc + 1
                }
            }
        }

        // The other kinds are built in MultiCaseLambda.
        else -> Unit
    }

    /**
     * The Int is the changed-flags word: when it masked with 0xb equals 2 and the composer is
     * skipping, the whole group is skipped and no content is emitted.
     */
    fun invoke(composer: Composer, i: Int) {
        when (caseId) {
            0 -> if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Trace events bracket the content only while a trace is in progress, with the end
                // checked again afterwards.
                if (isTraceInProgress()) {
                    traceEventStart(
                        197401613, i, -1,
                        "de.zenbetro.info.AppActivity.onCreate.<anonymous> (AppActivity.kt:101)"
                    )
                }
                // The theme content is a composable lambda keyed by a fixed constant, built around
                // the activity held in target.
                HvvTheme(
                    content = composableLambda(composer, 1719610904, true, AppActivityContent(target as AppActivity)),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            3 -> if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        165714147, i, -1,
                        "de.zenbetro.info.feature.route.screen.detail.BookmarkButton.<anonymous> (RouteDetailBottomSheet.kt:481)"
                    )
                }
                Crossfade(
                    targetState = target as BookmarkState,
                    content = RouteDetailContent.bookmarkCrossfade,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1028774621, i, -1,
                        "de.zenbetro.info.feature.route.screen.detail.BookmarkReminderButton.<anonymous> (RouteDetailBottomSheet.kt:527)"
                    )
                }
                Crossfade(
                    targetState = target as BookmarkReminderState,
                    content = RouteDetailContent.bookmarkReminderCrossfade,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
