/*
 * Holds a two-argument function `content` and uses `tag` to decide how to call it. For tag 3, the
 * generic invoke passes two lists straight to `content`. For every other tag, it casts its
 * arguments to a Composer and an Int of changed flags, then calls the composable invoke. There,
 * tag 2 builds a tag 1 copy of itself and renders it inside AppTheme.ProvideTheme(false). Every
 * other tag either skips the group or calls `content` inside a trace section.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import app.route.compose.AppTheme

/**
 * `content` must accept (Composer, Int) for composable tags and (List, List) for tag 3; `tag` is
 * fixed at construction and selects the branch on every call.
 */
class ComposableContentLambda(
    val content: Function2<Any?, Any?, Any?>,
    val tag: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun invoke(composer: Composer, i: Int) {
        // Skip when nothing changed and the composer allows skipping
        when (tag) {
            0 -> {
                // Example: i = 2 or i = 6 masks to 2, so a skipping composer jumps to the group
                // end; i = 0 or i = 3 masks to 0 or 3, and the content runs.
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The trace section opens only while a trace is recording, and the matching
                    // check after the content closes it, so the two calls stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            487770384, i, -1,
                            "de.zenbetro.info.common.compose.bitmap.createComposableBitmap.<anonymous>.<anonymous> (ComposableToBitmap.kt:46)"
                        )
                    }
                    // Content gets 0 as its changed flags instead of i.
                    content.invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -432169241, i, -1,
                            "de.zenbetro.info.common.ext.compose.<anonymous>.<anonymous> (ComposeViewExt.kt:14)"
                        )
                    }
                    content.invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            2 -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -19046756, i, -1,
                            "de.zenbetro.info.common.ext.compose.<anonymous> (ComposeViewExt.kt:13)"
                        )
                    }
                    // Wraps the content in the app theme
                    val inner = ComposableContentLambda(content, 1)
                    // `inner` is called with changed 0, which masks to 0, so its tag 1 branch
                    // never skips and always calls `content`.
                    val themed: @Composable () -> Unit = {
                        AppTheme.ProvideTheme(false) { inner.invoke(currentComposer, 0) }
                    }
                    // composableLambda gets the same key as the tag 1 trace section, with tracking
                    // on, and the result is invoked at once with changed 0.
                    composableLambda(composer, -432169241, true, themed).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            4 -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -162053406, i, -1,
                            "de.zenbetro.info.ui.component.LazyColumnWithFooter.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LazyColumnWithFooter.kt:65)"
                        )
                    }
                    content.invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2102948476, i, -1,
                            "de.zenbetro.info.ui.component.drawer.DrawerInBack.<anonymous>.<anonymous>.<anonymous> (DrawerInBackScaffold.kt:209)"
                        )
                    }
                    content.invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    /**
     * Any tag other than 3 needs p1 to be a Composer and p2 a Number, or the casts throw
     * ClassCastException; the result is always Unit, whatever `content` returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            // Tag 3 forwards announcements and lines instead of composing
            3 -> {
                val announcements = p1 as List<*>
                val lines = p2 as List<*>
                content.invoke(announcements, lines)
            }
            else -> invoke(p1 as Composer, (p2 as Number).toInt())
        }
        return Unit
    }
}
